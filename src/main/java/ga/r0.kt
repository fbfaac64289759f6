package ga

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * kotlinx.coroutines' MutableSharedFlow under its short name, over the flow [a] it hands every call
 * to; [q] is tryEmit.
 */
class r0<T>(@JvmField val a: MutableSharedFlow<T>) : MutableSharedFlow<T> by a {
    fun q(value: T): Boolean = a.tryEmit(value)
}
