package com.dordatra.fight2live;

import android.view.View;

/**
 * Click listener that finishes the activity and all activities below it with the same affinity.
 */
class FinishAppClickListener implements View.OnClickListener {
    final NotificationDialogCallback owner;

    FinishAppClickListener(NotificationDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finishAffinity();
    }
}
