/*
 * Positive-button handler for the logout dialog. It starts the registration activity and clears
 * every entry in a named SharedPreferences file. It then finishes the activities in this task's
 * stack.
 */
package com.dordatra.fight2live;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import unnamed.StringDecoder;

class LogoutConfirmListener implements DialogInterface.OnClickListener{
    final LogoutDialogClickListener listener;

    LogoutConfirmListener(LogoutDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface logoutDialog, int i) {
        listener.activity.intent.setClass(listener.activity.getApplicationContext(), DordatraRegistrationActivity.class);
        listener.activity.startActivity(listener.activity.intent);
        SharedPreferences preferences = listener.activity.getSharedPreferences(StringDecoder.decode(""), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        listener.activity.overridePendingTransition(R.anim.popashow_anim, R.anim.popahide_anim);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        listener.activity.finishAffinity();
    }
}
