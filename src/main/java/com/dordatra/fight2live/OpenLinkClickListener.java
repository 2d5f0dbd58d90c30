/*
 * Click handler that opens the activity's url through linkIntent only when the url starts with a
 * fixed prefix. For any other url the click does nothing.
 */
package com.dordatra.fight2live;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class OpenLinkClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    OpenLinkClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        if (activity.url.startsWith(StringDecoder.decode(""))) {
            activity.linkIntent.setAction(StringDecoder.decode(""));
            // Uri.parse does not validate its input, so the url is passed on as it is.
            activity.linkIntent.setData(Uri.parse(activity.url));
            activity.startActivity(activity.linkIntent);
        }
    }
}
