/*
 * Drag-to-dismiss handling for a dialog view: a downward drag past 43% of its height closes the
 * dialog after a slide-out, and a shorter drag springs back. State carried between events starts
 * on DOWN, changes on MOVE, and is consumed on UP. CANCEL always returns the view to rest.
 */
package com.dordatra.fight2live;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

// ── Drag-to-dismiss touch listener for dialogs ───────────────────────────────
class DragDismissTouchListener implements android.view.View.OnTouchListener {

    final DordatraLudoActivity activity;
    private final Dialog dialog;
    /**
     * Cleared on DOWN and set on every MOVE, whether or not the view actually moves. onTouch never
     * branches on it.
     */
    boolean dragging;
    float downY;
    float offsetY;

    DragDismissTouchListener(DordatraLudoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        offsetY = 0f;
        dragging = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                offsetY = 0f;
                dragging = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - downY;
                // Movements of 10 pixels or less, or upward ones, keep the view at rest and reset
                // offsetY, so a small wobble before release cannot dismiss.
                if (deltaY > 10f) {
                    dragging = true;
                    offsetY = deltaY;
                    view.setTranslationY(deltaY);
                } else {
                    dragging = true;
                    offsetY = 0f;
                    view.setTranslationY(0f);
                }
                return true;

            case MotionEvent.ACTION_UP:
                float dialogHeight = view.getHeight();
                // Only the last recorded offset is compared: on a 600-pixel view the threshold is
                // 258, so releasing at offset 259 slides the view 600 pixels down and then
                // dismisses.
                if (offsetY > dialogHeight * 0.43f) {
                    view.animate().translationY(dialogHeight).setDuration(200L).
                        withEndAction(() -> dialog.dismiss()).start();
                } else {
                    view.animate().translationY(0f).setDuration(200L).start();
                }
                return true;

            // A cancelled gesture never dismisses, whatever offset was reached.
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationY(0f).setDuration(200L).start();
                return true;

            default:
                return false;
        }
    }
}
