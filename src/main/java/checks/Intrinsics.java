package checks;

/**
 * kotlin.jvm.internal.Intrinsics under a short name: the null checks of the floating menu's
 * state code, each handed on to kotlin's own.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws kotlin's UninitializedPropertyAccessException naming the lateinit property. */
    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Throws if a platform call returned null; expression names the call. */
    public static void checkNotNullValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
