package com.dordatra.fight2live;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation: shows the selected item's panel and hides the others; the history
 * panel starts with its placeholder and checks its list after a short delay.
 */
class HomeNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final DordatraHomeActivity activity;

    HomeNavListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int position = item.getItemId();
        activity.homePanel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.historyPanel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        activity.allPanel.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        activity.filterPanel.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        if (position == 1) {
            activity.statusPlaceholderLayout.setVisibility(View.VISIBLE);
            activity.timerTask = new HomeStatusTimerTask(this);
            activity.timer.schedule(activity.timerTask, ToastUtil.getRandom(50, 100));
        }
        return true;
    }
}
