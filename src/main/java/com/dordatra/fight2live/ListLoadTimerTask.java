package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * TimerTask that runs on the Timer's thread and only posts a ConnectivityViewUpdater to the UI
 * thread, where views may be changed.
 */
class ListLoadTimerTask extends TimerTask {
    final ListLoadClickListener listener;

    ListLoadTimerTask(ListLoadClickListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new ConnectivityViewUpdater(this));
    }
}
