package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The feedback dialog's submit button (kind 0): enabled while an option is chosen or text is
 * entered and no submission runs (ConditionCoroutine 0 decides), updated on every change.
 */
class ShopRechargeListener(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val dialog: FeedbackDialog
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val canSubmit = ConditionCoroutine(4, null, kind) as suspend (Any?, Any?, Any?) -> Any?
        combine(dialog.selectedOptions, dialog.feedbackText, dialog.loadingState.running) { options, text, busy ->
            canSubmit(options, text, busy)
        }.collect { enabled ->
            dialog.requireBinding().confirmButton.isEnabled = enabled as Boolean
        }
    }
}
