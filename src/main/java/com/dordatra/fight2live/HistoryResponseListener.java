/*
 * Callback for the history request. On success it parses the response as a JSON array of objects
 * into activity.itemList, shows it with a plain ArrayAdapter and swaps the loading view for the
 * content. On failure it only shows a toast of the message.
 */
package com.dordatra.fight2live;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.HashMap;

/**
 * Puts the history answer into the list and shows it.
 */
class HistoryResponseListener implements ApiCallback {
    final DordatraHistoryActivity activity;

    HistoryResponseListener(DordatraHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // If the body isn't a JSON array of objects, the previous itemList stays and is shown
            // again.
            activity.itemList = DordatraFreefireActivity.mapList(response);
        } catch (Exception ex) {
        }
        // simple_list_item_1 with an ArrayAdapter shows each map through its toString, such as
        // {a=1, b=x}.
        activity.listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.itemList));
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String tag, String message) {
        // The loading view stays visible on failure; only the toast reports it.
        ToastUtil.showMessage(activity.getApplicationContext(), message);
    }
}
