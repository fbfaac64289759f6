package app.repository

import android.content.Context
import app.realtime.RealtimeClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob


class GroupQrRepository(
    private val context: Context,
    private val client: RealtimeClient,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Any failure other than cancellation, or absent data, returns null, so callers cannot tell a failure from no QR code.
     */
    companion object {
        /** Re-entry of the Java frame [FetchGroupQrCodeContinuation]. */
        @JvmStatic
        fun fetchGroupQrCode(repository: GroupQrRepository, frame: FetchGroupQrCodeContinuation): Any? =
            runFrame(frame) { repository.fetchGroupQrCode() }
    }

    suspend fun fetchGroupQrCode(): String? = try {
        client.api.getGroupQRCode().data?.qrCodeImageUrl
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
