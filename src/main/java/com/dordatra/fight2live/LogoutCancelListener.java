package com.dordatra.fight2live;

import android.content.DialogInterface;

/**
 * Negative-button handler for the logout dialog. onClick does nothing, so the dialog closes and
 * nothing else changes.
 */
class LogoutCancelListener implements DialogInterface.OnClickListener{
    final LogoutDialogClickListener listener;

    LogoutCancelListener(LogoutDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface logoutDialog, int i) {
    }
}
