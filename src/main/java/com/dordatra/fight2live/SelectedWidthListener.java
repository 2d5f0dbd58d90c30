/*
 * On each animator frame, converts the animated dp value to pixels using the display density and
 * writes it as the chip layout's width.
 */
package com.dordatra.fight2live;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Animates selected chip width.
 */
class SelectedWidthListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeAdapter adapter;
    private final LinearLayout layout;

    SelectedWidthListener(HomeAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int val = (Integer) animator.getAnimatedValue();
        // The chip's parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // The cast truncates: 5 dp at density 1.5 gives 7.5, stored as 7 px.
        layoutParams.width = (int) (val * adapter.activity.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(layoutParams);
    }
}
