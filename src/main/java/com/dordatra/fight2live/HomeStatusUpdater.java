/*
 * Chooses among the status placeholder, empty and content layouts by network connectivity and by
 * whether the activity's historyList has entries, showing a message when connected but the history
 * is empty. It reaches the activity through the HomeStatusTimerTask that owns it and, unlike the
 * list runnables, never touches progressView.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class HomeStatusUpdater implements Runnable {
    final HomeStatusTimerTask owner;

    HomeStatusUpdater(HomeStatusTimerTask timerTask) {
        owner = timerTask;
    }

    @Override
    public void run() {
        if (ToastUtil.isConnected(owner.clickListener.activity.getApplicationContext())) {
            // On each of the three paths exactly one status layout ends up visible: content with
            // history, empty without it, placeholder when offline.
            if (owner.clickListener.activity.historyList.size() > 0) {
                owner.clickListener.activity.statusPlaceholderLayout.setVisibility(View.GONE);
                owner.clickListener.activity.statusEmptyLayout.setVisibility(View.GONE);
                owner.clickListener.activity.statusContentLayout.setVisibility(View.VISIBLE);
            } else {
                owner.clickListener.activity.statusPlaceholderLayout.setVisibility(View.GONE);
                owner.clickListener.activity.statusEmptyLayout.setVisibility(View.VISIBLE);
                owner.clickListener.activity.statusContentLayout.setVisibility(View.GONE);
                ToastUtil.showMessage(owner.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } else {
            owner.clickListener.activity.statusPlaceholderLayout.setVisibility(View.VISIBLE);
            owner.clickListener.activity.statusEmptyLayout.setVisibility(View.GONE);
            owner.clickListener.activity.statusContentLayout.setVisibility(View.GONE);
        }
    }
}
