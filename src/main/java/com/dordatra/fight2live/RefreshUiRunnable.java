/*
 * Runs on the UI thread after RefreshDelayTask fires and decides whether to send the history
 * request. When online and not blocked by NetworkChecker, it fills the activity's requestParams
 * and hands them to the activity's request object together with requestListener, which receives
 * the reply. The loading view stays showing. When online but blocked, it shows a message and also
 * keeps the loading view. When offline, it shows the empty view with a message and returns early.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * UI thread body of RefreshDelayTask: starts the server request when possible,
 * otherwise updates the views and shows a message.
 */
class RefreshUiRunnable implements Runnable {
    final RefreshDelayTask task;

    RefreshUiRunnable(RefreshDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (ToastUtil.isConnected(task.owner.activity.getApplicationContext())) {
            if (!NetworkChecker.isBlocked(task.owner.activity.getApplicationContext())) {
                task.owner.activity.requestParams = new HashMap<>();
                task.owner.activity.requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // The second parameter is read from userPrefs, with the given default used when
                // that preference is unset.
                task.owner.activity.requestParams.put(StringDecoder.decode(""), task.owner.activity.userPrefs.getString(StringDecoder.decode(""), ""));

                task.owner.activity.request.setParams(task.owner.activity.requestParams, 0);
                // The second argument joins a value from configPrefs with a fixed suffix. The
                // outcome is delivered to the activity's requestListener rather than returned
                // here.
                task.owner.activity.request.startRequest(StringDecoder.decode(""), task.owner.activity.configPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), StringDecoder.decode(""), task.owner.activity.requestListener);

                // The params map is emptied right after the request is started, so it holds no
                // entries until the next refresh fills it again.
                task.owner.activity.requestParams.clear();
            } else {
                ToastUtil.showMessage(task.owner.activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } else {
            // The offline branch returns early so that the loading state set at the end does not
            // override the empty view.
            task.owner.activity.loadingView.setVisibility(View.GONE);
            task.owner.activity.emptyView.setVisibility(View.VISIBLE);
            task.owner.activity.contentView.setVisibility(View.GONE);
            task.owner.activity.auxView.setVisibility(View.GONE);
            task.owner.activity.extraView.setVisibility(View.GONE);
            ToastUtil.showMessage(task.owner.activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }

        task.owner.activity.loadingView.setVisibility(View.VISIBLE);
        task.owner.activity.emptyView.setVisibility(View.GONE);
        task.owner.activity.contentView.setVisibility(View.GONE);
        task.owner.activity.auxView.setVisibility(View.GONE);
        task.owner.activity.extraView.setVisibility(View.GONE);
    }
}
