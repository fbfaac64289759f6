package app.dialog

import app.floating2.MenuStateCalculator
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

class TransformFlow(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any
) : Flow<Any?> {

    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: MutableStateFlow<Any?>) : this(1, upstream, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(FlowOperatorCollector(0, collector, transform as FeedbackChipItem))
            1 -> {
                // Runs the start action before collecting upstream
                (upstream as Flow<Any?>).onStart(transform as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            2 -> {
                // Drops values while the predicate holds, then forwards everything
                val production = upstream as TransformFlow
                // Once set, the predicate is never called again. For example, dropping while x < 3
                // turns 1, 2, 3, 1 into 3, 1.
                var matched = false
                production.collect { value ->
                    if (matched) {
                        collector.emit(value)
                    } else if (!((transform as SuspendTask)(value) as Boolean)) {
                        matched = true
                        collector.emit(value)
                    }
                }
            }
            3 -> {
                // Collection stops when the operator collector aborts the flow
                val source = upstream as TransformFlow
                source.takeWhile(transform as suspend (Any?) -> Boolean).collect(collector)
            }
            else -> {
                // Emits the transformed latest values of all flows
                val flows = upstream as Array<Flow<Any?>>
                // Nothing is emitted until every flow has produced at least one value.
                combine(flows.asList()) { values -> (transform as MenuStateCalculator)(values) }.collect(collector)
            }
        }
    }
}

// Kind 4 hands the latest value of every flow, in flow order, to the calculator's suspend invoke.
@Suppress("UNCHECKED_CAST")
private suspend operator fun MenuStateCalculator.invoke(values: Array<Any?>): Any? =
    (this as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3], values[4])
