/*
 * Loads the choice list from a JSON object response and binds it to both the banner pager and the
 * home recycler. When a decoded boolean flag is true, the array under a decoded key is parsed by
 * Gson into a list of maps. That list is stored in choiceList and shared by both adapters. A false
 * flag shows a decoded toast, and any exception shows the exception message; both hide the home
 * recycler.
 */
package com.dordatra.fight2live;

import android.view.View;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecoder;

class ChoiceListCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    ChoiceListCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            
            if (jsonResponse.getBoolean(StringDecoder.decode(""))) {
                // The array is written back to text so Gson, not org.json, builds the list of maps
                // with the type from ChoiceListTypeToken.
                String dataString = jsonResponse.getJSONArray(StringDecoder.decode("")).toString();
                activity.choiceList = new Gson().fromJson(dataString, new ChoiceListTypeToken(this).getType());
                
                activity.bannerPager.setAdapter(new ChoiceAdapter(activity, activity.choiceList));
                activity.homeRecyclerView.setAdapter(new HomeAdapter(activity, activity.choiceList));
                
                // An empty list still gets both adapters, but the recycler is hidden, so only a
                // non-empty list shows home rows.
                if (activity.choiceList.size() != 0) {
                    activity.homeRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.homeRecyclerView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
                activity.homeRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ToastUtil.showMessage(activity.getApplicationContext(), StringDecoder.decode("") + e.getMessage());
            activity.homeRecyclerView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
        ToastUtil.showMessage(activity.getApplicationContext(), errorMessage);
    }
}
