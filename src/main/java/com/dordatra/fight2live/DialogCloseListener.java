/*
 * Dismisses the Dialog passed to its constructor each time the attached view is clicked; the
 * activity reference is kept but not read here.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    private final Dialog dialog;

    DialogCloseListener(DordatraFreefireActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
