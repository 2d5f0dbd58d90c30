/*
 * Sorts the elements of one array in a JSON object response into six category lists on the
 * activity. It then shows each list's size in a matching text view and passes the raw response to
 * parseItemList and parseHistory. An element is considered only if one decoded field equals a
 * fixed decoded value. After that, six separate checks each may add a decoded field to their own
 * list. onFailure does nothing, so the counts on screen stay as they were.
 */
package com.dordatra.fight2live;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class CountsCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    CountsCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        // All six lists are cleared because the counts below are their sizes; without this, each
        // call would add to the totals of the previous one.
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
                
                // Elements that fail this outer check add nothing to any of the six lists.
                if (contestObj.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    
                    // The six checks are independent ifs, not an else-if chain, so one element can
                    // be added to several lists or to none.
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
        
        // For example, a list of 3 entries shows "3" followed by a decoded suffix, while an empty
        // list shows a separate decoded placeholder instead of a zero; the long cast does not
        // change the digits.
        if (activity.firstCategoryList.size() > 0) {
            activity.statValueOne.setText(String.valueOf((long)activity.firstCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.statValueOne.setText(StringDecoder.decode(""));
        }
        
        if (activity.secondCategoryList.size() > 0) {
            activity.statValueTwo.setText(String.valueOf((long)activity.secondCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.statValueTwo.setText(StringDecoder.decode(""));
        }
        
        if (activity.thirdCategoryList.size() > 0) {
            activity.menuValueOne.setText(String.valueOf((long)activity.thirdCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.menuValueOne.setText(StringDecoder.decode(""));
        }
        
        if (activity.fourthCategoryList.size() > 0) {
            activity.menuValueTwo.setText(String.valueOf((long)activity.fourthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.menuValueTwo.setText(StringDecoder.decode(""));
        }
        
        if (activity.fifthCategoryList.size() > 0) {
            activity.menuValueThree.setText(String.valueOf((long)activity.fifthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.menuValueThree.setText(StringDecoder.decode(""));
        }
        
        if (activity.sixthCategoryList.size() > 0) {
            activity.menuValueFour.setText(String.valueOf((long)activity.sixthCategoryList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.menuValueFour.setText(StringDecoder.decode(""));
        }
        
        // Both parsers get the raw response text, not the filtered lists, and they run even when
        // the parsing above stopped on an exception.
        activity.parseItemList(response, StringDecoder.decode(""));
        activity.parseHistory(response, StringDecoder.decode(""));
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
    }
}
