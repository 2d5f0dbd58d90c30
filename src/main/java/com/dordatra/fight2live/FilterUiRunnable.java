/*
 * Runs on the UI thread after FilterDelayTask fires and picks one of three screen states from
 * connectivity and the activity's item list. Offline shows the loading view. Online with no items
 * shows the empty view and a message. Otherwise it shows the list content. The auxiliary and extra
 * views end up hidden in every branch.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * UI thread body of FilterDelayTask: shows the list, the empty view or the loading view.
 */
class FilterUiRunnable implements Runnable {
    final FilterDelayTask task;

    FilterUiRunnable(FilterDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (ToastUtil.isConnected(task.owner.activity.getApplicationContext())) {
            // The <= 0 test sends an empty list here. The early return skips the shared hiding at
            // the end because this branch already hides both views.
            if (task.owner.activity.itemList.size() <= 0) {
                task.owner.activity.loadingView.setVisibility(View.GONE);
                task.owner.activity.emptyView.setVisibility(View.VISIBLE);
                task.owner.activity.contentView.setVisibility(View.GONE);
                task.owner.activity.auxView.setVisibility(View.GONE);
                task.owner.activity.extraView.setVisibility(View.GONE);
                ToastUtil.showMessage(task.owner.activity.getApplicationContext(), StringDecoder.decode(""));
                return;
            }

            task.owner.activity.loadingView.setVisibility(View.GONE);
            task.owner.activity.emptyView.setVisibility(View.GONE);
            task.owner.activity.contentView.setVisibility(View.VISIBLE);
        } else {
            task.owner.activity.loadingView.setVisibility(View.VISIBLE);
            task.owner.activity.emptyView.setVisibility(View.GONE);
            task.owner.activity.contentView.setVisibility(View.GONE);
        }

        task.owner.activity.auxView.setVisibility(View.GONE);
        task.owner.activity.extraView.setVisibility(View.GONE);
    }
}
