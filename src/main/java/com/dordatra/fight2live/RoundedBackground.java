/*
 * GradientDrawable whose setCornerAndColor sets the corner radius and fill color in one call and
 * returns the drawable itself for inline use.
 */
package com.dordatra.fight2live;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded, colored background drawable.
 */
class RoundedBackground extends GradientDrawable {
    final DordatraDetailsActivity activity;

    RoundedBackground(DordatraDetailsActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable setCornerAndColor(int radius, int color) {
        super.setCornerRadius(radius);
        super.setColor(color);
        return this;
    }
}
