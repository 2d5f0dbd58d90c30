/*
 * Once a second, rebinds every row currently on screen so time-based text such as the adapter's
 * countdown stays current, then reposts itself on the same handler. It calls onBindViewHolder
 * directly on existing holders instead of notifying the adapter.
 */
package com.dordatra.fight2live;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// ── Visible item refresher — rebinds the visible items every second ─────────
class VisibleItemRefresher2 implements Runnable {

    final DordatraLudoActivity activity;
    private final Handler handler;

    VisibleItemRefresher2(DordatraLudoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (activity.recyclerView != null && activity.recyclerView.getAdapter() != null) {
            // The cast requires the list's layout manager to be a LinearLayoutManager or a
            // subclass of it.
            LinearLayoutManager llm = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
            int first = llm.findFirstVisibleItemPosition();
            int last = llm.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(i);
                // Positions without an attached holder are skipped.
                if (holder != null) {
                    activity.recyclerView.getAdapter().onBindViewHolder(holder, i);
                }
            }
        }
        // The repost sits outside the null check, so the loop keeps running while the list or
        // adapter is missing. It stops only when this runnable is removed from the handler.
        handler.postDelayed(this, 1000L);
    }
}
