/*
 * Runs on a Timer thread and hands a VisibilityUpdater to runOnUiThread, because views may only be
 * changed on the UI thread.
 */
package com.dordatra.fight2live;

import java.util.TimerTask;

class UiRefreshTask extends TimerTask {
    final DordatraFreefireActivity activity;

    UiRefreshTask(DordatraFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VisibilityUpdater(this));
    }
}
