package com.dordatra.fight2live;

import java.util.TimerTask;

// ── Timed task that updates the connection state UI on the UI thread ─────────
class RefreshTimerTask extends TimerTask {

    final DordatraLudoActivity activity;

    RefreshTimerTask(DordatraLudoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ConnectionStateUpdater(this));
    }
}
