/*
 * ApiCallback whose failure and success handlers both do nothing, so the response and headers of
 * any request given it are dropped.
 */
package com.dordatra.fight2live;

import java.util.HashMap;

class EmptyResultCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    EmptyResultCallback(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onFailure(String tag, String message) {
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
    }
}
