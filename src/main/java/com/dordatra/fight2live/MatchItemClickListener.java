/*
 * Click handler whose onClick does nothing. Setting it on balanceInfoLayout still consumes taps
 * there unless bindItemView replaces it.
 */
package com.dordatra.fight2live;

import android.view.View;

// ── Click listener that performs no action ───────────────────────────────────
class MatchItemClickListener implements android.view.View.OnClickListener {

    final MatchListAdapter adapter;

    MatchItemClickListener(MatchListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
