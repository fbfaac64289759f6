package app.dialog

/** Collects the retrieve-button state of LoginDialogFragment (kind 0) into its loginMode. */
class LifecycleAwareFlowCollector(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val dialog: LoginDialogFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        dialog.loginMode.value = state
    }
}

/**
 * Collects the SMS countdown of LoginDialogFragment (kind 1): once a countdown ran, the button
 * offers to send the code again.
 */
class AccountStateAction(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val dialog: LoginDialogFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(count: Any?) {
        if ((count as Int) > 0) {
            dialog.agreementChecked = true
        }
    }
}
