package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' MutableStateFlow under its short name, over the flow [a] it hands every call
 * to; [i] is compareAndSet.
 */
class a1_2<T>(@JvmField val a: MutableStateFlow<T>) : flow.MutableStateFlow<T>, MutableStateFlow<T> by a {
    override fun i(expect: T, update: T): Boolean = a.compareAndSet(expect, update)
}
