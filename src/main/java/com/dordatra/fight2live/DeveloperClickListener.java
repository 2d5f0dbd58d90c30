/*
 * Click handler that points the activity's shared intent at the developer activity and starts it
 * with a fade transition.
 */
package com.dordatra.fight2live;

import android.view.View;

class DeveloperClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    DeveloperClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), DordatraDeveloperActivity.class);
        activity.startActivity(activity.intent);
        // Called after startActivity so the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
