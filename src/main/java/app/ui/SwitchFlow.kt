/*
 * Implements Flow with a collect behaviour chosen by kind, where source is an upstream flow, a
 * single value or a builder block. The secondary constructor fixes kind 2, so a block passed alone
 * behaves like flow { }. Kinds 0, 4 and the default forward their upstream through IndexedSink
 * with index 0, 1 or 12.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.dialog.FlowScopeTask
import app.dialog.TransformFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.flowScope
import java.io.Serializable
import kotlin.coroutines.coroutineContext

class SwitchFlow(val kind: Int, val source: Any?) : Flow<Any?> {

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(2, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(IndexedSink(collector, 0))
            // Emits source once and completes; a source that is not Serializable fails the cast.
            1 -> collector.emit(source as Serializable)
            2 -> {
                // Runs the builder block against a context-checking collector, like flow { }
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            // FlowScopeTask collects inside flowScope, so coroutines it launches end before
            // collect returns.
            3 -> flowScope(FlowScopeTask(source as Flow<Any?>, collector, null, 6) as suspend CoroutineScope.() -> Unit)
            4 -> (source as TransformFlow).collect(IndexedSink(collector, 1))
            else -> (source as Flow<Any?>).collect(IndexedSink(collector, 12))
        }
    }
}
