package flow

/**
 * kotlinx.coroutines.flow.MutableStateFlow under its short name; i(expect, update) is
 * compareAndSet.
 */
interface MutableStateFlow<T> : kotlinx.coroutines.flow.MutableStateFlow<T> {
    fun i(expect: T, update: T): Boolean
}
