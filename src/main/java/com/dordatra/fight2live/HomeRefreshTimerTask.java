/*
 * Fires once on the Timer's background thread and forwards the panel update to the UI thread,
 * where views may be changed.
 */
package com.dordatra.fight2live;

import java.util.TimerTask;

class HomeRefreshTimerTask extends TimerTask {
    final HomeRefreshClickListener clickListener;

    HomeRefreshTimerTask(HomeRefreshClickListener homeRefreshClickListener) {
        clickListener = homeRefreshClickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new HomeRefreshUiRunnable(this));
    }
}
