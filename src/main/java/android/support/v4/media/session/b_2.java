package android.support.v4.media.session;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Static helpers gathered under one name; each is picked by its call site.
 */
public final class b_2 {

    private b_2() {
    }

    /** The NavController of a fragment's navigation host (NavHostFragment.findNavController), as c2.y. */
    public static c2.y e(androidx.fragment.app.Fragment fragment) {
        return new c2.y(androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
    }

    /** The boolean the context's theme gives the attribute, or defaultValue (MaterialAttributes.resolveBoolean). */
    public static boolean r(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    /**
     * Obtains a value, trying at most times times; onRetry runs before each retry
     * (app.dialog.PlayerRetry.t, for a caller that hands over its continuation).
     */
    public static Object t(int times, kotlin.jvm.functions.Function0 obtain, app.shell.PlayerRetryCallback onRetry, kotlin.coroutines.Continuation continuation) {
        return app.dialog.PlayerRetryCallsKt.retryPlayer(times, obtain, onRetry, continuation);
    }
}
