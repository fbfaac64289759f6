package compat;

import android.app.Activity;

import java.nio.ByteBuffer;

/**
 * Small helpers of the emoji font loader and the permission request.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** The emoji metadata of a mapped font file: the buffer, read from its start. */
    public static ByteBuffer readMetadata(ByteBuffer buffer) {
        ByteBuffer metadata = buffer.duplicate();
        metadata.rewind();
        return metadata;
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
