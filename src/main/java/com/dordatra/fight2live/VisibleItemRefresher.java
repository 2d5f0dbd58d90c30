/*
 * Re-binds every visible list row once a second so their countdowns advance, and reposts itself on
 * the given Handler after each run.
 */
package com.dordatra.fight2live;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

class VisibleItemRefresher implements Runnable {
    final DordatraFreefireActivity activity;

    private final Handler handler;

    VisibleItemRefresher(DordatraFreefireActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Skipped until the recycler and adapter exist, but the repost below still happens, so the
        // loop keeps running.
        if (activity.recyclerView != null && activity.recyclerView.getAdapter() != null) {
            var layoutManager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
            // When nothing is visible, both positions are NO_POSITION (-1), and the null check
            // below then skips the bind.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisible; i <= lastVisible; i++) {
                var holder = activity.recyclerView.findViewHolderForAdapterPosition(i);
                // Positions with no attached holder are skipped rather than bound.
                if (holder != null) {
                    activity.recyclerView.getAdapter().onBindViewHolder(holder, i);
                }
            }
        }
        // Reposting at the end, outside the if, keeps this running until its callbacks are removed
        // from the handler.
        handler.postDelayed(this, 1000);
    }
}
