package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * Timer task bridge for delayed list transition on UI thread.
 */
class ListRefreshTimerTask extends TimerTask {
    final ListRefreshClickListener owner;

    ListRefreshTimerTask(ListRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new ListVisibilityTask(this));
    }
}
