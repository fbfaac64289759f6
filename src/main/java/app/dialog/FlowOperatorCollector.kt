/*
 * Applies one of six flow operations to each emitted value, picked by kind. Upstream holds the
 * downstream collector or a predicate. State holds a chip, counter, predicate, result ref or flag.
 * Kinds 2 and 3 end collection early by throwing. Any kind above 4 reads the value as a count for
 * drain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowOperatorCollector(
    val kind: Int,
    val upstream: Any?,
    val state: Any?,
) : FlowCollector<Any?> {

    constructor(upstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(4, upstream, action)

    constructor(state: Serializable, upstream: FlowCollector<Any?>, kind: Int) : this(kind, upstream, state)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The collection is mapped to whether it holds the chip, so one Boolean is emitted
                // per value.
                val checked = (value as Collection<*>).contains(((state as FeedbackChipItem).chip))
                (upstream as FlowCollector<Any?>).emit(checked)
            }
            1 -> {
                val counter = (state as Ref.IntRef)
                val remaining = counter.element
                // With the counter at 0 the first value is swallowed and the counter becomes 1;
                // every later value is forwarded.
                if (remaining >= 1) {
                    (upstream as FlowCollector<Any?>).emit(value)
                } else {
                    counter.element = remaining + 1
                }
            }
            2 -> {
                val predicate = (state as suspend (Any?) -> Boolean)
                if (predicate.invoke(value)) {
                    (upstream as FlowCollector<Any?>).emit(value)
                } else {
                    // Values pass while the predicate holds; the first failure throws with this
                    // collector as owner, ending upstream collection.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val flowSink = (upstream as suspend (Any?) -> Boolean)
                if (flowSink.invoke(value)) {
                    // The match is stored in the ref before the abort so the caller can still read
                    // it after the unwinding.
                    val sentinel = (state as Ref.ObjectRef<Any?>)
                    sentinel.element = value
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                (state as suspend (Any?) -> Unit).invoke(value)
                (upstream as FlowCollector<Any?>).emit(value)
            }
            else -> {
                val targetCount = (value as Number).toInt()
                drain(targetCount)
            }
        }
    }

    // Emits START once, on the first positive count.
    @Suppress("UNCHECKED_CAST")
    suspend fun drain(n: Int) {
        if (n <= 0) {
            return
        }
        val skipState = (state as Ref.BooleanRef)
        if (skipState.element) {
            return
        }
        // The flag is set before the emit, so any later positive count returns at the check above.
        skipState.element = true
        (upstream as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
