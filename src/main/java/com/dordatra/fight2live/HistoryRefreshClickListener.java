/*
 * Handles the refresh tab click on the history screen. It restyles the tabs and switches to the
 * loading view. Then it schedules a RefreshDelayTask, whose RefreshUiRunnable later starts the
 * server request on the UI thread.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Click listener that styles the tabs, shows the loading view and schedules
 * a server request in the history screen.
 */
class HistoryRefreshClickListener implements View.OnClickListener {
    final DordatraHistoryActivity activity;

    HistoryRefreshClickListener(DordatraHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.styleTab(activity.firstTab, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.styleTab(activity.secondTab, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.styleTab(activity.thirdTab, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));

        activity.loadingView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.GONE);
        activity.auxView.setVisibility(View.GONE);
        activity.extraView.setVisibility(View.GONE);

        // The task runs once on the activity's shared timer after a random 50 to 100 millisecond
        // delay. The loading view set above stays visible during that gap.
        activity.timerTask = new RefreshDelayTask(this);
        activity.timer.schedule(activity.timerTask, ToastUtil.getRandom(50, 100));
    }
}
