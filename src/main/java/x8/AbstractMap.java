package x8;

/**
 * kotlin.collections.AbstractMap under the name the callers use.
 */
public abstract class AbstractMap<K, V> extends kotlin.collections.AbstractMap<K, V> {
    protected AbstractMap() {
        super();
    }
}
