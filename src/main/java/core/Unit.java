package core;

/**
 * The "no value" result the listeners return from their callbacks (kotlin.Unit's role). Callers
 * only ever ignore it.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
