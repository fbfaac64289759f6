/*
 * Validates, decodes and reshapes picked images into a fixed avatar format. validateDimensions is
 * the size check the header listener calls, and decodeUri moves decoding onto the IO dispatcher.
 * cropToAvatar turns a decoded bitmap into a 512x512 JPEG and recycles every bitmap it touches,
 * including the source.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import app.dialog.SuspendTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class AvatarImageProcessor {
    public final Context context;

    /**
     * Near-white fill painted under the image, so transparent pixels come out as this colour in
     * the JPEG, which has no alpha channel.
     */
    public static final int backgroundColor = Color.rgb(252, 250, 248);
    private static final long MAX_PIXELS = 16000000L;
    public static final Set allowedMimeTypes = ArraysKt.toSet(new String[]{"image/jpeg", "image/png", "image/webp"});

    public AvatarImageProcessor(Context context) {
        this.context = context;
    }

    /**
     * Rejects non-positive sizes as DECODE, and any side over 4096 or more than 16,000,000 pixels
     * as DIMENSIONS. 4000x4000 is exactly the limit and passes, while 4096x4096 has 16,777,216
     * pixels and fails even though each side is allowed.
     */
    public static final void validateDimensions(AvatarImageProcessor processor, int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new AvatarDecodeException(AvatarDecodeError.DECODE);
        }
        if (width > 4096 || height > 4096 || (long) width * height > MAX_PIXELS) {
            throw new AvatarDecodeException(AvatarDecodeError.DIMENSIONS);
        }
    }

    /**
     * Suspends the caller while a SuspendTask built from this processor and the uri runs on the IO
     * dispatcher; by Kotlin's calling convention it returns either the value or the suspension
     * marker.
     */
    public final Object decodeUri(Uri uri, Continuation continuation) {
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask(12, this, uri), continuation);
    }

    // Crops the bitmap to a centred square and encodes it as a 512x512 JPEG.
    public static byte[] cropToAvatar(final AvatarImageProcessor processor, final Bitmap source) {
        try {
            final int maxEdge = 512;
            // The square's side is the shorter edge, at least 1. For 1200x800 it is 800, with
            // cropLeft round(600 - 400) = 200 and cropTop 0; coerceIn keeps the square inside the
            // bitmap.
            final int i = kotlin.math.MathKt.roundToInt(Math.min(source.getWidth(), source.getHeight()) / 1.0f);
            int decodedSize = i < 1 ? 1 : i;
            int cropLeft = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(source.getWidth() * 0.5f
                    - (float) (decodedSize / 2)), 0, source.getWidth() - decodedSize);
            int cropTop = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(source.getHeight() * 0.5f
                    - (float) (decodedSize / 2)), 0, source.getHeight() - decodedSize);
            final Bitmap cropped = Bitmap.createBitmap(source, cropLeft, cropTop, decodedSize, decodedSize);
            Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");

            Bitmap outputBitmap = Bitmap.createBitmap(maxEdge, maxEdge, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(outputBitmap, "createBitmap(...)");

            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawColor(backgroundColor);
            // Paint flags 3 combine anti-aliasing with bitmap filtering, which smooths the scaling
            // to 512.
            canvas.drawBitmap(cropped, null, new Rect(0, 0, maxEdge, maxEdge), new Paint(3));
            ByteArrayOutputStream stream;
            byte[]  jpegData;
            try {
                stream = new ByteArrayOutputStream();

                try {
                    // JPEG quality 88; a false return from compress is reported as a DECODE error.
                    final boolean compressed = outputBitmap.compress(Bitmap.CompressFormat.JPEG, 88, stream);
                    if (!compressed) {
                        throw new AvatarDecodeException(AvatarDecodeError.DECODE);
                    } else {
                        jpegData = stream.toByteArray();
                    }

                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(stream, th);
                        throw th2;
                    }
                }

                stream.close();
                Intrinsics.checkNotNull(jpegData);

            } finally {
                // Runs on success and on failure, and also recycles the caller's source, so the
                // source must not be used after this call. createBitmap can return the source
                // itself when the crop covers all of it, hence the identity check before recycling
                // cropped.
                outputBitmap.recycle();
                if (cropped != source) {
                    cropped.recycle();
                }
                source.recycle();
            }

            return jpegData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
