/*
 * Handles a list response by clearing the activity's shared parsedItem and parsedItems. It then
 * rebuilds parsedItems with one three-entry map per element of a JSON array in the body.
 * Afterwards it passes the raw body to the activity's parseResponse and shows the recycler view.
 * Failures are shown as a toast.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class JsonResponseHandler implements ApiCallback {
    final DordatraFreefireActivity activity;

    JsonResponseHandler(DordatraFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        ToastUtil.showMessage(activity.getApplicationContext(), message);
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // Clearing first means a failed parse leaves an empty list rather than the previous
        // response's rows.
        activity.parsedItem.clear();
        activity.parsedItems.clear();
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray(StringDecoder.decode(""));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // A fresh map per element is needed; reusing one instance would make every list
                // entry show the last element's values.
                activity.parsedItem = new HashMap<>();
                activity.parsedItem.put(StringDecoder.decode(""), jSONObject.getString(StringDecoder.decode("")));
                activity.parsedItem.put(StringDecoder.decode(""), jSONObject.getString(StringDecoder.decode("")));
                activity.parsedItem.put(StringDecoder.decode(""), jSONObject.getString(StringDecoder.decode("")));
                activity.parsedItems.add(activity.parsedItem);
            }
        } catch (Exception unused) {
        }
        // Runs even when the JSON parse above threw, because the catch absorbs the error.
        activity.parseResponse(response, StringDecoder.decode(""));
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
}
