/*
 * Closes the AlertDialog it was built with whenever the view it is attached to is clicked; the
 * stored activity is not read during the click.
 */
package com.dordatra.fight2live;

import android.app.AlertDialog;
import android.view.View;

class AlertDismissListener implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    private final AlertDialog dialog;

    AlertDismissListener(DordatraFreefireActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
