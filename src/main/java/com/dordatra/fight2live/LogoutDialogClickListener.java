/*
 * Click handler that fills the activity's shared AlertDialog builder with a message and two
 * buttons. LogoutCancelListener handles the negative button and LogoutConfirmListener the positive
 * one, and each click creates and shows a new dialog.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class LogoutDialogClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    LogoutDialogClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialogBuilder.setMessage(StringDecoder.decode(""));
        activity.logoutDialogBuilder.setNegativeButton(StringDecoder.decode(""),
                new LogoutCancelListener(this));
        activity.logoutDialogBuilder.setPositiveButton(StringDecoder.decode(""),
                new LogoutConfirmListener(this));
        // With cancelable set to false, back presses and outside taps cannot dismiss the dialog,
        // so a button must be chosen.
        activity.logoutDialogBuilder.setCancelable(false);
        activity.logoutDialogBuilder.create().show();
    }
}
