/*
 * Handles a click by putting the placeholder panel up, rebuilding the activity's filteredItems
 * from the allItems entries whose tested field matches, and scheduling a HomeRefreshTimerTask on
 * the activity's timer after a short random delay. That task posts a HomeRefreshUiRunnable to the
 * UI thread, which then picks the content, empty or placeholder panel from connectivity and from
 * how many items this click collected. All state is shared on the activity: the two lists, the
 * itemMap and itemIndex fields, the selected category, the timer and the current timerTask
 * reference.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class HomeRefreshClickListener implements View.OnClickListener {
    /**
     * The activity whose views, lists and timer every step reads and writes; the scheduled timer
     * task reaches the activity through this field too.
     */
    final DordatraHomeActivity activity;

    HomeRefreshClickListener(DordatraHomeActivity dordatraHomeActivity) {
        activity = dordatraHomeActivity;
    }

    @Override
    public void onClick(View view) {
        // The placeholder goes up and the other two panels come down first, and this state holds
        // until the scheduled runnable chooses the final panel.
        activity.placeholderLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        // Both collections are emptied so results from an earlier click do not carry over into
        // this rebuild.
        activity.itemMap.clear();
        activity.filteredItems.clear();
        // itemIndex is a double field on the activity used as the loop counter and cast to int for
        // each lookup, so after the loop it is left equal to allItems.size().
        activity.itemIndex = 0.0;
        // Rebuild the shown list from the matching entries
        while (activity.itemIndex < activity.allItems.size()) {
            // Each entry is kept or skipped by comparing one field's string form; with three
            // entries where only the second matches, filteredItems ends with one map and itemIndex
            // ends at 3.0.
            if (activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.selectedCategory = StringDecoder.decode("");
                // A fresh map per match is required because filteredItems stores the reference, so
                // putting into one shared map would give every row the last entry's values.
                activity.itemMap = new HashMap<>();
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int) activity.itemIndex).get(StringDecoder.decode("")).toString());
                activity.filteredItems.add(activity.itemMap);
                // The adapter is only replaced when a match is found, so with no matches the list
                // view keeps its existing adapter and the empty panel is chosen later.
                activity.itemListView.setAdapter(new ResultsAdapter(activity, activity.filteredItems));
            }
            activity.itemIndex = activity.itemIndex + 1.0;
        }
        // The new task replaces the activity's timerTask reference; the delay comes from
        // ToastUtil.getRandom with bounds 50 and 100, which Timer.schedule reads as milliseconds.
        activity.timerTask = new HomeRefreshTimerTask(this);
        activity.timer.schedule(activity.timerTask, ToastUtil.getRandom(50, 100));
        // All six tab rows are restyled through applyRippleStyle with the same numeric arguments
        // 12.0 and 2.0.
        activity.applyRippleStyle(activity.tabRowTwo, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowOne, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowThree, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFour, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowSix, StringDecoder.decode(""), StringDecoder.decode(""), 12.0, 2.0, StringDecoder.decode(""));
    }
}
