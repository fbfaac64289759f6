/*
 * Wraps one Android Bitmap as an ImageResult, holding it unchanged.
 */
package app.repository;

import android.graphics.Bitmap;

public final class BitmapImage implements ImageResult {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
