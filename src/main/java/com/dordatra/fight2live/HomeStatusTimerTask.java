package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * Timer task that posts HomeStatusUpdater to the UI thread.
 */
class HomeStatusTimerTask extends TimerTask {
    final HomeNavListener clickListener;

    HomeStatusTimerTask(HomeNavListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new HomeStatusUpdater(this));
    }
}
