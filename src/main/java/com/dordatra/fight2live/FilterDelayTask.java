package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * Timer task that posts FilterUiRunnable to the UI thread.
 */
class FilterDelayTask extends TimerTask {
    final HistoryFilterClickListener owner;

    FilterDelayTask(HistoryFilterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new FilterUiRunnable(this));
    }
}
