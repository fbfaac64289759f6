package w8;

/**
 * Holder of kotlin's Unit under the name the callers use: a and INSTANCE are kotlin.Unit.INSTANCE.
 */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
