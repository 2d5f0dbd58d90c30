/*
 * Runs on the UI thread after ListLoadTimerTask fires and chooses which of the activity's layouts
 * to show once the filtered list has been built. With a connection and no filtered items it shows
 * the empty layout and a toast. With items it shows the content layout and the list. Offline it
 * shows the placeholder, and the progress view is hidden in every branch.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class ConnectivityViewUpdater implements Runnable {
    final ListLoadTimerTask task;

    ConnectivityViewUpdater(ListLoadTimerTask task){
        this.task = task;
    }

    @Override
    public void run() {
        // Connectivity is checked first, so an offline device gets the placeholder even when
        // filtered items exist.
        if (ToastUtil.isConnected(task.listener.activity.getApplicationContext())) {
            if (task.listener.activity.filteredItems.size() <= 0) {
                task.listener.activity.contentLayout.setVisibility(View.GONE);
                task.listener.activity.emptyLayout.setVisibility(View.VISIBLE);
                task.listener.activity.placeholderLayout.setVisibility(View.GONE);
                task.listener.activity.itemListView.setVisibility(View.GONE);
                task.listener.activity.progressView.setVisibility(View.GONE);
                ToastUtil.showMessage(task.listener.activity.getApplicationContext(), StringDecoder.decode(""));
                // The return skips the final progress hide, which is why the progress view is
                // hidden just above.
                return;
            } else {
                task.listener.activity.placeholderLayout.setVisibility(View.GONE);
                task.listener.activity.emptyLayout.setVisibility(View.GONE);
                task.listener.activity.contentLayout.setVisibility(View.VISIBLE);
                task.listener.activity.itemListView.setVisibility(View.VISIBLE);
            }
        } else {
            task.listener.activity.contentLayout.setVisibility(View.GONE);
            task.listener.activity.emptyLayout.setVisibility(View.GONE);
            task.listener.activity.placeholderLayout.setVisibility(View.VISIBLE);
            task.listener.activity.itemListView.setVisibility(View.GONE);
        }
        task.listener.activity.progressView.setVisibility(View.GONE);
    }
}
