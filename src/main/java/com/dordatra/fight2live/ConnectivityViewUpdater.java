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
        if (ToastUtil.isNetworkAvailable(task.listener.activity.getApplicationContext())) {
            if (task.listener.activity.itemList.size() <= 0) {
                task.listener.activity.contentLayout.setVisibility(View.GONE);
                task.listener.activity.emptyLayout.setVisibility(View.VISIBLE);
                task.listener.activity.offlineLayout.setVisibility(View.GONE);
                task.listener.activity.resultsList.setVisibility(View.GONE);
                task.listener.activity.progressBar.setVisibility(View.GONE);
                ToastUtil.showToast(task.listener.activity.getApplicationContext(), StringDecoder.decode(""));
                return;
            } else {
                task.listener.activity.offlineLayout.setVisibility(View.GONE);
                task.listener.activity.emptyLayout.setVisibility(View.GONE);
                task.listener.activity.contentLayout.setVisibility(View.VISIBLE);
                task.listener.activity.resultsList.setVisibility(View.VISIBLE);
            }
        } else {
            task.listener.activity.contentLayout.setVisibility(View.GONE);
            task.listener.activity.emptyLayout.setVisibility(View.GONE);
            task.listener.activity.offlineLayout.setVisibility(View.VISIBLE);
            task.listener.activity.resultsList.setVisibility(View.GONE);
        }
        task.listener.activity.progressBar.setVisibility(View.GONE);
    }
}
