package core;

/**
 * kotlin's Unit under the name the flow collectors return: INSTANCE is kotlin.Unit.INSTANCE.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
