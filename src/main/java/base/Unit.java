package base;

/**
 * Holder of kotlin's Unit under the name the callers use: INSTANCE is kotlin.Unit.INSTANCE.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
