package app.shell

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that hands each value on: kind 1 sends it into a producer scope, kind 3 emits it into
 * a LiveData scope.
 */
class FlowRelay(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            (target as ProducerScope<Any?>).send(value)
        } else {
            (target as LiveDataScope<Any?>).emit(value)
        }
    }
}
