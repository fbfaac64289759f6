package app.main

import app.dialog.PaymentDialog
import app.repository.DailyDiamondRewardClaim
import app.repository.PaymentOrder
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.MainShellActivity
import com.yimengai.bulu.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The shell's collectors of MainViewModel flows (the kinds of MainShellActionHandler): 0 daily
 * diamond reward toast, 1 diary locale, 2 driving flag to the bear, 3 event toast, else the
 * payment dialog of a VIP order.
 */
class ShellCollector(private val activity: MainShellActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val claim = value as DailyDiamondRewardClaim
                val messageRes = if (claim.alreadyClaimed) R.string.app_shop_daily_diamond_already
                else R.string.app_shop_daily_diamond_success
                Toaster.show(activity.getString(messageRes, claim.rewardDiamonds))
            }
            1 -> activity.updateDiaryLocale()
            2 -> activity.chatController.setDriving(value as Boolean)
            3 -> activity.showEventMessage(value as MainEvent)
            else -> {
                val viewModel = activity.getMainViewModel()
                val dialog = PaymentDialog(
                    activity.lifecycleScope.coroutineContext, value as PaymentOrder,
                    viewModel::pollPaymentStatus, viewModel::onPaymentPaid
                )
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        }
    }
}

/**
 * The shell's state actions (the kinds of ShellCheckinCoroutine): 0 daily check-in state, 1 energy
 * in the top bar, 2 diamond balance in the bottom bar, 3 starts kinds 10 and 11 of ShellCoroutine.
 */
class ShellStateAction(private val activity: MainShellActivity, private val kind: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        (ShellCheckinCoroutine(activity, null, kind) as suspend (Any?) -> Unit).invoke(value)
    }
}
