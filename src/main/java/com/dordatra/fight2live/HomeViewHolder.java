/*
 * Holder for one inflated item view, keeping a reference to the HomeAdapter that created it
 * alongside the standard itemView.
 */
package com.dordatra.fight2live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder for one home tab item.
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {
    final HomeAdapter adapter;

    public HomeViewHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
