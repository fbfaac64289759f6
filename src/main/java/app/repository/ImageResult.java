package app.repository;

/** Result of loading an image: BitmapImage, BitmapThumbnail or EmptyImageResult. */
public interface ImageResult {
}
