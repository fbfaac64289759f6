/*
 * Loads the user's energy account from the backend and caches it in a state flow that observers
 * read. refreshAccount reads the current auth token, sends a GET, unwraps the server envelope and
 * publishes only successful data. clear resets the cache to null. Any failure returns null and
 * leaves the cached value unchanged.
 */
package app.repository

import android.content.Context
import auth.authTokenFlow
import com.yimengai.bulu.BuildConfig
import http.await
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import timber.log.Timber as Logger2
import app.realtime.RealtimeClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class EnergyRepository(
    private val context: Context,
    private val apiClient: RealtimeClient
) {
    /**
     * ignoreUnknownKeys lets the envelope decode even when the server sends fields the model does
     * not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val _account = MutableStateFlow<EnergyAccount?>(null)
    val account: StateFlow<EnergyAccount?> = _account.asStateFlow()

    /** A session that ended: its energy account goes with it, until the next account's refresh. */
    fun clear() {
        _account.value = null
    }

    suspend fun refreshAccount(): EnergyAccount? {
        val token = authTokenFlow(context).first()
        // A null or empty token returns before any network call.
        if (token.isNullOrEmpty()) {
            Logger2.w("[EnergyRepo] refresh skipped: no token")
            return null
        }

        // trimEnd keeps a single slash before "v1" when the configured base already ends with '/'.
        val url = BuildConfig.API_BASE_URL.trimEnd('/') + "/v1/energy/account"
        val request = Request.Builder()
            .url(url.toHttpUrl())
            .header("Authorization", token)
            .get()
            .build()
        val httpResponse = apiClient.client.newCall(request).await()
        // use closes the response on every branch. The body is read before the status check so
        // that error bodies can be logged. A non-2xx status or a parse failure yields null, which
        // the elvis turns into an early return.
        val response = httpResponse.use {
            val bodyStr = it.body?.string() ?: ""
            if (!it.isSuccessful) {
                Logger2.w("[EnergyRepo] http ${it.code}: $bodyStr")
                null
            } else {
                runCatching { json.decodeFromString(ServerEnvelope.Companion.serializer() as kotlinx.serialization.KSerializer<ServerEnvelope>, bodyStr) }
                    .onFailure { error -> Logger2.w(error, "[EnergyRepo] parse fail body=$bodyStr") }
                    .getOrNull()
            }
        } ?: return null
        // A missing envelope code counts as success, so only an explicit code other than 200
        // rejects the result.
        if (response.code != null && response.code != 200) {
            Logger2.w("[EnergyRepo] code=${response.code} msg=${response.message}")
            return null
        }

        // Only non-null data replaces the cached account. Null data returns null and keeps the
        // previous value.
        response.data?.let {
            _account.value = it
            return it
        }
        return null
    }
}
