package jvm;

/**
 * kotlinx.coroutines' CoroutineScope under the name the location handler keeps the scope it
 * publishes in.
 */
public interface StateScope extends kotlinx.coroutines.CoroutineScope {
}
