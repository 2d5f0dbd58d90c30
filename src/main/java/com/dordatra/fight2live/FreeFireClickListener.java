package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

class FreeFireClickListener implements View.OnClickListener {
    final DordatraHomeActivity activity;
    
    FreeFireClickListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), DordatraFreefireActivity.class);
        activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.navigationIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.startActivity(activity.navigationIntent);
        activity.overridePendingTransition(R.anim.popu, R.anim.pop);
    }
}
