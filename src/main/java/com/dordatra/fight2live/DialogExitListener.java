package com.dordatra.fight2live;

import android.content.DialogInterface;

/**
 * Dialog listener that finishes the activity and all activities with the same affinity.
 */
class DialogExitListener implements DialogInterface.OnClickListener {
    final DordatraHomeActivity activity;

    DialogExitListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.overridePendingTransition(R.anim.popashow_anim, R.anim.popahide_anim);
        activity.finishAffinity();
    }
}
