package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs a dialog's requests in the dialog's scope; [running] is true while one of them runs, so the
 * dialog can disable its buttons meanwhile.
 */
class TaskTracker(private val scope: CoroutineScope) {
    private val count = MutableStateFlow(0)
    private val runningState = MutableStateFlow(false)

    @JvmField
    val running: StateFlow<Boolean> = runningState.asStateFlow()

    fun launch(block: suspend (CoroutineScope) -> Any?): Job = scope.launch {
        runningState.value = count.updateAndGet(1) > 0
        try {
            block(this)
        } finally {
            runningState.value = count.updateAndGet(-1) > 0
        }
    }

    private fun MutableStateFlow<Int>.updateAndGet(delta: Int): Int {
        update { it + delta }
        return value
    }
}
