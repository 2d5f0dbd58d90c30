/*
 * Dismisses the dialog passed to the constructor on any click of the attached view; the dialog
 * cannot be changed after construction.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.View;

// ── Dialog OK/dismiss button listener ────────────────────────────────────────
class DialogDismissListener2 implements android.view.View.OnClickListener {

    final DordatraLudoActivity activity;
    private final Dialog dialog;

    DialogDismissListener2(DordatraLudoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
