package com.dordatra.fight2live;

import android.graphics.drawable.GradientDrawable;

/**
 * GradientDrawable subclass whose withCornerAndColor sets the corner radius and fill color and
 * returns itself, so the drawable can be created and styled in one expression.
 */
class RoundedColorDrawable extends GradientDrawable {
    final DordatraDetailsActivity activity;

    RoundedColorDrawable(DordatraDetailsActivity activity){
        this.activity = activity;
    }

    public GradientDrawable withCornerAndColor(int radius, int color) {
        super.setCornerRadius(radius);
        super.setColor(color);
        return this;
    }
}
