/*
 * Click handler for one row. It starts DordatraJoinActivity and passes one field of the row's map,
 * as a string, as an intent extra.
 */
package com.dordatra.fight2live;

import android.content.Intent;
import android.view.View;

import unnamed.StringDecoder;

/**
 * Opens the join screen for the row's match.
 */
class BalanceInfoClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    BalanceInfoClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.getApplicationContext(), DordatraJoinActivity.class);
        // toString is called on the field's value, so a row without that field throws here instead
        // of opening the screen.
        intent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
        adapter.activity.startActivity(intent);
    }
}
