/*
 * ViewHolder that keeps only the row view and a link back to the adapter that created it; it
 * caches no child views.
 */
package com.dordatra.fight2live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder for one Ludo match row.
 */
public class MatchListViewHolder extends RecyclerView.ViewHolder {
    final MatchListAdapter adapter;

    public MatchListViewHolder(MatchListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
