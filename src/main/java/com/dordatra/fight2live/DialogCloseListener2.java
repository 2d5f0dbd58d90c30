/*
 * Click listener that dismisses the dialog fixed at construction whenever the view it is attached
 * to is clicked, so each dialog needs its own instance.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.View;

// ── Dialog close button listener ──────────────────────────────────────────────
class DialogCloseListener2 implements android.view.View.OnClickListener {

    final DordatraLudoActivity activity;
    private final Dialog dialog;

    DialogCloseListener2(DordatraLudoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
