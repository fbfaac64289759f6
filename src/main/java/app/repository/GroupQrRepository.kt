package app.repository

import android.content.Context
import app.realtime.RealtimeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob


class GroupQrRepository(
    private val context: Context,
    private val client: RealtimeClient,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Any exception or absent data returns null, so callers cannot tell a failure from no QR code.
     */
    companion object {
        /** Re-entry of the Java frame [FetchGroupQrCodeContinuation]. */
        @JvmStatic
        fun fetchGroupQrCode(repository: GroupQrRepository, frame: FetchGroupQrCodeContinuation): Any? =
            runFrame(frame) { repository.fetchGroupQrCode() }
    }

    suspend fun fetchGroupQrCode(): String? = try {
        client.api.getGroupQRCode().data?.qrCodeImageUrl
    } catch (e: Exception) {
        null
    }
}
