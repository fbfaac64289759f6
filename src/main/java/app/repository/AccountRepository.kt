/*
 * Handles a user's account against the remote API and the local session store: phone sign-in with
 * an SMS cooldown, token refresh, profile fetch and caching, username and feedback updates, and
 * logout. Each call reads the current token from UserSessionStore, calls client.api and, on a code
 * of 200, writes results back through UserSessionStore, whose flows feed loggedIn and
 * observeSession. The only state shared across calls is the countdown flow, which requestSmsCode
 * starts and signInWithPhone clears. Background work, such as profile fetches after a rename or
 * refresh and the countdown loop, runs in one scope whose SupervisorJob keeps one failed child
 * from cancelling the others.
 */
package app.repository

import android.content.Context
import app.carpet.TokenSaveResult as SessionResult
import app.carpet.UserSessionStore
import app.network.dto.UserInfoResponse
import app.network.dto.FeedbackRequest
import app.network.dto.LoginRequest
import app.network.dto.PatchUserInfoRequest
import app.network.dto.SMSRequest
import app.realtime.RealtimeClient
import app.ui.SwitchFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger2

class AccountRepository(
  @JvmField
  internal val context: Context,
  internal val client: RealtimeClient
) {

  @JvmField val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
  /**
   * Seconds left before another SMS code may be requested; 0 or less means a request is allowed.
   */
  private val countdown = MutableStateFlow(0)
  /**
   * The same scope as above, used only to run the countdown loop.
   */
  private val countdownFlow = scope

  /**
   * A new SwitchFlow wrapping the token flow is built on every read of this property.
   */
  val sessionState: SwitchFlow
    get() = SwitchFlow(5, UserSessionStore.observeUserToken(context))

  @JvmField
  val countdownRef: StateFlow<Int> = countdown

  /**
   * A null token and an empty token both count as no session.
   */
  suspend fun hasSessionToken(): Boolean = !UserSessionStore.observeUserToken(context).first().isNullOrEmpty()

  /**
   * A cached profile with a non-blank createdAt counts as complete and is returned without a
   * request; otherwise the server is asked, and every failure path returns the cache, which may be
   * null.
   */
  suspend fun getUserInfo(): UserInfo? {
    val cached = UserSessionStore.observeUserInfo(context).first()
    if (cached?.createdAt?.isNotBlank() == true) return cached

    val token = UserSessionStore.observeUserToken(context).first() ?: return cached
    return try {
      val response = client.api.getUserInfo(token)
      val user = response.data?.let { toUserInfo(it) }
      if (user != null) {
        saveUser(user)
      } else {
        cached
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Logger2.logMessage("[AccountRepository] Failed to get user info: $e")
      cached
    }
  }

  /**
   * Merges the fetched profile with the stored one before writing: if the server sent a blank
   * createdAt, for example "", while the cache holds a value, the cached value is kept.
   */
  suspend fun saveUser(user: UserInfo): UserInfo {
    val existing = UserSessionStore.observeUserInfo(context).first()
    val info = UserInfo.`copy$default`(user, null, user.createdAt.ifBlank { existing?.createdAt.orEmpty() }, null, 129)
    // join waits until the write finishes, so a read right after this call returns the saved
    // profile.
    UserSessionStore.saveUserInfo(context, info).join()
    return info
  }

  /**
   * Returns false with no token or a non-200 code; exceptions from the API call are not caught
   * here and reach the caller.
   */
  suspend fun submitFeedback(feedback: FeedbackContent): Boolean {
    val token = UserSessionStore.observeUserToken(context).first() ?: return false
    val response = client.api.sendFeedback(
      token,
      FeedbackRequest(
        feedback.types.joinToString(","),
        feedback.content
      )
    )
    if (response.code != 200) {
      Logger2.logMessage("[AccountRepository] Failed to submit feedback: ${response.message}")
      return false
    }
    return true
  }

  suspend fun updateUsername(username: String): Boolean {
    val token = UserSessionStore.observeUserToken(context).first() ?: return false
    val response = client.api.patchUserInfo(
      token,
      PatchUserInfoRequest(username)
    )
    if (response.code != 200) {
      Logger2.logMessage("[AccountRepository] Failed to update username: ${response.message}")
      return false
    }
    // On success the local profile is patched in place instead of being fetched again.
    val user = UserSessionStore.observeUserInfo(context).first()
    if (user == null) {
      // No local profile yet: fetch it from the server in the background
      scope.launch { fetchAndSaveUser(token) }
    } else {
      UserSessionStore.saveUserInfo(context, UserInfo.`copy$default`(user, null, null, username, 17)).join()
    }
    return true
  }

  suspend fun requestSmsCode(phone: String): Boolean {
    // While a cooldown runs, no request is sent and false is returned.
    if (countdown.value > 0) {
      return false
    }
    val response = client.api.requestSMS(SMSRequest(phone))
    if (response.code != 200) {
      Logger2.logMessage("[AccountRepository] Failed to get SMS code: ${response.message}")
      return false
    }
    // The cooldown starts only after the server accepts the request, so a failed send can be
    // retried at once.
    countdown.value = 60
    // Count the resend cooldown down once per second
    countdownFlow.launch {
      // Each pass waits one second and subtracts one, so starting from 60 the value reaches 0
      // after about 60 seconds and the loop ends.
      while (countdown.value > 0) {
        delay(1000)
        countdown.value = countdown.value - 1
      }
    }
    return true
  }

  /**
   * Has three outcomes: null when no token is stored, false when the server or the store rejects
   * the refresh, and true once the new token is saved.
   */
  suspend fun refreshToken() : Boolean? {
    val token = UserSessionStore.observeUserToken(context).first() ?: return null
    val response = client.api.refreshToken(token)
    if (response.code != 200 || response.data == null) {
      Logger2.logMessage("[AccountRepository] Failed to refresh token: ${response.message}")
      return false
    }
    val accessToken = response.data.token
    if (UserSessionStore.saveToken(context, accessToken, false) == SessionResult.REJECTED) {
      return false
    }
    // The profile is refetched with the new token in the background; the result does not wait for
    // it.
    scope.launch { fetchAndSaveUser(accessToken) }
    return true
  }

  /** Fetches and saves the profile in the background; a failure other than cancellation is only logged. */
  private suspend fun fetchAndSaveUser(token: String) {
    try {
      val fetched = client.api.getUserInfo(token).data?.let { toUserInfo(it) }
      if (fetched != null) saveUser(fetched)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Logger2.logMessage("[AccountRepository] Failed to get user info: $e")
    }
  }

  // Re-entries of Java frames whose functions the account code does not have (purchases, the shop
  // and friends are other repositories' work).
  @Suppress("UNUSED_PARAMETER")
  fun purchase(planId: String?, payType: String?, frame: PurchaseContinuation): Any? = noFrameTarget("AccountRepository.purchase")

  @Suppress("UNUSED_PARAMETER")
  fun rechargeDiamonds(frame: RechargeContinuation): Any? = noFrameTarget("AccountRepository.rechargeDiamonds")

  @Suppress("UNUSED_PARAMETER")
  fun restoreSession(frame: RestoreContinuation): Any? = noFrameTarget("AccountRepository.restoreSession")

  @Suppress("UNUSED_PARAMETER")
  fun getVipStatus(frame: StatusContinuation): Any? = noFrameTarget("AccountRepository.getVipStatus")

  @Suppress("UNUSED_PARAMETER")
  fun searchFriend(query: String?, frame: RoomContinuation): Any? = noFrameTarget("AccountRepository.searchFriend")

  @Suppress("UNUSED_PARAMETER")
  fun loadShop(userId: String?, frame: ShopLoadContinuation): Any? = noFrameTarget("AccountRepository.loadShop")

  /**
   * Returns true only when the server answers 200 and reports needAdoption as false; a missing
   * data body also gives false.
   */
  suspend fun completeAdoption(): Boolean {
    val token = UserSessionStore.observeUserToken(context).first() ?: return false
    val response = client.api.completeAdoption(token)
    if (response.code != 200) {
      Logger2.logMessage("[AccountRepository] Failed to complete adoption: ${response.message}")
      return false
    }
    return response.data?.needAdoption == false
  }

  suspend fun signInWithPhone(phone: String, code: String): Any {
    val response = client.api.login(LoginRequest(phone, code))
    if (response.code != 200 || response.data == null) {
      Logger2.logMessage("[AccountRepository] Failed to login: ${response.message}")
      // The response code is matched against ErrorCode entries; a code with no matching entry, for
      // example an unknown one, becomes ErrorCode.Unexpected.
      return ErrorResult(
        ErrorCode.entries.firstOrNull { it.code == response.code } ?: ErrorCode.Unexpected,
        response.message
      )
    }

    val dto = response.data
    val result = UserSessionStore.saveToken(context, dto.accessToken, true)
    if (result == SessionResult.REJECTED) {
      Logger2.logMessage("[AccountRepository] Login session was rejected")
      return ErrorResult(ErrorCode.Unexpected, "Login session could not be activated")
    }
    // The phone number is passed to the store only after the token save has been accepted.
    UserSessionStore.sync(context, phone)
    // A successful login ends the SMS cooldown, so a new code can be requested right away.
    countdown.value = 0
    // A first login (isFirst == 1) always also sets the second flag, even when needAdoption is
    // false; the last flag reports that the session was kept in memory only.
    return SuccessResult(
      dto.isFirst == 1,
      dto.needAdoption || dto.isFirst == 1,
      result == SessionResult.MEMORY_ONLY
    )
  }

  /**
   * Returns whatever clearSession reports; any failure other than cancellation is logged and
   * turned into false.
   */
  suspend fun clearLocalSession() : Boolean {
    return try {
      UserSessionStore.clearSession(context)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Logger2.logException(e, "[AccountRepository] Failed to clear local session")
      false
    }
  }


  // The server's profile as stored locally; absent text fields become empty, the nickname falls
  // back to nick_name.
  private fun toUserInfo(response: UserInfoResponse): UserInfo = UserInfo(
    response.avatar.orEmpty(),
    response.birthday.orEmpty(),
    response.city.orEmpty(),
    response.country.orEmpty(),
    response.createdAt.orEmpty(),
    response.gender,
    response.language.orEmpty(),
    response.nickname.orEmpty().ifEmpty { response.nicknameAlt.orEmpty() },
    response.province.orEmpty(),
    response.mobile.orEmpty(),
    response.uid.orEmpty(),
  )

  /** The user's profile: the cached one when complete, otherwise fetched. */
  suspend fun fetchUserInfo(): UserInfo? = getUserInfo()

  /** True while a token is stored, i.e. while the user is logged in. */
  val loggedIn: Flow<Boolean>
    get() = UserSessionStore.observeUserToken(context).map { !it.isNullOrEmpty() }.distinctUntilChanged()

  /** The logged-in session (user id and token), null while logged out. */
  fun observeSession(): Flow<UserSession?> =
    combine(UserSessionStore.observeUserToken(context), UserSessionStore.observeUserInfo(context)) { token, info ->
      if (token.isNullOrEmpty()) null else UserSession(info?.uid.orEmpty(), token)
    }
}

/** Who is logged in: the user's uid and the token the requests carry. */
data class UserSession(val userId: String, val token: String)
