/*
 * Click handler that shares the row's match. Two fields of the row's map, turned into strings,
 * become the share subject and text for DordatraFreefireActivity's static share chooser.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Shares the row's match.
 */
class RoomCodeTapClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    RoomCodeTapClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If either field is missing, toString throws before the chooser opens.
        DordatraFreefireActivity.share(adapter.activity, adapter.items.get(position).get(StringDecoder.decode("")).toString(),
                adapter.items.get(position).get(StringDecoder.decode("")).toString());
    }
}
