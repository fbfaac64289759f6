/*
 * Rescales density so a 2560x1440 px design, treated as landscape, fits inside the device screen
 * at one uniform scale. computeWindowProfile turns screen bounds into a WindowProfile. profileFor,
 * applyProfile and applyToActivity look that profile up in boundsCache for each Context, computing
 * and storing it on a miss. The latter two write it into the Context's DisplayMetrics through
 * applyDisplayProfile, which also updates scaleFactor. createScaledContext skips the cache and
 * returns a configuration context carrying the computed densityDpi. All state is static and shared
 * by every caller, and the cache is guarded by locking the map.
 */
package ui.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

public final class DisplayScaler {
    public static final DisplayScaler INSTANCE = new DisplayScaler();

    /**
     * Reference size of the design. The height is used only through its ratio to the width.
     */
    private static final int DESIGN_WIDTH_PX = 2560;
    private static final int DESIGN_HEIGHT_PX = 1440;
    private static final float DENSITY_BASE = 160f;

    /**
     * Ratio of the last applied densityDpi to baseDensityDpi, rewritten by every
     * applyDisplayProfile call.
     */
    public static float scaleFactor = 1f;
    /**
     * Weak keys let a Context's entry go once the Context is otherwise unreachable.
     * ActivityLifecycleTracker also removes activities when they are destroyed.
     */
    public static final WeakHashMap<Object, WindowProfile> boundsCache = new WeakHashMap<>();
    public static float densityScale = 1f;
    public static float baseDensityDpi = DENSITY_BASE;
    public static float defaultScale = 1f;
    /**
     * Font scale read at compute time and clamped to 0.85..1.3 before it forms scaledDensity.
     */
    public static float fontScale = 1f;
    public static ActivityLifecycleTracker lifecycleTracker;

    /**
     * Overwrites the density fields of the Context's DisplayMetrics in place and leaves the
     * Configuration as it was. Example: densityDpi 120 with baseDensityDpi 160 gives scaleFactor
     * 0.75.
     */
    public static void applyDisplayProfile(Context context, WindowProfile profile) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = profile.density;
        metrics.densityDpi = profile.densityDpi;
        metrics.scaledDensity = profile.scaledDensity;
        float baseDensity = baseDensityDpi;
        // Flooring the divisor at 1 keeps a zero or negative base from producing an infinite or
        // negative factor.
        if (baseDensity < 1f) baseDensity = 1f;
        scaleFactor = metrics.densityDpi / baseDensity;
    }

    /**
     * Throws IllegalArgumentException when designWidth is not positive. On API 30+ the maximum
     * window metrics are tried first, then the default display's real metrics, then
     * getWindowBounds.
     */
    public static WindowProfile computeWindowProfile(Context context, float designWidth) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowBounds bounds;

        if (Build.VERSION.SDK_INT >= 30) {
            WindowManager wm = (WindowManager) context.getSystemService(WindowManager.class);
            Rect rect = null;
            if (wm != null) {
                WindowMetrics wm2 = wm.getMaximumWindowMetrics();
                if (wm2 != null) rect = wm2.getBounds();
            }
            if (rect != null && rect.width() > 0 && rect.height() > 0) {
                bounds = new WindowBounds(rect.width(), rect.height());

                // The design height keeps the 2560:1440 aspect, so designWidth 2560 gives 1440.
                float designHeight = DESIGN_HEIGHT_PX * designWidth / DESIGN_WIDTH_PX;
                int windowWidthPx = bounds.widthPx;
                int windowHeightPx = bounds.heightPx;
                float fontScale = DisplayScaler.fontScale;

                if (windowWidthPx <= 0 || windowHeightPx <= 0)
                    throw new IllegalArgumentException("Window bounds must be positive");
                // Written as !(x > 0) so that NaN is rejected as well as zero and negatives.
                if (!(designWidth > 0f) || !(designHeight > 0f))
                    throw new IllegalArgumentException("Design bounds must be positive");

                // Normalizing to landscape gives the same result for both orientations of one
                // screen.
                int landscapeWidthPx = Math.max(windowWidthPx, windowHeightPx);
                int landscapeHeightPx = Math.min(windowWidthPx, windowHeightPx);
                // Example: a 1080x2400 px window becomes 2400x1080. 2400/2560 = 0.9375 and
                // 1080/1440 = 0.75, so the smaller value, 0.75, is the density and the design fits
                // on both axes.
                float density = Math.min((float) landscapeWidthPx / designWidth,
                        (float) landscapeHeightPx / designHeight);

                if (density < 0.1f) density = 0.1f;

                // With density 0.75 this is round(120) = 120. The 0.1 and 1 floors keep tiny
                // screens from reaching zero.
                int densityDpi = kotlin.math.MathKt.roundToInt(density * DENSITY_BASE);
                if (densityDpi < 1) densityDpi = 1;

                // Example: fontScale 2.0 is clamped to 1.3, so density 0.75 yields scaledDensity
                // 0.975.
                float scaleLimit = kotlin.ranges.RangesKt.coerceIn(fontScale, 0.85f, 1.3f);
                float scaledDensity = density * scaleLimit;

                return new WindowProfile(windowWidthPx, windowHeightPx,
                        landscapeWidthPx, landscapeHeightPx,
                        density, densityDpi, scaledDensity);
            }
        }

        // Same computation as the branch above, reached below API 30 or when the maximum window
        // bounds were missing or empty.
        WindowManager wm = null;
        Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
        if (systemService instanceof WindowManager) wm = (WindowManager) systemService;

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                bounds = new WindowBounds(metrics.widthPixels, metrics.heightPixels);
            } else {
                bounds = getWindowBounds(context);
            }
        } else {
            bounds = getWindowBounds(context);
        }

        float designHeight = DESIGN_HEIGHT_PX * designWidth / DESIGN_WIDTH_PX;
        int windowWidthPx = bounds.widthPx;
        int windowHeightPx = bounds.heightPx;
        float fontScale = DisplayScaler.fontScale;

        if (windowWidthPx <= 0 || windowHeightPx <= 0)
            throw new IllegalArgumentException("Window bounds must be positive");
        if (!(designWidth > 0f) || !(designHeight > 0f))
            throw new IllegalArgumentException("Design bounds must be positive");

        int landscapeWidthPx = Math.max(windowWidthPx, windowHeightPx);
        int landscapeHeightPx = Math.min(windowWidthPx, windowHeightPx);
        float density = Math.min((float) landscapeWidthPx / designWidth,
                (float) landscapeHeightPx / designHeight);

        if (density < 0.1f) density = 0.1f;

        int densityDpi = kotlin.math.MathKt.roundToInt(density * DENSITY_BASE);
        if (densityDpi < 1) densityDpi = 1;

        float scaleLimit = kotlin.ranges.RangesKt.coerceIn(fontScale, 0.85f, 1.3f);
        float scaledDensity = density * scaleLimit;

        return new WindowProfile(windowWidthPx, windowHeightPx,
                landscapeWidthPx, landscapeHeightPx,
                density, densityDpi, scaledDensity);
    }

    /**
     * Returns the given context unchanged when its configuration already has the computed
     * densityDpi; otherwise returns a new context that overrides only that field. The profile is
     * recomputed on each call and not cached.
     */
    public static Context createScaledContext(Context context) {
        Context ctx = context;
        WindowProfile profile = computeWindowProfile(ctx, DESIGN_WIDTH_PX);
        Configuration config = ctx.getResources().getConfiguration();
        if (config.densityDpi == profile.densityDpi) {
            return ctx;
        }
        Configuration newConfig = new Configuration(config);
        newConfig.densityDpi = profile.densityDpi;
        // The delta holds only the changed densityDpi, so the derived context keeps every other
        // configuration value.
        Configuration delta = Configuration.generateDelta(config, newConfig);
        Intrinsics.checkNotNullExpressionValue(delta, "generateDelta(...)");
        Context created = ctx.createConfigurationContext(delta);
        Intrinsics.checkNotNullExpressionValue(created, "createConfigurationContext(...)");
        return created;
    }

    /**
     * Current window metrics give the app window's own size, which can be smaller than the
     * display's maximum bounds. The fallback clamps both sides to at least 1, so the result is
     * never empty.
     */
    public static WindowBounds getWindowBounds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (Build.VERSION.SDK_INT >= 30) {
            WindowManager wm = (WindowManager) context.getSystemService(WindowManager.class);
            Rect rect = null;
            if (wm != null) {
                WindowMetrics wm2 = wm.getCurrentWindowMetrics();
                if (wm2 != null) rect = wm2.getBounds();
            }
            if (rect != null && rect.width() > 0 && rect.height() > 0) {
                return new WindowBounds(rect.width(), rect.height());
            }
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int w = metrics.widthPixels;
        if (w < 1) w = 1;
        int h = metrics.heightPixels;
        if (h < 1) h = 1;
        return new WindowBounds(w, h);
    }

    /**
     * Returns the cached profile for the context, or computes and stores one; nothing is applied.
     * The profile is computed without holding the lock, so concurrent misses for one key each
     * compute a profile and the last put stays in the map.
     */
    public static WindowProfile profileFor(DisplayScaler scaler, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WeakHashMap cache = DisplayScaler.boundsCache;
        WindowProfile windowProfile;
        synchronized (cache) {
            windowProfile = (WindowProfile) cache.get(context);
        }
        if (windowProfile == null) {
            WindowProfile profile = computeWindowProfile(context, DESIGN_WIDTH_PX);
            synchronized (cache) {
                cache.put(context, profile);
            }
            return profile;
        }
        return windowProfile;
    }

    /**
     * Same lookup as profileFor, followed by writing the profile into the context's
     * DisplayMetrics.
     */
    public static void applyProfile(Context context) {
        WeakHashMap cache = boundsCache;
        WindowProfile windowProfile;
        synchronized (cache) {
            windowProfile = (WindowProfile) cache.get(context);
        }
        if (windowProfile == null) {
            windowProfile = computeWindowProfile(context, DESIGN_WIDTH_PX);
            synchronized (cache) {
                cache.put(context, windowProfile);
            }
        }
        applyDisplayProfile(context, windowProfile);
    }

    /**
     * Same flow as applyProfile, with the activity as the cache key. ActivityLifecycleTracker
     * calls it before activity creation.
     */
    public final void applyToActivity(Activity activity) {
        WeakHashMap cache = boundsCache;
        WindowProfile windowProfile;
        synchronized (cache) {
            windowProfile = (WindowProfile) cache.get(activity);
        }
        if (windowProfile == null) {
            WindowProfile profile = computeWindowProfile(activity, DESIGN_WIDTH_PX);
            synchronized (cache) {
                cache.put(activity, profile);
            }
            applyDisplayProfile(activity, profile);
        } else {
            applyDisplayProfile(activity, windowProfile);
        }
    }
}
