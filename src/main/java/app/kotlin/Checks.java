package app.kotlin;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter and equality checks (kotlin.jvm.internal.Intrinsics) under the name the shell
 * calls.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
