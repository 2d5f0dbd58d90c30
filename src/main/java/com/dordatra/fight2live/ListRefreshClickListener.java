/*
 * On click, shows the placeholder layout, rebuilds activity.filteredItems from activity.allItems
 * by keeping rows whose filter key matches a decoded value and copying ten fields of each into a
 * new map, then schedules a ListRefreshTimerTask on the activity's timer and restyles six tab
 * rows. That timer task later hands off to ListVisibilityTask on the UI thread, which picks the
 * layout from the match count and connectivity.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Shows the loading layout, rebuilds the filtered list, schedules a delayed
 * visibility check and restyles the option views.
 */
class ListRefreshClickListener implements View.OnClickListener {
    final DordatraHomeActivity activity;

    ListRefreshClickListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The placeholder stays up until the delayed ListVisibilityTask decides which layout to
        // show.
        activity.placeholderLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.rowMap.clear();
        activity.filteredItems.clear();
        // scanIndex advances in step with i, so inside the loop it equals i and it ends equal to
        // allItems.size().
        activity.scanIndex = 0;
        for (int i = 0; i < activity.allItems.size(); i++) {
            final String filterKey = StringDecoder.decode("");
            // Every item must hold the filter key; a missing key makes get return null and
            // toString throw NullPointerException, ending the click handling.
            if (activity.allItems.get((int) activity.scanIndex).get(filterKey).toString().equals(StringDecoder.decode(""))) {
                activity.currentTag = StringDecoder.decode("");
                // A fresh map per match keeps each filteredItems entry separate; reusing one map
                // would make every entry show the last match.
                activity.rowMap = new HashMap<>();
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.rowMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.scanIndex).get(StringDecoder.decode("")).toString());
                activity.filteredItems.add(activity.rowMap);
                // The adapter is replaced after each match, so the final replacement holds all
                // matches; with no match the list view keeps its previous adapter.
                activity.itemListView.setAdapter(new ResultsAdapter(activity, activity.filteredItems));
            }
            activity.scanIndex += 1;
        }
        activity.timerTask = new ListRefreshTimerTask(this);
        // Timer.schedule takes the delay in milliseconds, here a value from ToastUtil.getRandom
        // with bounds 50 and 100, and runs the task on the timer's background thread.
        activity.timer.schedule(activity.timerTask, ToastUtil.getRandom(50, 100));
        // All six rows get identical arguments, so after a refresh none of them is styled apart
        // from the others.
        activity.applyRippleStyle(activity.tabRowOne, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowTwo, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowThree, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFour, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowSix, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
    }
}
