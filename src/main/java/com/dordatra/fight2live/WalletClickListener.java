package com.dordatra.fight2live;

import android.view.View;

/**
 * Click handler that points the activity's shared intent at the wallet activity and starts it with
 * a fade.
 */
class WalletClickListener implements View.OnClickListener{
    final DordatraHomeActivity activity;

    WalletClickListener(DordatraHomeActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.intent.setClass(activity.getApplicationContext(), DordatraWalletActivity.class);
        activity.startActivity(activity.intent);
        // Called after startActivity so the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
