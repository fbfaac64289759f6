/*
 * Loads one page of chat history from the server with the stored user token and returns the
 * decoded data, or null when any step fails. It reads the token once, builds a GET request with a
 * limit and an optional before_id, decodes the response envelope, then branches on the envelope
 * code. A 4003 code causes one token refresh through the account repository and then one recursive
 * retry with retryOnExpire set to false, so the retry cannot loop.
 */
package app.repository

import android.content.Context
import logging.Logger as Logger2
import http.await
import app.di2.ScopedProvider
import app.realtime.RealtimeClient
import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class ChatHistoryRepo(
    private val context: Context,
    private val apiClient: RealtimeClient,
    private val accountRepoLazy: ScopedProvider<AccountRepository>
) {
    suspend fun fetchHistory(
        beforeId: Long?,
        limit: Int,
        retryOnExpire: Boolean
    ): app.network.dto.ChatHistoryData? {
        // first() reads only the current token; a missing or empty token ends the call with null
        // before any request is sent.
        val token = UserSessionStore.observeUserToken(context).first()
        if (token.isNullOrEmpty()) {
            Logger2.log.warn("[ChatHistory] no token, skip fetch")
            return null
        }
        // Trimming the trailing slash keeps the path from getting a double slash when the
        // configured base ends with '/'.
        val base = com.yimengai.bulu.BuildConfig.API_BASE_URL.trimEnd('/')
        val url = "$base/v1/chat/history".toHttpUrl().newBuilder().apply {
            addQueryParameter("limit", limit.toString())
            // For example, limit 20 and beforeId 150 give ?limit=20&before_id=150; a null beforeId
            // leaves out before_id.
            if (beforeId != null) addQueryParameter("before_id", beforeId.toString())
        }.build()
        val req = Request.Builder().url(url).header("Authorization", token).get().build()
        // use closes the response after the body is read. An HTTP failure and a parse failure both
        // yield null, and the elvis then returns null from the whole function.
        val json = apiClient.client.newCall(req).await().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) {
                Logger2.log.warn("[ChatHistory] http ${resp.code}: $body")
                null
            } else {
                runCatching {
                    jsonParser.decodeFromString(ServerEnvelope2.Companion.serializer() as kotlinx.serialization.KSerializer<ServerEnvelope2>, body)
                }.onFailure { e ->
                    Logger2.log.error(e, "[ChatHistory] parse fail body=$body")
                }.getOrNull()
            }
        } ?: return null

        val code = json.code
        return when {
            code == 4003 && retryOnExpire -> {
                Logger2.log.info("[ChatHistory] 4003 detected, refreshing token and retrying...")
                // Any exception thrown by refreshToken is treated the same as a false result.
                val ok = runCatching {
                    accountRepoLazy.get().refreshToken()
                }.getOrDefault(false) == true

                if (ok) {
                    fetchHistory(beforeId, limit, retryOnExpire = false)
                } else {
                    Logger2.log.warn("[ChatHistory] refresh token failed, give up")
                    null
                }
            }
            // An envelope without a code counts as success, just like code 200.
            code == null || code == 200 -> json.data
            else -> {
                Logger2.log.warn("[ChatHistory] code=$code msg=${json.message}")
                null
            }
        }
    }
    /**
     * ignoreUnknownKeys lets extra fields in the envelope pass without failing the decode.
     */
    private val jsonParser: Json = Json { ignoreUnknownKeys = true }
}
