/*
 * On click, it records the first visible row. Then, unless NetworkChecker reports the network
 * blocked, it starts a match list request and an info request. The match request carries four
 * parameters from a decoded constant and userPrefs. Each request uses a URL built from a server
 * base in serverPrefs plus a path, and results go to the activity's matchListener and
 * infoListener.
 */
package com.dordatra.fight2live;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import unnamed.StringDecoder;

class RefreshClickListener implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    RefreshClickListener(DordatraFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        var currentLayoutManager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        if (currentLayoutManager != null) {
            // The position is stored on the activity and stays unchanged when the recycler has no
            // layout manager yet.
            activity.scrollPosition = currentLayoutManager.findFirstVisibleItemPosition();
        }
        if (NetworkChecker.isBlocked(activity.getApplicationContext())) {
            ToastUtil.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        } else {
            activity.requestParams = new HashMap<>();
            activity.requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // A missing preference falls back to an empty string, so the parameter is still sent,
            // just empty.
            activity.requestParams.put(StringDecoder.decode(""), activity.userPrefs.getString(StringDecoder.decode(""), ""));
            activity.requestParams.put(StringDecoder.decode(""), activity.userPrefs.getString(StringDecoder.decode(""), ""));
            activity.requestParams.put(StringDecoder.decode(""), activity.userPrefs.getString(StringDecoder.decode(""), ""));
            activity.matchRequest.setParams(activity.requestParams, 0);
            activity.matchRequest.startRequest(StringDecoder.decode(""), activity.serverPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", activity.matchListener);
            // Cleared once the match request has started, so the shared map is empty when the info
            // request starts.
            activity.requestParams.clear();
            activity.infoRequest.startRequest(StringDecoder.decode(""), activity.serverPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", activity.infoListener);
        }
    }
}
