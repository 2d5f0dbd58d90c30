/*
 * Click handler that points the activity's shared intent at the withdraw activity. It sets no
 * transition override, so the default animation plays.
 */
package com.dordatra.fight2live;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    WithdrawClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), DordatraWithdrawActivity.class);
        activity.startActivity(activity.intent);
    }
}
