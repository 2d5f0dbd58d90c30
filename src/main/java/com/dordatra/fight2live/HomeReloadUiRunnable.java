/*
 * Decides which home panel shows after a reload click, using network connectivity and whether
 * filteredItems has any entries. Posted to the UI thread by HomeReloadTimerTask, it reaches the
 * activity through that task's click listener.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class HomeReloadUiRunnable implements Runnable {
    final HomeReloadTimerTask timerTask;

    HomeReloadUiRunnable(HomeReloadTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // Connected and empty gives the empty panel plus a message; connected with entries gives
        // content and list; offline leaves the placeholder up.
        if (ToastUtil.isConnected(timerTask.clickListener.activity.getApplicationContext())) {
            if (timerTask.clickListener.activity.filteredItems.size() <= 0) {
                timerTask.clickListener.activity.contentLayout.setVisibility(View.GONE);
                timerTask.clickListener.activity.emptyLayout.setVisibility(View.VISIBLE);
                timerTask.clickListener.activity.placeholderLayout.setVisibility(View.GONE);
                timerTask.clickListener.activity.itemListView.setVisibility(View.GONE);
                timerTask.clickListener.activity.progressView.setVisibility(View.GONE);
                ToastUtil.showMessage(timerTask.clickListener.activity.getApplicationContext(), StringDecoder.decode(""));
                // progressView is hidden before this return because the return bypasses the last
                // line; no path leaves it visible.
                return;
            }
            timerTask.clickListener.activity.placeholderLayout.setVisibility(View.GONE);
            timerTask.clickListener.activity.emptyLayout.setVisibility(View.GONE);
            timerTask.clickListener.activity.contentLayout.setVisibility(View.VISIBLE);
            timerTask.clickListener.activity.itemListView.setVisibility(View.VISIBLE);
        } else {
            timerTask.clickListener.activity.contentLayout.setVisibility(View.GONE);
            timerTask.clickListener.activity.emptyLayout.setVisibility(View.GONE);
            timerTask.clickListener.activity.placeholderLayout.setVisibility(View.VISIBLE);
            timerTask.clickListener.activity.itemListView.setVisibility(View.GONE);
        }
        timerTask.clickListener.activity.progressView.setVisibility(View.GONE);
    }
}
