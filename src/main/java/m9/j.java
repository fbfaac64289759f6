package m9;

/**
 * kotlin.jvm.internal.Intrinsics under its short name: a(first, second) is areEqual, b(value)
 * checkNotNull, d(value, expression) checkNotNullExpressionValue, e(value, name)
 * checkNotNullParameter.
 */
public class j extends runtime.Intrinsics {
    protected j() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNull(value). */
    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue(value, expression). */
    public static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
