/*
 * Runnable posted to the UI thread that sets a downloaded bitmap on imageViews[index]; the view is
 * changed here because Android views may only be touched from the thread that created them.
 */
package com.dordatra.fight2live;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * UI-thread runnable that displays the downloaded bitmap.
 */
class ImageShowTask implements Runnable {
    final ImageDownloadTask loader;
    private final ImageView[] imageViews;
    private final int index;
    private final Bitmap bitmap;

    ImageShowTask(ImageDownloadTask loader, ImageView[] imageViews, int index, Bitmap bitmap) {
        this.loader = loader;
        this.imageViews = imageViews;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageViews[index].setImageBitmap(bitmap);
    }
}
