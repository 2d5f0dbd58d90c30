/*
 * Item click listener that keeps a reference to the history activity but ignores every click,
 * since onItemClick has an empty body.
 */
package com.dordatra.fight2live;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for the history screen; does nothing.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final DordatraHistoryActivity activity;

    HistoryItemClickListener(DordatraHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
