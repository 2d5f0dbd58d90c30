/*
 * Checks whether the active network's detailed state is BLOCKED. With no active network it returns
 * false, so "offline" and "not blocked" give the same answer.
 */
package com.dordatra.fight2live;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is blocked for this app.
 */
class NetworkChecker {

    static boolean isBlocked(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
    }
}
