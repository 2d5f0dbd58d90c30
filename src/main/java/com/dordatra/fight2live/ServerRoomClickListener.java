/*
 * Click handler that starts DordatraDetailsActivity with two string extras: one field of the row's
 * map, and the current text of the label view given at construction.
 */
package com.dordatra.fight2live;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import unnamed.StringDecoder;

/**
 * Opens the details screen with the row's label.
 */
class ServerRoomClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;
    private final TextView label;

    ServerRoomClickListener(MatchListAdapter adapter, int position, TextView label) {
        this.adapter = adapter;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.getApplicationContext(), DordatraDetailsActivity.class);
        intent.putExtra(StringDecoder.decode(""), adapter.items.get(position).get(StringDecoder.decode("")).toString());
        // The label is read when clicked, so any text set on it after binding is what gets sent.
        intent.putExtra(StringDecoder.decode(""), label.getText().toString());
        adapter.activity.startActivity(intent);
    }
}
