package com.dordatra.fight2live;

import java.util.TimerTask;

/**
 * TimerTask that runs on the Timer's thread and only posts a ReloadViewUpdater to the UI thread,
 * where views may be changed.
 */
class ReloadTimerTask extends TimerTask {
    final ReloadClickListener listener;

    ReloadTimerTask(ReloadClickListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new ReloadViewUpdater(this));
    }
}
