/*
 * Turns a JSON array response into the rows of the activity's history recycler. onSuccess empties
 * the shared historyItem and historyList. It then copies five decoded string fields from each
 * array element into a new map and appends that map to historyList. Only after the whole array has
 * been read does it attach a new ResultsAdapter over historyList. onFailure only shows the error
 * message as a toast.
 */
package com.dordatra.fight2live;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

class AdapterSetupCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    AdapterSetupCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        activity.historyItem.clear();
        activity.historyList.clear();
        
        try {
            JSONArray jsonArray = new JSONArray(response);
            
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                
                // A new map is needed for each element because historyList keeps references;
                // refilling one map would make every row show the values of the last element.
                activity.historyItem = new HashMap<>();
                activity.historyItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                activity.historyItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                activity.historyItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                activity.historyItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                activity.historyItem.put(StringDecoder.decode(""), jsonObject.getString(StringDecoder.decode("")));
                
                activity.historyList.add(activity.historyItem);
                i++;
            }
            
            // Runs only if every element parses. A JSONException, such as one raised by a missing
            // key, leaves historyList with the rows read so far and keeps the earlier adapter.
            activity.historyRecycler.setAdapter(new ResultsAdapter(activity, activity.historyList));
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
        ToastUtil.showMessage(activity.getApplicationContext(), errorMessage);
    }
}
