package com.dordatra.fight2live;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable with rounded corner and selected color for the chip.
 */
class SelectedCornerDrawable extends GradientDrawable {
    final HomeAdapter adapter;

    SelectedCornerDrawable(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable cornerAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
