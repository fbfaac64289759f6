package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block SwitchFlow kind 3 runs in a flowScope: it collects source into collector, so the
 * collection and any children it starts end with that scope. continuation is unused (null at the
 * only call site); kind 6 is that call's kind.
 */
class FlowScopeTask(
    val source: Flow<Any?>,
    val collector: FlowCollector<Any?>,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(collector)
    }
}
