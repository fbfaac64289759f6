/*
 * Runs one dialog request as a suspend block. It casts dialog, first and second to the types its
 * kind expects, so a mismatched combination fails with ClassCastException. Any kind other than 0
 * and 1 is handled as the login request. Kinds 0 and 1 turn a failed call into a null nickname or
 * an unsent result. They still rethrow CancellationException, so a cancelled dialog stops its work
 * instead of touching its views. The block always returns Unit.
 */
package app.dialog

import app.binding.UsernameBindingBase
import app.repository.ErrorResult
import app.repository.FeedbackContent
import app.repository.SuccessResult
import app.repository.completeAdoption
import com.hjq.toast.Toaster
import com.yimengai.bulu.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The dialogs' requests, chosen by [kind]: 0 puts the saved nickname into the username field of
 * EditUsernameDialog, 1 submits the feedback of FeedbackDialog, 2 signs in with the phone and SMS
 * code of LoginDialogFragment (a new user's adoption is completed and greeted).
 */
class DialogCoroutine(
    private val dialog: Any,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /** The form without the second argument, as EditUsernameDialog builds its load (kind 0). */
    constructor(dialog: Any, first: Any?, continuation: Any?, kind: Int) : this(dialog, first, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val owner = dialog as EditUsernameDialog
                val binding = first as UsernameBindingBase
                val nickname = try {
                    owner.accountRepository.getUserInfo()?.nickname
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // Only an empty field is filled, so text typed meanwhile stays.
                if (!nickname.isNullOrEmpty() && binding.usernameEdit.text.isNullOrEmpty()) {
                    binding.usernameEdit.setText(nickname)
                    // Moves the cursor past the inserted nickname; a five-character name puts it
                    // at offset 5, so typing continues after it.
                    binding.usernameEdit.setSelection(binding.usernameEdit.length())
                }
            }
            1 -> {
                val owner = dialog as FeedbackDialog
                // feedbackState holds the submit function as a raw Function2, and this cast
                // restores its suspend type.
                val submit = owner.feedbackState as suspend (FeedbackContent) -> Boolean
                val sent = try {
                    // The arguments are swapped: second, a String, becomes FeedbackContent's first
                    // argument, and first, a list, its second.
                    submit(FeedbackContent(second as String, first as ArrayList<*>))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    false
                }
                // Only a successful submit closes the dialog. On failure it stays open, so the
                // user can send again.
                if (sent) {
                    Toaster.show(owner.requireContext().getString(R.string.app_settings_dialog_feedback_submit_success))
                    owner.dismiss()
                } else {
                    Toaster.show(owner.requireContext().getString(R.string.app_settings_dialog_feedback_submit_fail))
                }
            }
            else -> {
                val owner = dialog as LoginDialogFragment
                val phone = first as String
                // Unlike kinds 0 and 1, this call is not wrapped in try. An exception from
                // signInWithPhone propagates, and only an ErrorResult is shown as a toast.
                when (val result = owner.accountRepository.signInWithPhone(phone, second as String)) {
                    is SuccessResult -> {
                        // A null loginAnalytics only skips the tracking; adoption, the callback
                        // and dismissal still run.
                        if (result.isRegister) owner.loginAnalytics?.trackSignup(phone) else owner.loginAnalytics?.trackLogin(phone)
                        owner.accountRepository.completeAdoption(result)
                        owner.onLoginSuccess.invoke()
                        owner.dismiss()
                    }
                    is ErrorResult -> Toaster.show(result.message)
                }
            }
        }
        return Unit
    }
}
