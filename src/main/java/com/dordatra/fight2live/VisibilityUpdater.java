/*
 * Runs on the UI thread and shows exactly one of three views on the list screen. It shows the
 * recycler when connected with match items, the empty view plus a toast when connected with none,
 * and the offline view when ToastUtil reports no connection.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class VisibilityUpdater implements Runnable {
    final UiRefreshTask task;

    VisibilityUpdater(UiRefreshTask uiRefreshTask) {
        this.task = uiRefreshTask;
    }

    @Override
    public void run() {
        if (ToastUtil.isConnected(task.activity.getApplicationContext())) {
            if (task.activity.matchItems.size() > 0) {
                task.activity.emptyView.setVisibility(View.GONE);
                task.activity.offlineView.setVisibility(View.GONE);
                task.activity.recyclerView.setVisibility(View.VISIBLE);
            } else {
                task.activity.emptyView.setVisibility(View.VISIBLE);
                task.activity.offlineView.setVisibility(View.GONE);
                task.activity.recyclerView.setVisibility(View.GONE);
                // The toast appears again on every run for as long as the list stays empty.
                ToastUtil.showMessage(task.activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } else {
            task.activity.emptyView.setVisibility(View.GONE);
            task.activity.offlineView.setVisibility(View.VISIBLE);
            task.activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
