/*
 * RecyclerView adapter over a list of maps. For each item it inflates the platform
 * simple_list_item_1 row and sets its text to the map's values joined by spaces. It keeps the list
 * it is given rather than a copy, so edits to that list show once the adapter is notified.
 */
package com.dordatra.fight2live;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView adapter of Home's lists: a plain row per map showing its values.
 */
public class ResultsAdapter extends RecyclerView.Adapter {
    final DordatraHomeActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public ResultsAdapter(DordatraHomeActivity activity, ArrayList arrayList) {
        this.activity = activity;
        items = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Values follow HashMap order, not key order, so {a=1, b=x} may show "1 x" or "x 1"; a null
     * value prints as "null".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((TextView) viewHolder.itemView).setText(TextUtils.join(" ", items.get(position).values()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
