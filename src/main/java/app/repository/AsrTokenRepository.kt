/*
 * Supplies an ASR credential and fetches a new one over HTTP only when the cached one is missing
 * or expired according to AsrCredential.isExpired. getToken first reads the @Volatile cache
 * without locking. It then checks the cache again under a Mutex, so callers queued behind a fetch
 * reuse its result instead of fetching again. fetchToken turns a failed status, an unparseable
 * body or absent data into IllegalStateException, which leaves the cache untouched.
 */
package app.repository

import a2.Strings as CacheKeys
import app.realtime.RealtimeClient
import http.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import logging.Logger2
import okhttp3.Request

class AsrTokenRepository(
    private val apiClient: RealtimeClient,
) {

    /**
     * ignoreUnknownKeys tolerates extra server fields, and coerceInputValues substitutes defaults
     * for invalid values such as null in a non-null field that has a default.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
    private val tokenMutex = Mutex()
    @Volatile private var cachedToken: AsrCredential? = null

    suspend fun getToken(): AsrCredential {
        val cached = cachedToken
        if (cached != null && !AsrCredential.isExpired(cached)) return cached
        return tokenMutex.withLock {
            val c = cachedToken
            // This is the second check: another caller may have refreshed the cache while this one
            // waited for the lock.
            if (c != null && !AsrCredential.isExpired(c)) return@withLock c
            val fresh = fetchToken()
            // This is reached only on success; an exception skips the store, and withLock still
            // releases the Mutex.
            cachedToken = fresh
            fresh
        }
    }

    /** Re-entry of the Java frame [FetchTokenContinuation]. */
    fun fetchToken(frame: FetchTokenContinuation): Any? = runFrame(frame) { fetchToken() }

    private suspend fun fetchToken(): AsrCredential {
        val url = CacheKeys.join(com.yimengai.bulu.BuildConfig.API_BASE_URL.trimEnd('/'), "/v1/asr/token")
        Logger2.info("[AsrToken] fetch → $url")
        val request = Request.Builder().url(url).get().build()
        apiClient.client.newCall(request).await().use { resp ->
            val raw = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) {
                throw IllegalStateException("ASR token http ${resp.code}: $raw")
            }
            val parsed = runCatching { json.decodeFromString(ServerEnvelope3.Companion.serializer() as kotlinx.serialization.KSerializer<ServerEnvelope3>, raw) }.getOrElse { e ->
                throw IllegalStateException("ASR token parse fail: ${e.message} body=$raw")
            }
            val data = parsed.data ?: throw IllegalStateException("ASR token empty data: $raw")
            return AsrCredential(
                data.expireTime,
                data.token,
                data.appKey,
            )
        }
    }

}
