/*
 * Shows exactly one of three activity views, chosen by network state and whether matchList has
 * entries. It runs on the UI thread after its timer task posts it, and reaches every view through
 * that task's activity reference.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

// ── Runnable posted on UI thread to update connection state UI ───────────────
class ConnectionStateUpdater implements Runnable {

    final RefreshTimerTask timerTask;

    ConnectionStateUpdater(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // When connected, the list view shows only if matchList has at least one entry. An empty
        // list shows the empty view instead.
        if (ToastUtil.isConnected(timerTask.activity.getApplicationContext())) {
            if (timerTask.activity.matchList.size() > 0) {
                timerTask.activity.emptyView.setVisibility(View.GONE);
                timerTask.activity.noConnectionView.setVisibility(View.GONE);
                timerTask.activity.recyclerView.setVisibility(View.VISIBLE);
                return;
            } else {
                timerTask.activity.emptyView.setVisibility(View.VISIBLE);
                timerTask.activity.noConnectionView.setVisibility(View.GONE);
                timerTask.activity.recyclerView.setVisibility(View.GONE);
                // While connected with an empty list, the toast repeats on every timer run.
                ToastUtil.showMessage(timerTask.activity.getApplicationContext(), StringDecoder.decode(""));
                return;
            }
        } else {
            // When offline, both the list and empty views stay hidden, whatever matchList holds.
            timerTask.activity.emptyView.setVisibility(View.GONE);
            timerTask.activity.noConnectionView.setVisibility(View.VISIBLE);
            timerTask.activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
