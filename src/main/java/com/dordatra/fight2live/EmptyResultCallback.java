package com.dordatra.fight2live;

import java.util.HashMap;

class EmptyResultCallback implements ResponseCallback {
    final DordatraHomeActivity activity;

    EmptyResultCallback(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onResponse(String tag, String result) {
    }

    @Override
    public void onResponse(String tag, String message, HashMap<String, Object> result) {
    }
}
