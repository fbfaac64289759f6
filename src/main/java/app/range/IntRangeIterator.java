/*
 * Walks an int from first toward last by step, yields last itself, then stops.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public boolean hasNext;
    public final int last;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // The iterator is empty when step points away from last; next then starts at last, so the
        // first nextInt throws.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public final int nextInt() {
        int next = this.next;
        // Only an exact hit on last ends the walk, so last must be reachable from first in whole
        // steps; for example 1, 7, step 3 yields 1, 4, 7.
        if (next == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + next;
        }
        return next;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
