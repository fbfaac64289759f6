package e0;

import java.util.Iterator;

/**
 * The iterator over an enum's entries (x8.d_2) under the name the callers cast to; it hands on to
 * the entries' own iterator.
 */
public final class m_2<E> implements Iterator<E> {
    public final Iterator<E> a;

    public m_2(Iterator<E> iterator) {
        this.a = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.a.hasNext();
    }

    @Override
    public E next() {
        return this.a.next();
    }
}
