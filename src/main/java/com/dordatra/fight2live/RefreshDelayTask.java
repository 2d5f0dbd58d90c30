package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * Timer task that posts RefreshUiRunnable to the UI thread.
 */
class RefreshDelayTask extends TimerTask {
    final HistoryRefreshClickListener owner;

    RefreshDelayTask(HistoryRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new RefreshUiRunnable(this));
    }
}
