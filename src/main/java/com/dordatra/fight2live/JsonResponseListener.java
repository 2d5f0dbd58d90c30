/*
 * Receives API results for the activity. A failure toasts the response text. A success rebuilds
 * activity.itemList from a JSON array, one new map of four string fields per element, then passes
 * the raw response to handleResponse and shows the recycler view.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

// ── JSON response listener ────────────────────────────────────────────────────
class JsonResponseListener implements ApiCallback {

    final DordatraLudoActivity activity;

    JsonResponseListener(DordatraLudoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String jsonResponse) {
        ToastUtil.showMessage(activity.getApplicationContext(), jsonResponse);
    }

    @Override
    public void onSuccess(String tag, String jsonResponse, HashMap<String, Object> headers) {
        // Both are cleared before parsing, so a parse error leaves them empty or partly filled,
        // never holding the previous result.
        activity.itemMap.clear();
        activity.itemList.clear();
        try {

            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray jSONArray = jsonObject.getJSONArray(StringDecoder.decode(""));
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jsonObject2 = jSONArray.getJSONObject(i2);
                // Each element needs its own map because the list keeps a reference to it; reusing
                // one map would make every entry show the last element.
                activity.itemMap = new HashMap<>();
                activity.itemMap.put(StringDecoder.decode(""), jsonObject2.getString(StringDecoder.decode("")));
                activity.itemMap.put(StringDecoder.decode(""), jsonObject2.getString(StringDecoder.decode("")));
                activity.itemMap.put(StringDecoder.decode(""), jsonObject2.getString(StringDecoder.decode("")));
                activity.itemMap.put(StringDecoder.decode(""), jsonObject2.getString(StringDecoder.decode("")));
                activity.itemList.add(activity.itemMap);
            }
        } catch (final Exception e) {
        }
        // Runs even when parsing threw, so handleResponse receives every successful response.
        activity.handleResponse(jsonResponse, StringDecoder.decode(""));
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
}
