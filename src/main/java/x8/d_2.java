package x8;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * An enum's entries (kotlin's EnumEntries) under the name the callers use: a read-only list of the
 * constants in declaration order, whose iterator is an e0.m_2.
 */
public final class d_2<E> extends AbstractList<E> {
    public final List<E> a;

    public d_2(List<E> entries) {
        this.a = entries;
    }

    @Override
    public E get(int index) {
        return this.a.get(index);
    }

    @Override
    public int size() {
        return this.a.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new e0.m_2<>(this.a.iterator());
    }
}
