/*
 * Closes the history screen when its back control is clicked, then applies the popashow and
 * popahide animations as the transition.
 */
package com.dordatra.fight2live;

import android.view.View;

/**
 * Click listener for the history back button.
 */
class HistoryBackClickListener implements View.OnClickListener {
    final DordatraHistoryActivity activity;

    HistoryBackClickListener(DordatraHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.popashow_anim, R.anim.popahide_anim);
    }
}
