/*
 * Checks each image header before ImageDecoder allocates pixels. Bad or oversized dimensions and
 * animated images throw AvatarDecodeException; otherwise the decoder is set to produce a software
 * bitmap, shrunk when it is large.
 */
package app.avatar;

import android.graphics.ImageDecoder;

public final class AvatarHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final AvatarImageProcessor processor;

    public AvatarHeaderDecodedListener(AvatarImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        final int width = imageInfo.getSize().getWidth();
        final int height = imageInfo.getSize().getHeight();
        AvatarImageProcessor.validateDimensions(this.processor, width, height);
        if (imageInfo.isAnimated()) {
            throw new AvatarDecodeException(AvatarDecodeError.ANIMATED);
        }
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
        final float f=(float) Math.max(width, height);
        // Downscale so the longer edge is at most 2048 pixels
        final float scale = Math.min(1.0f, 2048.0f / f);
        // For 4000x3000 the scale is 0.512, giving a 2048x1536 target; any side that rounds to 0
        // becomes 1.
        if (scale < 1.0f) {
            int i = kotlin.math.MathKt.roundToInt(width * scale);
            int width2 = i < 1 ? 1 : i;
            i = kotlin.math.MathKt.roundToInt(height * scale);
            int height2 = i < 1 ? 1 : i;
            imageDecoder.setTargetSize(width2, height2);
        }
    }
}
