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
    public void onFailure(String str, String str2) {
        ToastUtil.showMessage(activity.getApplicationContext(), str2);
    }

    @Override
    public void onSuccess(String str, String str2, HashMap<String, Object> hashMap) {
        try {
            activity.infoMap = new Gson().fromJson(str2, new MapTypeToken(this).getType());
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
