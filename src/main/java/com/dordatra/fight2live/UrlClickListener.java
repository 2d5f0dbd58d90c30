/*
 * Opens the address shown in a TextView. It sets a decoded action on the activity's shared
 * linkIntent, parses the label's text into a Uri as its data, and starts it.
 */
package com.dordatra.fight2live;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import unnamed.StringDecoder;

class UrlClickListener implements View.OnClickListener {
    private final TextView label;
    final NotificationDialogCallback owner;

    UrlClickListener(NotificationDialogCallback owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        owner.activity.linkIntent.setAction(StringDecoder.decode(""));
        // The label is read on each click, so any later change to its text changes the address
        // that opens.
        owner.activity.linkIntent.setData(Uri.parse(this.label.getText().toString()));
        owner.activity.startActivity(owner.activity.linkIntent);
    }
}
