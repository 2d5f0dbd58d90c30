/*
 * Copies the current text of one TextView to the system clipboard on each click, then shows a
 * confirmation toast through ToastUtil.
 */
package com.dordatra.fight2live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import unnamed.StringDecoder;

class ClipboardCopyListener implements View.OnClickListener {
    final DordatraFreefireActivity activity;

    private final TextView textView;

    ClipboardCopyListener(DordatraFreefireActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        activity.getApplicationContext();
        // The service name comes from StringDecoder.decode, and the cast throws ClassCastException
        // if the returned service is not a ClipboardManager.
        var clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decode(""));
        // The text is read when the click happens, not at construction, so the copy reflects any
        // later edits to the TextView.
        var clip = ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
