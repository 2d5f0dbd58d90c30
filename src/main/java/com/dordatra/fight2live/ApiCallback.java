package com.dordatra.fight2live;

import java.util.HashMap;

/**
 * Receives the answer of a request started by ApiRequester, on the UI thread.
 */
public interface ApiCallback {

    void onSuccess(String tag, String response, HashMap<String, Object> headers);

    void onFailure(String tag, String message);
}
