package app.repository;

/**
 * ImageResult with no payload, unlike BitmapImage and BitmapThumbnail.
 */
public final class EmptyImageResult implements ImageResult {
}
