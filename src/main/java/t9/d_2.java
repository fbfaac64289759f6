package t9;

import kotlin.reflect.KProperty;

/**
 * kotlin's KProperty under its short name.
 */
public interface d_2<V> extends KProperty<V> {
}
