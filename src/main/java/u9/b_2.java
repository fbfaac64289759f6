package u9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The iterator of a filtering sequence under the name the callers use: it walks the elements of the
 * sequence it is built over.
 */
public final class b_2<T> implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
    private final Iterator<T> iterator;

    public b_2(Sequence<T> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public T next() {
        return this.iterator.next();
    }
}
