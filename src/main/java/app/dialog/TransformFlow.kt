package app.dialog

import app.floating2.MenuStateCalculator
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class TransformFlow(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any
) : Flow<Any?> {

    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: MutableStateFlow<Any?>) : this(1, upstream, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(FlowOperatorCollector(kind = 0, downstream = collector, operator = transform as FeedbackChipItem))
            1 -> {
                // Runs the start action on a safe collector before collecting upstream
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (transform as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally, so the safe collector is released even when the start
                    // action throws.
                    safeCollector.releaseIntercepted()
                }
                val segmentControls = upstream as Flow<Any?>
                // Upstream values go to the plain collector, not the safe one.
                segmentControls.collect(collector)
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
                val whileCollector = FlowOperatorCollector(kind = 2, downstream = collector, operator = transform as suspend (Any?) -> Boolean)
                try {
                    source.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only this collector's own abort ends collection quietly; aborts owned by
                    // other collectors propagate.
                    if (e.owner !== whileCollector) throw e
                }
            }
            else -> {
                // Emits the transformed latest values of all flows
                val flows = upstream as Array<Flow<Any?>>
                // Nothing is emitted until every flow has produced at least one value.
                collector.combineInternal(flows, { null }) { values -> emit((transform as MenuStateCalculator)(values)) }
            }
        }
    }
}
