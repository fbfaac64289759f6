package androidx.lifecycle

import app.bear.DefaultBearModel
import app.carpet.UserSessionStore
import app.floating2.FloatingLive2dManager
import app.repository.ErrorResult
import app.repository.SuccessResult
import app.repository.completeAdoption
import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.MainShellActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Kind 12: signs in with the phone and SMS code typed into MainShellActivity's login gate. The gate
 * closes when the saved token shows up; a refused login shows the server's message, a new user's
 * adoption is completed and greeted. Kind 11: the floating avatar's restart once the window's
 * Live2D framework is up: the saved window position and scale come back, the avatar becomes the
 * view's model and the equipped dress loads into it. (Kind 14, AvatarDialog's save, is not written
 * here.)
 */
class j0_2(
    private val owner: Any,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form without a second capture (kind 11: the floating avatar's restart). */
    constructor(owner: Any, first: Any?, continuation: Any?, kind: Int) : this(owner, first, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 11) {
            val manager = first as FloatingLive2dManager
            UserSessionStore.getFloatingWindowProps(manager.context).first()?.let { manager.restoreProps(it) }
            manager.live2dModel?.live2dView?.setUserModel(owner as DefaultBearModel)
            manager.loadEquippedModel()
            return
        }
        val activity = owner as MainShellActivity
        val repo = activity.getMainViewModel().accountRepo
        val result = repo.signInWithPhone(first as String, second as String)
        if (result is ErrorResult) {
            Toaster.show(result.message)
        } else if (result is SuccessResult) {
            repo.completeAdoption(result)
        }
    }
}
