/*
 * Integer range on kotlin's IntProgression whose equality, hash, emptiness and text look only at
 * first and last, never at step.
 */
package app.range;

public final class IntRange extends kotlin.ranges.IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    /**
     * Any two empty ranges are equal, so new IntRange(5, 2, 1) equals EMPTY; a non-empty range
     * never equals an empty one.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange range = (IntRange) other;
                if (getFirst() != range.getFirst() || getLast() != range.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Every empty range returns -1 to agree with equals; otherwise 2..5 hashes to 2*31+5 = 67.
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override // java.lang.Object
    public final String toString() {
        return getFirst() + ".." + getLast();
    }
}
