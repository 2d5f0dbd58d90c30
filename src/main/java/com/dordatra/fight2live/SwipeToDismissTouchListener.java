/*
 * Lets a view be dragged down by touch and dismisses the given Dialog if it is released far enough
 * down; otherwise the view animates back. downY holds the raw Y where the touch began, and
 * translationY holds the current downward offset, which move events set and the release reads.
 * Returning true on the down event keeps the rest of the gesture coming to this listener.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class SwipeToDismissTouchListener implements View.OnTouchListener {
    final DordatraFreefireActivity activity;

    private final Dialog dialog;

    float downY;
    float translationY;
    boolean dragging;

    SwipeToDismissTouchListener(DordatraFreefireActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.translationY = 0f;
        this.dragging = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, and view-relative
                // Y would shift with each translation.
                downY = event.getRawY();
                translationY = 0;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getRawY() - downY;
                // Only moves more than 10 pixels downward shift the view; smaller or upward moves
                // hold it at 0, so it never goes above its start.
                if (dy > 10) {
                    dragging = true;
                    translationY = dy;
                    view.setTranslationY(dy);
                } else {
                    dragging = true;
                    translationY = 0;
                    view.setTranslationY(0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float height = view.getHeight();
                // Example: a 1000-pixel-tall view must be dragged more than 430 pixels down to
                // dismiss.
                float dismissThreshold = height * 0.43f;
                float current = translationY;
                // Dismiss once dragged past the threshold, otherwise snap back
                if (current > dismissThreshold) {
                    // Slides the view out by its full height over 200 ms and dismisses the dialog
                    // only when that animation ends.
                    view.animate()
                        .translationY(height)
                        .setDuration(200)
                        .withEndAction(() -> dialog.dismiss())
                        .start();
                } else {
                    view.animate()
                        .translationY(0)
                        .setDuration(200)
                        .start();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always snaps back and never dismisses.
                view.animate().translationY(0).setDuration(200).start();
                return true;
            default:
                return false;
        }
    }
}
