/*
 * Runs on the UI thread after a refresh and picks one of three states: connected with no matches
 * shows the empty layout and a message, connected with matches shows the content layout and item
 * list, and otherwise the placeholder shows. listRecycler ends hidden in each case.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Decides which content view should be visible after refresh.
 */
class ListVisibilityTask implements Runnable {
    final ListRefreshTimerTask timerTask;

    ListVisibilityTask(ListRefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (ToastUtil.isConnected(timerTask.owner.activity.getApplicationContext())) {
            // size() cannot be negative, so this test holds only for an empty filtered list.
            if (timerTask.owner.activity.filteredItems.size() <= 0) {
                timerTask.owner.activity.contentLayout.setVisibility(View.GONE);
                timerTask.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
                timerTask.owner.activity.placeholderLayout.setVisibility(View.GONE);
                timerTask.owner.activity.itemListView.setVisibility(View.GONE);
                timerTask.owner.activity.listRecycler.setVisibility(View.GONE);
                ToastUtil.showMessage(timerTask.owner.activity.getApplicationContext(), StringDecoder.decode(""));
                // Returning early skips the last line, which is why listRecycler is hidden inside
                // this branch too.
                return;
            } else {
                timerTask.owner.activity.placeholderLayout.setVisibility(View.GONE);
                timerTask.owner.activity.emptyLayout.setVisibility(View.GONE);
                timerTask.owner.activity.contentLayout.setVisibility(View.VISIBLE);
                timerTask.owner.activity.itemListView.setVisibility(View.VISIBLE);
            }
        } else {
            timerTask.owner.activity.contentLayout.setVisibility(View.GONE);
            timerTask.owner.activity.emptyLayout.setVisibility(View.GONE);
            timerTask.owner.activity.placeholderLayout.setVisibility(View.VISIBLE);
            timerTask.owner.activity.itemListView.setVisibility(View.GONE);
        }
        // Reached only from the connected-with-matches and not-connected branches.
        timerTask.owner.activity.listRecycler.setVisibility(View.GONE);
    }
}
