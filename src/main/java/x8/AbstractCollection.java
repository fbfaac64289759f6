package x8;

/**
 * kotlin.collections.AbstractCollection under the name the callers use.
 */
public abstract class AbstractCollection<E> extends kotlin.collections.AbstractCollection<E> {
    protected AbstractCollection() {
        super();
    }
}
