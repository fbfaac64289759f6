package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's OAID reader (not in the tree): no device advertising id is
 * read, so there is none.
 */
public final class z_2 {
    private z_2() {
    }

    public static String b(Context context) {
        return null;
    }
}
