/*
 * Starts a speech-recognition dialog for one session generation: it fetches a token, waits out any
 * cooldown, then asks the NLS client to start. Each write to repository state is gated on
 * generation matching the repository's sessionId, so a run from an older session leaves the newer
 * one alone. Failures reset state to IDLE, clear prepared and stopDialogPending, and emit a
 * localized error.
 */
package app.repository

import com.yimengai.bulu.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

class StartDialogCoroutine(
        private val repository: AsrRepository,
        private val generation: Long,
        private val dialogFlag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val credential = this.repository.tokenRepo.getToken()
            // Remaining cooldown in milliseconds, clamped at zero; for example, a cooldownUntil
            // 1500 ms ahead gives a 1500 ms delay, and a past time gives none.
            val max = (this.repository.cooldownUntil - System.currentTimeMillis()).coerceAtLeast(0L)
            if (max > 0L) {
                delay(max)
            }
            startWith(credential)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (this.generation == this.repository.sessionId) {
                Logger.error(e, "[AsrRepo] token fetch failed")
                this.repository.stateFlow.value = AsrState.IDLE
                this.repository.prepared = false
                this.repository.stopDialogPending = false
                this.repository._error.tryEmit(
                        this.repository.context.getString(R.string.app_asr_error_auth_failed, e.message ?: "unknown"))
            }
        } finally {
            // Only the current generation clears startJob, so a stale run cannot drop a newer
            // job's reference.
            if (this.generation == this.repository.sessionId) {
                this.repository.startJob = null
            }
        }
    }

    private fun startWith(credential: AsrCredential) {
        // Also requiring PREPARING drops a start whose session was reset during the token fetch or
        // cooldown.
        if (this.generation != this.repository.sessionId || this.repository.stateFlow.value != AsrState.PREPARING) {
            Logger.debug("[AsrRepo] discard stale preparation generation=" + this.generation)
            return
        }
        // The generation is checked again after start returns, since the session may have moved on
        // meanwhile.
        if (this.repository.nlsClient.start(credential, this.dialogFlag) && this.generation == this.repository.sessionId) {
            this.repository.stopDialogPending = true
            Logger.debug("[AsrRepo] startDialog accepted, wait SDK activity")
            this.repository.onSdkSessionActive("start-accepted")
        } else if (this.generation == this.repository.sessionId) {
            this.repository.stateFlow.value = AsrState.IDLE
            this.repository.prepared = false
            this.repository.stopDialogPending = false
            this.repository._error.tryEmit(this.repository.context.getString(R.string.app_asr_error_start_failed))
        }
    }
}
