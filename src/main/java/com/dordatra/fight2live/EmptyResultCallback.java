package com.dordatra.fight2live;

import java.util.HashMap;

class EmptyResultCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    EmptyResultCallback(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onFailure(String tag, String result) {
    }

    @Override
    public void onSuccess(String tag, String message, HashMap<String, Object> result) {
    }
}
