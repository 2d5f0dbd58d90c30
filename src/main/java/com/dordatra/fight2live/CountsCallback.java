package com.dordatra.fight2live;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class CountsCallback implements ResponseCallback {
    final DordatraHomeActivity activity;

    CountsCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        activity.firstCategoryList.clear();
        activity.secondCategoryList.clear();
        activity.thirdCategoryList.clear();
        activity.fourthCategoryList.clear();
        activity.fifthCategoryList.clear();
        activity.sixthCategoryList.clear();
        
        try {
            JSONObject jsonResponse = new JSONObject(response);
            JSONArray contestArray = jsonResponse.getJSONArray(StringDecoder.decode(""));
            
            for (int i = 0; i < contestArray.length(); i++) {
                JSONObject contestObj = contestArray.getJSONObject(i);
                
                if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.firstCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.secondCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.thirdCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.fourthCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.fifthCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                    
                    if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.sixthCategoryList.add(contestObj.getString(StringDecoder.decode("")));
                    }
                }
            }
        } catch (Exception e) {
            // counts below use whatever was parsed before the error
        }
        
        if (activity.firstCategoryList.size() > 0) {
            activity.firstCategoryCount.setText(String.valueOf((long)activity.firstCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.firstCategoryCount.setText(StringDecoder.decode(""));
        }
        
        if (activity.secondCategoryList.size() > 0) {
            activity.secondCategoryCount.setText(String.valueOf((long)activity.secondCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.secondCategoryCount.setText(StringDecoder.decode(""));
        }
        
        if (activity.thirdCategoryList.size() > 0) {
            activity.thirdCategoryCount.setText(String.valueOf((long)activity.thirdCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.thirdCategoryCount.setText(StringDecoder.decode(""));
        }
        
        if (activity.fourthCategoryList.size() > 0) {
            activity.fourthCategoryCount.setText(String.valueOf((long)activity.fourthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.fourthCategoryCount.setText(StringDecoder.decode(""));
        }
        
        if (activity.fifthCategoryList.size() > 0) {
            activity.fifthCategoryCount.setText(String.valueOf((long)activity.fifthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.fifthCategoryCount.setText(StringDecoder.decode(""));
        }
        
        if (activity.sixthCategoryList.size() > 0) {
            activity.sixthCategoryCount.setText(String.valueOf((long)activity.sixthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.sixthCategoryCount.setText(StringDecoder.decode(""));
        }
        
        activity.loadSectionFromResponse(response, StringDecoder.decode(""));
        activity.bindSectionFromResponse(response, StringDecoder.decode(""));
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
    }
}
