/*
 * Keeps the home activity's recycler view in step with the view pager by rebuilding the recycler's
 * adapter and scrolling it each time a page is selected.
 */
package com.dordatra.fight2live;

import androidx.viewpager.widget.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener{
    final DordatraHomeActivity activity;

    HomePageChangeListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pageIndex) {
        // Both fields take the same index, and the scroll below reuses it as a row position, so
        // selecting page 3 scrolls to row 3.
        activity.selectedPosition = pageIndex;
        activity.pagerPosition = pageIndex;
        activity.homeRecyclerView.setAdapter(new HomeAdapter(activity, activity.choiceList));
        activity.homeRecyclerView.smoothScrollToPosition(pageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
