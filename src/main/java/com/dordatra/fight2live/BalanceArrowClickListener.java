/*
 * Click handler bound to one adapter row. It looks up that row's map by its stored position when
 * clicked and opens the Ludo activity's match dialog with the second-dialog flag set.
 */
package com.dordatra.fight2live;

import android.view.View;

/**
 * Shows the second dialog of a joined match.
 */
class BalanceArrowClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    private final int position;

    BalanceArrowClickListener(MatchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showMatchDialog(adapter.items.get(position), true);
    }
}
