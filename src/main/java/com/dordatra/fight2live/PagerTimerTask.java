package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * TimerTask bridge to run pager update logic on the UI thread.
 */
class PagerTimerTask extends TimerTask {
    final DordatraHomeActivity activity;

    PagerTimerTask(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PagerAdvanceTask(this));
    }
}
