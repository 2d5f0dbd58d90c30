/*
 * Handles an API response by parsing its JSON body with Gson into a string-keyed map on the
 * activity. It then copies six entries of that map into the activity's infoValue fields as
 * strings. Failures are shown as a toast.
 */
package com.dordatra.fight2live;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.StringDecoder;

class GsonResponseHandler implements ApiCallback {
    final DordatraFreefireActivity activity;

    GsonResponseHandler(DordatraFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        ToastUtil.showMessage(activity.getApplicationContext(), message);
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        try {
            // MapTypeToken supplies the generic HashMap<String, Object> type so Gson builds a map;
            // infoMap is replaced on every successful call.
            activity.infoMap = new Gson().fromJson(response, new MapTypeToken(this).getType());
            // A missing key makes get return null and toString throw; the catch below absorbs
            // that, so this field and the ones after it keep their earlier values.
            activity.infoValueOne = activity.infoMap.get(StringDecoder.decode("")).toString();
            activity.infoValueTwo = activity.infoMap.get(StringDecoder.decode("")).toString();
            activity.infoValueThree = activity.infoMap.get(StringDecoder.decode("")).toString();
            activity.infoValueFour = activity.infoMap.get(StringDecoder.decode("")).toString();
            activity.infoValueFive = activity.infoMap.get(StringDecoder.decode("")).toString();
            activity.infoValueSix = activity.infoMap.get(StringDecoder.decode("")).toString();
        } catch (Exception unused) {
        }
    }
}
