package ga

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' MutableStateFlow under its short name, over the flow [a] it hands every call
 * to. [i] is compareAndSet (the update loops), [k] sets the value (updateState with no expected
 * value).
 */
class a1_2<T>(@JvmField val a: MutableStateFlow<T>) : flow.MutableStateFlow<T>, MutableStateFlow<T> by a {
    override fun i(expect: T, update: T): Boolean = a.compareAndSet(expect, update)

    fun k(expect: Any?, update: T): Boolean {
        if (expect == null) {
            a.value = update
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return a.compareAndSet(expect as T, update)
    }
}
