package com.dordatra.fight2live;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Parses a JSON list response and feeds the result into the home list.
 */
class HomeListCallback implements ResponseCallback {
    final DordatraHomeActivity activity;

    HomeListCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String tag, String response) {
    }

    @Override
    public void onListLoaded(String tag, String response, HashMap<String, Object> map) {
        try {
            Gson gson = new Gson();
            activity.responseItems = gson.fromJson(response, new ItemListType(this).getType());
            activity.responseRecycler.setAdapter(new ResponseListAdapter(activity, activity.responseItems));
        } catch (Exception ex) {
        }
    }
}
