package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx's MutableStateFlow under the name the shell's blocks use; setState(expected, value) is
 * the flow's value setter (the expected value is not checked).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface ValueState<T> : MutableStateFlow<T> {
    @Suppress("UNCHECKED_CAST")
    fun setState(expected: Any?, value: Any?) {
        this.value = value as T
    }
}

/** A [ValueState] over a plain MutableStateFlow holding [value]. */
fun <T> valueState(value: T): ValueState<T> = ValueStateFlow(MutableStateFlow(value))

/** Hands every MutableStateFlow member on to [flow]. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ValueStateFlow<T>(private val flow: MutableStateFlow<T>) : ValueState<T>, MutableStateFlow<T> by flow
