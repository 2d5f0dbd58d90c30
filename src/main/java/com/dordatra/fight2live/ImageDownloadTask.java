/*
 * Runnable that downloads one image from baseUrl, the path at index, a StringDecoder string and
 * the timestamp, decodes it to a Bitmap and posts an ImageShowTask to place it in imageViews at
 * the same index.
 */
package com.dordatra.fight2live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import unnamed.StringDecoder;

/**
 * Runnable that fetches bitmap for a position and updates UI on the UI thread.
 */
class ImageDownloadTask implements Runnable {
    final DordatraHomeActivity activity;
    private final String baseUrl;
    private final String[] paths;
    private final int index;
    private final long timestamp;
    private final ImageView[] imageViews;

    ImageDownloadTask(DordatraHomeActivity activity, String baseUrl, String[] paths, int index, long timestamp, ImageView[] imageViews) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.paths = paths;
        this.index = index;
        this.timestamp = timestamp;
        this.imageViews = imageViews;
    }

    @Override
    public void run() {
        try {
            URL imageUrl = new URL(baseUrl + paths[index] + StringDecoder.decode("aiB7") + timestamp);
            // Opening and reading the connection blocks on network I/O, so run() must not execute
            // on the main thread; index must be valid in both paths and imageViews.
            URLConnection connection = imageUrl.openConnection();
            try (InputStream inputStream = connection.getInputStream()) {
                // BitmapFactory returns null for data it cannot decode, and that null is still
                // posted, clearing the target view.
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                activity.runOnUiThread(new ImageShowTask(this, imageViews, index, bitmap));
            }
        } catch (Exception ex) {
            // Any URL or I/O error is only logged, and no UI update is posted.
            ex.printStackTrace();
        }
    }
}
