/*
 * Carries a Bitmap as the thumbnail variant of ImageResult, stored exactly as passed in.
 */
package app.repository;

import android.graphics.Bitmap;

public final class BitmapThumbnail implements ImageResult {
    public final Bitmap bitmap;

    public BitmapThumbnail(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
