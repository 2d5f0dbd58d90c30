/*
 * Click handler that aims the home activity's shared intent at DordatraFreefireActivity, attaches
 * two extras from StringDecoder, starts it and sets the popu and pop transition.
 */
package com.dordatra.fight2live;

import android.view.View;

import unnamed.StringDecoder;

/**
 * Opens the Free Fire activity with two extras.
 */
class FreeFireLaunchOneListener implements View.OnClickListener {
    final DordatraHomeActivity activity;

    FreeFireLaunchOneListener(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), DordatraFreefireActivity.class);
        activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // overridePendingTransition must come right after startActivity so the animations apply to
        // this launch and not a later one.
        activity.startActivity(activity.intent);
        activity.overridePendingTransition(R.anim.popu, R.anim.pop);
    }
}
