/*
 * Closes the given Dialog whenever the view it listens to is clicked, and keeps its activity
 * reference without using it in onClick.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    private final Dialog dialog;

    DialogDismissListener(DordatraFreefireActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
