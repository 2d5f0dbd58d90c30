package com.dordatra.fight2live;

/**
 * UI thread body of AllDelayTask: the third tab shows the same list as the second, so it
 * runs FilterUiRunnable's body for this screen.
 */
class AllUiRunnable extends FilterUiRunnable {

    AllUiRunnable(AllDelayTask task) {
        super(new FilterDelayTask(new HistoryFilterClickListener(task.owner.activity)));
    }
}
