/*
 * Click handler that reads its row from the adapter's items when clicked and opens the Ludo
 * activity's first match dialog, the room dialog with the swipe listener.
 */
package com.dordatra.fight2live;

import android.view.View;

/**
 * Shows the room dialog of a joined match.
 */
class RoomCodeClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    RoomCodeClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showMatchDialog(adapter.items.get(position), false);
    }
}
