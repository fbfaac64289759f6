package app.util;

/**
 * State of a low-pass filter: values holds the running estimate (a float[3], one per axis),
 * initialized is set once the first sample has seeded it.
 */
public final class FilterState {
    public final Object values;
    public boolean initialized;

    public FilterState(int kind) {
        this.values = new float[3];
    }
}
