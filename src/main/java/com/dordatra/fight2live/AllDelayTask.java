package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * Timer task that posts AllUiRunnable to the UI thread.
 */
class AllDelayTask extends TimerTask {
    final HistoryAllClickListener owner;

    AllDelayTask(HistoryAllClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new AllUiRunnable(this));
    }
}
