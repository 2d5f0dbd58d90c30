/*
 * Dialog button listener whose onClick ignores both the dialog and the button index, so a click
 * runs no code of its own.
 */
package com.dordatra.fight2live;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final DordatraHomeActivity activity;

    NoOpDialogListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
