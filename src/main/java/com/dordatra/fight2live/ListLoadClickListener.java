package com.dordatra.fight2live;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class ListLoadClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    ListLoadClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.styleTab(activity.statBoxV, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.styleTab(activity.referBox, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.styleTab(activity.withdrawBox, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.styleTab(activity.profileBox, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.styleTab(activity.walletBox, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.styleTab(activity.developerBox, StringDecoder.decode(""), StringDecoder.decode(""), 12d, 2d, StringDecoder.decode(""));
        activity.offlineLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.selectedItem.clear();
        activity.itemList.clear();
        activity.index = 0;
        for(int i = 0; i < activity.dataList.size(); i++){
            if (activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
                activity.selectedKey = StringDecoder.decode("");
                activity.selectedItem = new HashMap<>();
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.selectedItem.put(StringDecoder.decode(""), activity.dataList.get((int)(activity.index)).get(StringDecoder.decode("")).toString());
                activity.itemList.add(activity.selectedItem);
                activity.resultsList.setAdapter(new ResultsAdapter(activity, activity.itemList));
            }
            activity.index++;
        }
        // update the views after a short random delay
        activity.reloadTask = new ListLoadTimerTask(this);
        activity.timer.schedule(activity.reloadTask, ToastUtil.randomBetween(50, 100));
    }
}
