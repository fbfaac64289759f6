/*
 * Submits feedback through the account repository and reports the outcome twice: once as the
 * Boolean return value and once as a success or failure event on results.
 */
package app.main

import androidx.lifecycle.ViewModel
import app.repository.AccountRepository
import app.repository.FeedbackContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

class FeedbackViewModel(val accountRepo: AccountRepository) : ViewModel() {

    /**
     * With no replay and one buffer slot that drops the oldest event, emit never suspends. An
     * event sent while nobody collects is lost.
     */
    val mutableResults = MutableSharedFlow<FeedbackEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    val results: SharedFlow<FeedbackEvent> = mutableResults

    init {
        Mutex()
    }

    suspend fun submitFeedback(content: FeedbackContent): Boolean {
        val success = try {
            accountRepo.submitFeedback(content)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a failed
            // submission.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[SettingsViewModel] Failed to submit feedback.")
            // Any other exception counts as a failure and still emits the failure event.
            false
        }

        if (success) {
            mutableResults.emit(FeedbackEvent.FEEDBACK_SUBMIT_SUCCESS)
        } else {
            mutableResults.emit(FeedbackEvent.FEEDBACK_SUBMIT_FAILED)
        }
        return success
    }
}
