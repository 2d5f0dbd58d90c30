/*
 * Static helpers used by the screens: a short toast, a connectivity check, and a random int within
 * an inclusive range.
 */
package com.dordatra.fight2live;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Random;

/**
 * Messages, the network check and the random delays that the screens use.
 */
class ToastUtil {

    static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this returns false rather than throwing.
        return info != null && info.isConnected();
    }

    /**
     * Both ends are included: getRandom(50, 100) is nextInt(51) + 50, which gives 50 to 100. A max
     * below min makes the bound zero or negative, and nextInt throws.
     */
    static int getRandom(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }
}
