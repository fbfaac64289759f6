/*
 * Keeps two untyped values in public fields, both null after the no-argument constructor.
 */
package pair;

/**
 * Two values kept together.
 */
public class ValuePair {
    public Object first;
    public Object second;

    public ValuePair() {
    }

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
