package a2;

/**
 * The data classes' hashCode and toString steps, shared under this name: c and b add a field's
 * hash to the running hash and multiply, t and l append "name=value" pieces.
 */
public final class b_2 {
    private b_2() {
    }

    /** (hash + Integer.hashCode(value)) * multiplier. */
    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** (hash + text.hashCode()) * multiplier; a null text adds 0. */
    public static int c(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** Appends value, then the next field's label, its int value, then the following label. */
    public static void t(StringBuilder sb, String value, String nextLabel, int nextValue, String followingLabel) {
        sb.append(value);
        sb.append(nextLabel);
        sb.append(nextValue);
        sb.append(followingLabel);
    }

    /** Appends value and the closing text, and returns the built string. */
    public static String l(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
