package b0;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Dimension reads from styled attributes (MaterialResources).
 */
public final class a_2 {

    private a_2() {
    }

    /** The dimension at index in pixels, scaled like text when given in sp, or defaultValue. */
    /** Whether Hilt's fragment getContext() fix is disabled (FragmentGetContextFix). */
    public static boolean t(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static int n(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }
}
