/*
 * Keeps the signed-in session (token, user info, avatar selection), the app language and a few
 * one-time flags in a Preferences DataStore, and mirrors session writes in in-memory StateFlows so
 * that observers see a login or logout at once, even when the disk write fails. Every read goes
 * through readPreference, which turns an IOException into empty preferences. Every write goes
 * through updatePreference, which reports IOException or SecurityException as false. Token saves
 * and session clears run under sessionMutex, and a failed one schedules a single background retry
 * under the same lock. The observe functions combine the stored value with the memory copy and the
 * logged-out flag, so that memory wins.
 */
package app.carpet

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.repository.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.repository.UserAvatarSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.PreferenceLogger
import java.io.IOException
import java.util.concurrent.CancellationException

object UserSessionStore {
    /**
     * SupervisorJob keeps one failed background write from cancelling the other launched jobs. The
     * handler logs any failure that escapes a job, and Dispatchers.IO keeps the disk work off the
     * caller's thread.
     */
    @JvmField
    internal val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error ->
            PreferenceLogger.error(error, "[DataStore] Background write failed")
        }
    )
    internal val json: Json = Json

    /** [json] as the Java loaders use it (b decodes a string). */
    @JvmField val ioDispatcher = sa.JsonCodec(json)

    // Serialises session writes (token save, session clear)
    private val sessionMutex = Mutex()
    /**
     * True from clearSession until a saveToken with isLogin. While it is true, the observers emit
     * null, token refreshes and user info saves are dropped, and pending retries skip their write.
     */
    internal val loggedOutState = MutableStateFlow(false)

    // Token kept in memory while persisting it is still pending
    internal val tokenState = MutableStateFlow<String?>(null)
    /**
     * JSON of the user info that saveUserInfo sets; observeUserInfo prefers it over the stored
     * text, and both logout and login clear it.
     */
    internal val userInfoState = MutableStateFlow<String?>(null)
    /**
     * Set only through avatarSelectionJson and cleared by clearSession; observeUserAvatarSelection
     * prefers it over the stored selection.
     */
    private val avatarSelectionState = MutableStateFlow<String?>(null)

    // Set on logout and on a new login; stored user info is then no longer used
    private val sessionReset = MutableStateFlow(false)

    /**
     * The preferencesDataStore delegate hands back one DataStore per file name. Callers always go
     * through applicationContext, so every read and write reaches the same instance.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_session")

    val uappConfirmKey = booleanPreferencesKey("uapp_confirm_20260824")
    val roomPrivacyConfirmKey = booleanPreferencesKey("room_privacy_confirm_20260824")
    val roomLocationPermissionKey = booleanPreferencesKey("room_location_permission_requested_20260824")
    val onboardingCompleteKey = booleanPreferencesKey("onboarding_complete")
    private val adoptionGreetingPendingKey = booleanPreferencesKey("adoption_greeting_pending")
    /**
     * JvmField exposes these keys as plain static fields to the Java code that reads them.
     */
    @JvmField val userTokenKey = stringPreferencesKey("user_token")
    @JvmField val userInfoKey = stringPreferencesKey("user_info")
    @JvmField val userAvatarSelectionKey = stringPreferencesKey("user_avatar_selection")
    @JvmField val lastLoginCellphoneKey = stringPreferencesKey("last_login_success_cellphone")
    @JvmField val floatingWindowPropsKey = stringPreferencesKey("floating_window_props")
    @JvmField val roomFurnitureCatalogHashKey = stringPreferencesKey("room_furniture_catalog_hash")
    @JvmField val roomFurnitureCatalogSyncKey = stringPreferencesKey("room_furniture_catalog_sync_key")
    @JvmField val appLanguageKey = stringPreferencesKey("app_language")

    @Volatile
    var sessionCache: SessionCache = SessionCache.EMPTY

    // Language in use; set from the stored app_language and read by the HTTP and socket clients.
    @JvmField
    @Volatile
    var appLanguageState: AppLanguage = AppLanguage.DEFAULT

    /**
     * currentLanguage and appLanguage both forward to appLanguageState, so all three names read
     * and write one field.
     */
    var currentLanguage: AppLanguage
        get() = appLanguageState
        set(value) {
            appLanguageState = value
        }

    private val backgroundMutex = Mutex()

    /**
     * Null means not yet known, and readUappConfirm then reads the disk; confirmUapp sets it to
     * true before its write is done.
     */
    @Volatile
    internal var cachedUappConfirm: Boolean? = null

    @Volatile
    private var uappConfirmJob: Job? = null

    @Volatile
    var cachedRoomPrivacyConfirm: Boolean? = null

    @Volatile
    var roomPrivacyConfirmJob: Job? = null

    @Volatile
    var cachedRoomLocationPermissionRequested: Boolean? = null

    @Volatile
    var roomLocationPermissionJob: Job? = null

    @Volatile
    private var clearPersistJob: Job? = null

    @Volatile
    private var tokenPersistJob: Job? = null

    /**
     * Memory state changes first, so every observer emits null at once whether or not the disk
     * clear succeeds. Cancelling the pending retries keeps an older token retry from writing the
     * token back after logout.
     */
    suspend fun clearSession(context: Context): Boolean {
        loggedOutState.value = true
        tokenState.value = null
        userInfoState.value = null
        avatarSelectionState.value = null
        sessionReset.value = true
        clearPersistJob?.cancel()
        clearPersistJob = null
        tokenPersistJob?.cancel()
        tokenPersistJob = null

        // The lock keeps this removal from interleaving with a saveToken or saveUserInfo;
        // logFailure is true, so a failed first attempt is logged.
        val cleared = sessionMutex.withLock {
            updatePreference(context, "clearUserSession", true) { preferences ->
                preferences.remove(userTokenKey)
                preferences.remove(userInfoKey)
                preferences.remove(userAvatarSelectionKey)
            }
        }

        // On failure one retry is scheduled with the application context. It writes only if the
        // session is still logged out, because a login in between sets loggedOutState to false and
        // also cancels this job.
        if (!cleared) {
            val appContext = context.applicationContext
            PreferenceLogger.warn("[DataStore] Session is logged out in memory; persist clear will retry")
            clearPersistJob = scope.launch {
                sessionMutex.withLock {
                    if (loggedOutState.value) {
                        updatePreference(appContext, "clearUserSession", false) { preferences ->
                            preferences.remove(userTokenKey)
                            preferences.remove(userInfoKey)
                            preferences.remove(userAvatarSelectionKey)
                        }
                    }
                }
            }
        }
        // Returns true even when only memory was cleared, since the in-memory logout is what
        // observers read.
        return true
    }

    fun observeAppLanguage(context: Context): Flow<String?> {
        return readPreference(context, "getAppLanguage").map { it[appLanguageKey] }
    }

    fun getRoomFurnitureCatalogSyncKey(context: Context): Flow<String?> {
        return readPreference(context, "getRoomFurnitureCatalogSyncKey").map { it[roomFurnitureCatalogSyncKey] }
    }

    fun getRoomFurnitureCatalogHash(context: Context): Flow<String?> {
        return readPreference(context, "getRoomFurnitureCatalogHash").map { it[roomFurnitureCatalogHashKey] }
    }

    fun observeFloatingWindowProps(context: Context): Flow<String?> {
        return readPreference(context, "getFloatingWindowProps").map { it[floatingWindowPropsKey] }
    }

    /** The stored app language (the default when none is); it is made the current one as it is emitted. */
    @Suppress("UNCHECKED_CAST")
    fun getAppLanguage(context: Context): Flow<AppLanguage> =
        WindowedFlow(ga.t_2.of(readPreference(context, "getAppLanguage")), 0) as Flow<AppLanguage>

    /** The saved floating window position and scale, decoded (null: none saved or unreadable). */
    @Suppress("UNCHECKED_CAST")
    fun getFloatingWindowProps(context: Context): Flow<FloatingWindowProps?> =
        WindowedFlow(ga.t_2.of(readPreference(context, "getFloatingWindowProps")), 1) as Flow<FloatingWindowProps?>

    /**
     * The cached flag wins when set. Otherwise a single read runs, with a missing key read as
     * false; a failed read gives empty preferences, so it also yields false.
     */
    suspend fun readUappConfirm(context: Context): Boolean {
        return cachedUappConfirm
            ?: readPreference(context, "getUAPPConfirm").map { it[uappConfirmKey] ?: false }.first()
    }

    fun observeUserAvatarSelection(context: Context): Flow<String?> {
        val preference = readPreference(context, "getUserAvatarSelection").map { it[userAvatarSelectionKey] }
        // combine emits once every source has a value: the StateFlows at once, the preference
        // after its first read. Logout gives null, and otherwise a memory selection beats the
        // stored one.
        return combine(preference, avatarSelectionState, loggedOutState) { stored, selected, loggedOut ->
            if (loggedOut) null else selected ?: stored
        }
    }

    /**
     * sessionReset is private and only ever set to true, so after the first logout or login in the
     * process the stored user_info is never used here. Only memoryInfo is, which stays null until
     * saveUserInfo runs. A previous account's stored info therefore stays hidden even if removing
     * it from disk failed.
     */
    fun observeUserInfo(context: Context): Flow<UserInfo?> {
        val preference = readPreference(context, "getUserInfo")
        return combine(preference, loggedOutState, sessionReset, userInfoState) { stored, loggedOut, reset, memoryInfo ->
            when {
                loggedOut -> null
                reset -> memoryInfo
                else -> memoryInfo ?: stored[userInfoKey]
            }
        }.map { text -> text?.let { runCatching { json.decodeFromString(UserInfo.Companion.serializer() as KSerializer<UserInfo>, it) }.getOrNull() } }
    }

    /**
     * A token still waiting to be persisted (tokenState) beats the stored one, and logout gives
     * null.
     */
    fun observeUserToken(context: Context): Flow<String?> {
        val preference = readPreference(context, "getUserToken").map { it[userTokenKey] }
        return combine(preference, tokenState, loggedOutState) { stored, memoryToken, loggedOut ->
            if (loggedOut) null else memoryToken ?: stored
        }
    }

    /**
     * Only an IOException becomes empty preferences. Other errors, cancellation included,
     * propagate. After that fallback emission the flow completes and stops following later
     * changes.
     */
    private fun readPreference(
        context: Context,
        operation: String
    ): Flow<Preferences> {
        val appContext = context.applicationContext
        return appContext.dataStore.data.catch { error ->
            if (error !is IOException) throw error
            PreferenceLogger.error(error, "[DataStore] $operation read failed")
            emit(emptyPreferences())
        }
    }

    /**
     * JvmName drops the module suffix that the JVM name of an internal member otherwise gets.
     */
    @JvmName("updatePreference")
    internal suspend fun updatePreference(
        context: Context,
        operation: String,
        logFailure: Boolean,
        transform: suspend (MutablePreferences) -> Unit
    ): Boolean {
        // Cancellation is rethrown so that callers' cancellation keeps working. IOException and
        // SecurityException become false, and any other error is rethrown.
        return try {
            val appContext = context.applicationContext
            appContext.dataStore.edit(transform)
            true
        } catch (error: Throwable) {
            when (error) {
                is CancellationException -> throw error
                is IOException,
                is SecurityException -> {
                    // Retries pass false, so a repeated failure is logged only by the first
                    // attempt.
                    if (logFailure) {
                        PreferenceLogger.error(error, "[DataStore] $operation write failed, keep current state")
                    }
                    false
                }
                else -> throw error
            }
        }
    }

    @JvmStatic
    suspend fun saveToken(context: Context, token: String, isLogin: Boolean): TokenSaveResult {
        // Holding the lock orders this save against clearSession and against other saves. After a
        // logout only a login may write a token, and a refresh returns REJECTED.
        return sessionMutex.withLock {
            if (loggedOutState.value && !isLogin) {
                PreferenceLogger.warn("[DataStore] Ignore token refresh after logout")
                return@withLock TokenSaveResult.REJECTED
            }

            // A login writes the token and drops the previous user's stored info in one edit, so
            // both land or neither does.
            val persisted = updatePreference(context, "saveUserToken", true) { preferences ->
                preferences[userTokenKey] = token
                if (isLogin) {
                    preferences.remove(userInfoKey)
                }
            }
            // This call's write, or its own retry, replaces any older pending token retry.
            tokenPersistJob?.cancel()
            tokenPersistJob = null

            // A login ends the logged-out state. It drops the memory user info, marks the reset
            // and cancels a pending clear retry, which would otherwise erase the new token.
            if (isLogin) {
                userInfoState.value = null
                sessionReset.value = true
                clearPersistJob?.cancel()
                clearPersistJob = null
                loggedOutState.value = false
            }

            // When the write lands, the memory copy is dropped and observers read the stored
            // token. Otherwise the token stays in memory and one retry is launched.
            if (persisted) {
                tokenState.value = null
                TokenSaveResult.PERSISTED
            } else {
                tokenState.value = token
                val appContext = context.applicationContext
                PreferenceLogger.warn("[DataStore] Token is active in memory; persistence will retry")
                tokenPersistJob = scope.launch {
                    sessionMutex.withLock {
                        // The retry writes only if no later save replaced the token and no logout
                        // happened. For example, clearSession sets tokenState to null, so the
                        // comparison fails.
                        if (tokenState.value == token && !loggedOutState.value) {
                            val saved = updatePreference(appContext, "saveUserToken", false) { preferences ->
                                preferences[userTokenKey] = token
                                if (isLogin) {
                                    preferences.remove(userInfoKey)
                                }
                            }
                            // The memory copy is dropped only on success. If the retry fails too,
                            // the token stays in memory and no further retry is scheduled here.
                            if (saved) {
                                tokenState.value = null
                            }
                        }
                    }
                }
                TokenSaveResult.MEMORY_ONLY
            }
        }
    }

    /** Opens the session's data store and reads it once, so later readers find it ready. */
    @JvmStatic
    suspend fun init(context: Context) {
        // A failed read yields empty preferences, so an IOException does not make init throw.
        readPreference(context, "init").first()
    }

    // Remembers the cellphone of the last successful login.
    suspend fun sync(context: Context, cellphone: String) {
        // The result is ignored; a failed write is only logged.
        updatePreference(context, "saveLastLoginCellphone", true) { preferences ->
            preferences[lastLoginCellphoneKey] = cellphone
        }
    }

    /**
     * The cache is set first, so readUappConfirm returns true at once. The pending retry held in
     * uappConfirmJob is cancelled, and the write launched here is not stored there.
     */
    fun confirmUapp(context: Context) {
        val appContext = context.applicationContext
        cachedUappConfirm = true
        uappConfirmJob?.cancel()
        uappConfirmJob = null
        scope.launch {
            updatePreference(appContext, "saveUAPPConfirm", true) { preferences ->
                preferences[uappConfirmKey] = true
            }
        }
    }

    /**
     * The encoding runs outside the lock. Under the lock a save made after logout is skipped, and
     * the memory value is set before the disk write, so observeUserInfo shows it even if the write
     * fails. The returned Job lets callers wait for it.
     */
    fun saveUserInfo(context: Context, info: UserInfo): Job {
        return scope.launch {
            val userInfo = json.encodeToString(UserInfo.Companion.serializer() as KSerializer<UserInfo>, info)
            sessionMutex.withLock {
                if (loggedOutState.value) return@withLock
                userInfoState.value = userInfo
                updatePreference(context, "saveUserInfo", true) { preferences ->
                    preferences[userInfoKey] = userInfo
                }
            }
        }
    }

    /** The stored preferences as a flow (read failures give empty preferences); operation names the read in the log. */
    fun preferenceFlow(context: Context, operation: String): Flow<Preferences> = readPreference(context, operation)

    /** The app's current language. */
    var appLanguage: AppLanguage
        get() = currentLanguage
        set(value) {
            // Writes land in appLanguageState through currentLanguage.
            currentLanguage = value
        }

    // The names the flag-persisting code (PersistFlagRetry.kt, RetryWithBackoff) uses for the
    // in-memory flags and their retry jobs.
    var roomLocationPermissionRequested: Boolean?
        get() = cachedRoomLocationPermissionRequested
        set(value) {
            // Each of these properties only forwards to the cached flag or retry job field above,
            // so writing through either name changes the same state.
            cachedRoomLocationPermissionRequested = value
        }

    var roomLocationPermissionRetryJob: Job?
        get() = roomLocationPermissionJob
        set(value) {
            roomLocationPermissionJob = value
        }

    var roomPrivacyConfirmed: Boolean?
        get() = cachedRoomPrivacyConfirm
        set(value) {
            cachedRoomPrivacyConfirm = value
        }

    var roomPrivacyConfirmRetryJob: Job?
        get() = roomPrivacyConfirmJob
        set(value) {
            roomPrivacyConfirmJob = value
        }

    var uappConfirmed: Boolean?
        get() = cachedUappConfirm
        set(value) {
            cachedUappConfirm = value
        }

    var uappConfirmRetryJob: Job?
        get() = uappConfirmJob
        set(value) {
            uappConfirmJob = value
        }

    /** The stored avatar selection, null when none is stored or it cannot be read. */
    fun observeAvatarSelection(context: Context): Flow<UserAvatarSelection?> =
        observeUserAvatarSelection(context).map { stored ->
            stored?.let {
                // Malformed stored JSON gives null instead of failing the flow.
                runCatching {
                    json.decodeFromString(UserAvatarSelection.Companion.serializer() as KSerializer<UserAvatarSelection>, it)
                }.getOrNull()
            }
        }

    /** Stores the avatar selection; returns whether the write succeeded. */
    suspend fun saveAvatarSelection(context: Context, selection: UserAvatarSelection): Boolean {
        // Unlike saveUserInfo, it takes no session lock, does not check the logged-out flag and
        // leaves the in-memory selection alone. While logged out, the observer still emits null.
        val encoded = json.encodeToString(UserAvatarSelection.Companion.serializer() as KSerializer<UserAvatarSelection>, selection)
        return updatePreference(context, "saveUserAvatarSelection", true) { preferences ->
            preferences[userAvatarSelectionKey] = encoded
        }
    }

    /** Saving is off while logged out: nothing is written then. */
    val isDisabled: Boolean
        get() = loggedOutState.value

    /**
     * The selection held in memory (as its JSON), which observeUserAvatarSelection prefers over
     * the stored one.
     */
    internal var avatarSelectionJson: String?
        get() = avatarSelectionState.value
        set(value) {
            // A non-null value is emitted over the stored selection until clearSession sets it
            // back to null.
            avatarSelectionState.value = value
        }

    /** The lock that serialises session writes (token saves, clears, user info). */
    internal val mutex: Mutex
        get() = sessionMutex

    /** The stored preferences as a flow, under the name the shell reads them with. */
    fun queryFlow(context: Context, operation: String): Flow<Preferences> = readPreference(context, operation)

    /** The pending room privacy write retry, under the name the shell cancels it with. */
    var pendingJob: Job?
        get() = roomPrivacyConfirmJob
        set(value) {
            // Another name for roomPrivacyConfirmJob, the same field roomPrivacyConfirmRetryJob
            // uses.
            roomPrivacyConfirmJob = value
        }
}
