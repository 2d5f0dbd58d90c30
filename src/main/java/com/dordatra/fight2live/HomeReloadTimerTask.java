/*
 * Runs once on the Timer's thread and posts the panel update to the UI thread through
 * runOnUiThread.
 */
package com.dordatra.fight2live;

import java.util.TimerTask;

class HomeReloadTimerTask extends TimerTask {
    final HomeReloadClickListener clickListener;

    HomeReloadTimerTask(HomeReloadClickListener homeReloadClickListener) {
        clickListener = homeReloadClickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new HomeReloadUiRunnable(this));
    }
}
