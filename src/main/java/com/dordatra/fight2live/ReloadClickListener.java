/*
 * Click handler that shows the placeholder and rebuilds filteredItems from allItems. Each entry
 * whose field matches a fixed value is copied into a fresh map of ten fields. A ReloadTimerTask is
 * then scheduled so that ReloadViewUpdater picks the final layout on the UI thread. Finally the
 * six tab rows are restyled, and the handler overwrites the activity's itemMap, filteredItems,
 * itemIndex, selectedKey and timerTask.
 */
package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ReloadClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    ReloadClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.placeholderLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        // The placeholder stays visible until the updater posted by the timer task replaces it.
        activity.contentLayout.setVisibility(View.GONE);
        // Clearing both collections and resetting itemIndex makes each click start from an empty
        // result.
        activity.itemMap.clear();
        activity.filteredItems.clear();
        activity.itemIndex = 0;
        // i only bounds the loop. Reads go through itemIndex, which starts at 0 and rises once per
        // pass, so with three entries it takes 0, 1 and 2.
        for(int i = 0; i < activity.allItems.size(); i++){
            if (activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.selectedKey = StringDecoder.decode("");
                // A new map is created for each match because filteredItems keeps a reference to
                // every map added.
                activity.itemMap = new HashMap<>();
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.itemMap.put(StringDecoder.decode(""), activity.allItems.get((int)(activity.itemIndex)).get(StringDecoder.decode("")).toString());
                activity.filteredItems.add(activity.itemMap);
                // The adapter is rebuilt after each match. When nothing matches, setAdapter is not
                // called here.
                activity.itemListView.setAdapter(new ResultsAdapter(activity, activity.filteredItems));
            }
            activity.itemIndex++;
        }
        // update the views after a short random delay
        activity.timerTask = new ReloadTimerTask(this);
        // The delay in milliseconds comes from ToastUtil.getRandom(50, 100). The styling below
        // runs right away on the UI thread, before the task fires.
        activity.timer.schedule(activity.timerTask, ToastUtil.getRandom(50, 100));
        // All six rows receive identical arguments, so no tab is singled out here.
        activity.applyRippleStyle(activity.tabRowSix, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowOne, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowTwo, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowThree, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFive, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.applyRippleStyle(activity.tabRowFour, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
    }
}
