package com.dordatra.fight2live;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable with rounded corner and unselected color for the chip.
 */
class UnselectedCornerDrawable extends GradientDrawable {
    final HomeAdapter adapter;

    UnselectedCornerDrawable(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable cornerAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
