package app.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.player.binding.ConfirmDialogBinding
import app.repository.DisplayMode
import app.repository.OrderType
import app.repository.PaymentOrder
import app.repository.PaymentStatus
import app.segment.QrMatrixEncoder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.yimengai.bulu.R
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a payment order's code_url as a QR code drawn from [QrMatrixEncoder], counts down to the
 * order's expire_at and polls the order status through [pollPayment]. A paid status runs [onPaid]
 * with the order and closes the dialog; expiry or a closed, expired or canceled status shows the
 * expired text and stops the polling. A failed poll shows the network text and polls again.
 */
class PaymentDialog(
    coroutineContext: CoroutineContext,
    @JvmField val order: PaymentOrder,
    private val pollPayment: suspend (PaymentOrder) -> PaymentStatus?,
    private val onPaid: (PaymentOrder) -> Unit,
) : FullscreenDialogFragment(), CountdownOwner {

    private val scope = CoroutineScope(coroutineContext + SupervisorJob())

    /** Content views; the countdown and status lambdas write through these. */
    @JvmField var views: PaymentViews? = null

    private var finished = false

    /** The tag the shell shows this dialog under. */
    @JvmField val v0: String = javaClass.simpleName

    /** Shows the dialog in [manager] under [tag] (DialogFragment.show). */
    fun f0(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)

    override fun bindDialogContent(binding: ConfirmDialogBinding) {
        super.bindDialogContent(binding)
        binding.titleText.text = order.title ?: getString(
            if (order.scene == OrderType.VIP_AUTO_RENEW_SIGN) R.string.app_vip_auto_renew_sign_title else R.string.app_shop_recharge_title
        )
        binding.confirmButton.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
    }

    override fun createContentView(): View {
        val context = requireContext()
        val qrImage = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(QR_SIZE_DP), dpToPx(QR_SIZE_DP))
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // A waiting order has no code to scan; only the texts show.
        if (order.displayMode == DisplayMode.QR) {
            qrImage.setImageBitmap(qrBitmap(order.codeUrl))
        } else {
            qrImage.visibility = View.GONE
        }
        val countdownText = TextView(context).apply { gravity = Gravity.CENTER }
        val statusText = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(qrImage)
            addView(countdownText)
            addView(statusText)
        }
        views = PaymentViews(qrImage, countdownText, statusText)
        startCountdown()
        startPolling()
        return root
    }

    private fun startCountdown() {
        val expiresAtMillis = order.expireAt?.let {
            try {
                OffsetDateTime.parse(it).toInstant().toEpochMilli()
            } catch (e: Exception) {
                null
            }
        } ?: return
        scope.launch { CountdownTicker(expiresAtMillis, this@PaymentDialog)(this) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun startPolling() {
        scope.launch(Dispatchers.IO) {
            while (isActive && !finished) {
                val status = try {
                    pollPayment(order)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (status == null) {
                    withContext(Dispatchers.Main, PaymentStatusLambda(this@PaymentDialog, null, 2) as suspend CoroutineScope.() -> Any?)
                } else {
                    withContext(Dispatchers.Main) { applyPaymentStatus(status) }
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCountdownTick(remainingMillis: Long) {
        if (finished) {
            return
        }
        scope.launch(Dispatchers.Main.immediate, block = PaymentCountdownCoroutine(remainingMillis, this, null) as suspend CoroutineScope.() -> Unit)
        if (remainingMillis <= 0L) {
            scope.launch(Dispatchers.Main.immediate, block = PaymentStatusLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Applies one polled status on the Main thread. */
    @Suppress("UNCHECKED_CAST")
    fun applyPaymentStatus(status: PaymentStatus) {
        if (finished) {
            return
        }
        when {
            status.paid -> {
                finished = true
                scope.coroutineContext.cancelChildren()
                onPaid(order)
                scope.launch(Dispatchers.Main.immediate, block = PaymentStatusLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            status.isTerminal -> showStatus(this, status)
            else -> views?.messageView?.text = ""
        }
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val QR_SIZE_DP = 260
        private const val QR_BITMAP_PX = 512
        private const val QUIET_ZONE_MODULES = 4
        private const val POLL_INTERVAL_MS = 3_000L

        /**
         * Ends the dialog's waiting for a status that will not change any more: stops polling and
         * the countdown, hides the code and shows the expired text.
         */
        @JvmStatic
        fun showStatus(dialog: PaymentDialog, status: PaymentStatus) {
            if (dialog.finished || status.paid) {
                return
            }
            dialog.finished = true
            dialog.scope.coroutineContext.cancelChildren()
            val views = dialog.views ?: return
            views.qrImage.visibility = View.INVISIBLE
            views.content.text = dialog.getString(R.string.app_payment_countdown_expired)
            views.messageView.text = ""
        }

        /** Draws the code with a light quiet zone, each module a whole number of pixels. */
        private fun qrBitmap(content: String): Bitmap {
            val matrix = QrMatrixEncoder.encode(content, ErrorCorrectionLevel.M)
            val modules = matrix.width + QUIET_ZONE_MODULES * 2
            val scale = maxOf(1, QR_BITMAP_PX / modules)
            val size = modules * scale
            val pixels = IntArray(size * size) { Color.WHITE }
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    if (matrix.get(x, y).toInt() != 1) {
                        continue
                    }
                    val left = (x + QUIET_ZONE_MODULES) * scale
                    val top = (y + QUIET_ZONE_MODULES) * scale
                    for (dy in 0 until scale) {
                        val row = (top + dy) * size + left
                        pixels.fill(Color.BLACK, row, row + scale)
                    }
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }
    }
}
