/*
 * Shows the banner page at activity.pagerPosition, then advances that shared counter and resets it
 * to 0 once it reaches choiceList.size().
 */
package com.dordatra.fight2live;

/**
 * Shows the current pager position, then advances it with wrap-around.
 */
class PagerAdvanceTask implements Runnable {
    final PagerTimerTask timerTask;

    PagerAdvanceTask(PagerTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.bannerPager.setCurrentItem((int) timerTask.activity.pagerPosition);
        timerTask.activity.pagerPosition += 1;
        // Example with three choices: pages 0, 1 and 2 are shown, then the counter hits 3 and goes
        // back to 0.
        if (timerTask.activity.pagerPosition == timerTask.activity.choiceList.size()) {
            timerTask.activity.pagerPosition = 0;
        }
    }
}
