/*
 * Executes once on the Timer's thread and moves the panel update onto the UI thread with
 * runOnUiThread.
 */
package com.dordatra.fight2live;

import java.util.TimerTask;

class HomeSyncTimerTask extends TimerTask {
    final HomeSyncClickListener clickListener;

    HomeSyncTimerTask(HomeSyncClickListener homeSyncClickListener) {
        clickListener = homeSyncClickListener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new HomeSyncUiRunnable(this));
    }
}
