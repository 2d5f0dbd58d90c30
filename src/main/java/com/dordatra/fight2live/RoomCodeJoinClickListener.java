/*
 * Click handler that shows one fixed toast, using the application context of the adapter's
 * activity; the message is the same for every row.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Tells that the room shows once the match is joined.
 */
class RoomCodeJoinClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    RoomCodeJoinClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showMessage(adapter.activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
