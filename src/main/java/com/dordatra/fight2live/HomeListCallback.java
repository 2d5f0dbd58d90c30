/*
 * ApiCallback that, on success, parses the response body with Gson into a list of string-keyed
 * maps, stores it in activity.responseItems and shows it on listRecycler through a new
 * ResultsAdapter; failures change nothing.
 */
package com.dordatra.fight2live;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Parses a JSON list response and feeds the result into the home list.
 */
class HomeListCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    HomeListCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            Gson gson = new Gson();
            // The ItemListType token carries the generic element type that a raw class literal
            // would lose to erasure.
            activity.responseItems = gson.fromJson(response, new ItemListType(this).getType());
            activity.listRecycler.setAdapter(new ResultsAdapter(activity, activity.responseItems));
        } catch (Exception ex) {
        }
    }
}
