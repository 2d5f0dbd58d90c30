/*
 * Click handler that points the activity's shared intent at the refer activity and starts it with
 * a fade.
 */
package com.dordatra.fight2live;

import android.view.View;

class ReferClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    ReferClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), DordatraReferActivity.class);
        activity.startActivity(activity.intent);
        // Called after startActivity so the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
