/*
 * A GradientDrawable that cornerAndColor configures in one call, setting the corner radius in
 * pixels and a solid ARGB fill, then returning itself for chaining.
 */
package com.dordatra.fight2live;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded, single-color drawable used by the details activity.
 */
class DetailsCornerDrawable extends GradientDrawable {
    final DordatraDetailsActivity activity;

    DetailsCornerDrawable(DordatraDetailsActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable cornerAndColor(int cornerSize, int colorValue) {
        setCornerRadius(cornerSize);
        setColor(colorValue);
        return this;
    }
}
