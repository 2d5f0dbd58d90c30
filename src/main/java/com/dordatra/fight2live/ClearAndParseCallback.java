/*
 * Rebuilds the activity's firstCategoryList from a JSON array response. From each element whose
 * two decoded fields both equal fixed decoded values, it keeps one decoded string field. Because
 * the list is cleared first, each success replaces the earlier content. A JSONException stops the
 * scan and keeps the entries found before it, and onFailure does nothing.
 */
package com.dordatra.fight2live;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

class ClearAndParseCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    ClearAndParseCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        activity.firstCategoryList.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                
                if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode("")) &&
                    jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    
                    activity.firstCategoryList.add(jsonObject.getString(StringDecoder.decode("")));
                }
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
    }
}
