package androidx.lifecycle

import android.annotation.SuppressLint
import android.location.LocationListener
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import app.carpet.UserSessionStore
import app.chat.ChatMessageEntity
import app.network.dto.RoomFurnitureCatalogItemDto
import app.network.dto.RoomFurnitureCatalogSyncResponse
import app.network.dto.RoomFurnitureCategoryDto
import app.network.dto.RoomVectorDto
import app.network.dto.VipOrderResponse
import app.network.dto.VipPlanResponse
import app.realtime.RealtimeClient
import app.repository.AccountRepository
import app.repository.CarDrivingStateRepository
import app.repository.ChatRepository
import app.repository.Coroutines
import app.repository.IdleState
import app.repository.LocationProviders
import app.repository.RoomRepository
import app.repository.SensorDrivingDetector
import app.repository.VipStatus
import app.repository.VipStatusRepository
import app.repository.copy
import app.repository.getById
import app.repository.updateMessageContent
import com.ixtabex.carpet.car.CarSource
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarGearName
import com.ixtabex.carpet.data.network.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

// The members SuspendTaskRunner calls under its own names, handing on to what the repositories,
// the session store and the DTOs have.

// Kind 2: the car source's driving-state events.

fun CarDrivingStateRepository.carSource(): CarSource = carSource

// Kind 3: location driving detection with the motion fallback. The states go to the repository's
// publisher (SuspendTaskRunner's SidecarCardAccessMode).

/** How long the location detection waits for a first location before the motion fallback starts. */
private const val LOCATION_TIMEOUT_MS = 10_000L

/** The speed the motion fallback reports while the device moves (the moving threshold). */
private const val MOTION_SPEED = 2.5f

fun CarDrivingStateRepository.locationProviders(): LocationProviders = settings

/**
 * Sends a driving state (NEUTRAL, the location's speed) for each location with a speed, and
 * IdleState once no provider is enabled any more, until the producer is cancelled.
 */
@SuppressLint("MissingPermission")
suspend fun LocationProviders.streamLocations(producer: ProducerScope<Any?>) {
    val listener = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            if (location.hasSpeed()) {
                producer.trySend(CarDrivingState(CarGearName.NEUTRAL, location.speed))
            }
        }

        override fun onProviderDisabled(provider: String) {
            if (!isAnyProviderEnabled()) {
                producer.trySend(IdleState.instance)
            }
        }

        override fun onProviderEnabled(provider: String) = Unit
    }
    for (provider in LocationProviders.PROVIDERS) {
        if (isProviderEnabled(provider as String)) {
            locationManager?.requestLocationUpdates(provider, 1_000L, 0f, listener, Looper.getMainLooper())
        }
    }
    producer.awaitClose { locationManager?.removeUpdates(listener) }
}

/** Waits for the location timeout, then starts the motion fallback (cancelled by the first location). */
suspend fun CarDrivingStateRepository.awaitLocationTimeout(
    fallbackJob: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    callback: Coroutines,
) {
    delay(LOCATION_TIMEOUT_MS)
    Logger.warn("[CarDrivingStateRepository] No valid location for ${LOCATION_TIMEOUT_MS}ms; use motion fallback.")
    startFallback(fallbackJob, this, scope, callback, "location timeout")
}

/**
 * Starts the motion fallback unless one is already running, as SuspendTaskRunner.startMotionFallback
 * does (this file also builds while SuspendTaskRunner is left out of the build).
 */
private fun startFallback(
    fallbackJob: Ref.ObjectRef<Job?>,
    repository: CarDrivingStateRepository,
    scope: CoroutineScope,
    callback: Coroutines,
    reason: String,
) {
    if (fallbackJob.element?.isActive == true) return
    Logger.info("[CarDrivingStateRepository] Start motion fallback: $reason")
    fallbackJob.element = scope.launch { repository.runMotionFallback(callback) }
}

/** Publishes the motion detector's states (moving: 2.5 m/s, else 0, in NEUTRAL) until cancelled. */
suspend fun CarDrivingStateRepository.runMotionFallback(callback: Coroutines) {
    SensorDrivingDetector(context).movingStates().collect { moving ->
        callback.publish(CarDrivingState(CarGearName.NEUTRAL, if (moving) MOTION_SPEED else 0f))
    }
}

/**
 * The collector of the location states: a driving state stops the timeout and the motion
 * fallback and is published; IdleState (no provider left) starts the motion fallback.
 */
@Suppress("FunctionName")
fun LocationStateHandler(
    timeoutJob: Job,
    callback: Coroutines,
    fallbackJob: Ref.ObjectRef<Job?>,
    repository: CarDrivingStateRepository,
    scope: CoroutineScope,
): FlowCollector<Any?> = FlowCollector { value ->
    when (value) {
        is CarDrivingState -> {
            timeoutJob.cancel()
            fallbackJob.element?.cancel()
            fallbackJob.element = null
            callback.publish(value)
        }
        is IdleState -> {
            timeoutJob.cancel()
            startFallback(fallbackJob, repository, scope, callback, "location unavailable")
        }
    }
}

// Kind 4: marking an assistant turn as failed.

/** Runs [block] against the chat's local cache; false when the cache is off, failed, or the block says so. */
suspend fun ChatRepository.runWrite(action: String, block: suspend () -> Boolean): Boolean {
    var result = false
    val written = withLocalCache(action) { result = block() }
    return written && result
}

/**
 * Appends the error to the stored assistant message [turnId] (as failTurn does in memory) and sets
 * its error flag; false when the message is not stored.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ChatRepository.markTurnAsError(
    conversationId: String?,
    errorCode: String?,
    errorMessage: String?,
    turnId: String?,
): Boolean {
    val id = turnId ?: return false
    val stored = localStore.getById(id) ?: return false
    val error = listOfNotNull(errorCode, errorMessage).joinToString(" ")
    val content = if (stored.content.isEmpty()) "[$error]" else "${stored.content}\n\n[$error]"
    localStore.updateMessageContent(id, content, true)
    return true
}

/** Brings the in-memory copy of the message [turnId], if one is held, up to date with its stored row. */
@Suppress("UNUSED_PARAMETER")
suspend fun ChatRepository.notifyTurnUpdated(conversationId: String?, turnId: String?) {
    val id = turnId ?: return
    val stored: ChatMessageEntity = localStore.getById(id) ?: return
    updateMessage(id) { it.copy(content = stored.content, streaming = false, isError = stored.isError) }
}

// Kind 5: the account requests run side by side. The app's API has no seat-state or greeting
// request, so both report nothing.

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun AccountRepository.fetchSeatState(key: String?): Any? = null

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun AccountRepository.fetchGreeting(key: String?): Any? = null

// Kinds 6 and 7: the room furniture and its catalog sync.

val RoomRepository.apiClient: RealtimeClient get() = client

/** The room furniture with a token that may be missing; the request needs one. */
suspend fun Api.getRoomFurniture(authorization: String?, userId: String?) =
    getRoomFurniture(checkNotNull(authorization) { "no access token" }, userId)

suspend fun RoomRepository.loadCatalogHash(): String = getCatalogHash()

suspend fun RoomRepository.loadCatalogSyncKey(): String = getCatalogSyncKey()

suspend fun RoomRepository.loadAccessToken(): String? = readLocalState()

/** Appends the values joined by ',' and a closing '|'; a missing list counts as empty. */
fun RoomRepository.Companion.appendSignaturePart(builder: StringBuilder, values: List<*>?) {
    values.orEmpty().joinTo(builder, ",")
    builder.append('|')
}

/** The SHA-256 of [value] (UTF-8) as 64 lowercase hex digits. */
fun RoomRepository.Companion.digest(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** Stores the catalog hash and sync key of the last successful sync. */
fun RoomRepository.Companion.writeCatalogSyncState(preferences: MutablePreferences, hash: String, syncKey: String) {
    preferences[UserSessionStore.roomFurnitureCatalogHashKey] = hash
    preferences[UserSessionStore.roomFurnitureCatalogSyncKey] = syncKey
}

suspend fun UserSessionStore.edit(
    context: android.content.Context,
    operation: String,
    logFailure: Boolean,
    transform: suspend (MutablePreferences) -> Unit,
): Boolean = updatePreference(context, operation, logFailure, transform)

val RoomFurnitureCatalogSyncResponse.syncedCount: Int get() = totalItems

val RoomFurnitureCategoryDto.name: String get() = categoryName

// The catalog item's parts of the sync signature: the DTO's category code, prefab path, scale
// (x, z, y as width, depth, height) and position; it carries no price, flags, update time, tags,
// colours or materials, so those parts are null or empty.

val RoomFurnitureCatalogItemDto.categoryId: String get() = categoryCode

val RoomFurnitureCatalogItemDto.modelUrl: String? get() = prefabPath

val RoomFurnitureCatalogItemDto.width: Double? get() = localScale?.x

val RoomFurnitureCatalogItemDto.depth: Double? get() = localScale?.z

val RoomFurnitureCatalogItemDto.height: Double? get() = localScale?.y

val RoomFurnitureCatalogItemDto.placement: RoomVectorDto? get() = position

val RoomFurnitureCatalogItemDto.price: Int? get() = null

val RoomFurnitureCatalogItemDto.rotatable: Boolean? get() = null

val RoomFurnitureCatalogItemDto.stackable: Boolean? get() = null

val RoomFurnitureCatalogItemDto.updatedAt: String? get() = null

val RoomFurnitureCatalogItemDto.tags: List<String> get() = emptyList()

val RoomFurnitureCatalogItemDto.colors: List<String> get() = emptyList()

val RoomFurnitureCatalogItemDto.materials: List<String> get() = emptyList()

// The VIP snapshot (the last kind): the same requests as VipStatusRepository.fetchVipSnapshot.

fun UserSessionStore.tokenFlow(context: android.content.Context): Flow<String?> = observeUserToken(context)

val VipStatusRepository.apiClient: RealtimeClient get() = client

/** Clears the stored status (and its expiry timer). */
fun VipStatusRepository.clearStatus() = clearExpiryJob()

suspend fun VipStatusRepository.fetchStatus(token: String): VipStatus? = fetchVipStatus(token)

val VipStatus.isActive: Boolean get() = vip

// The elements of the orders and plans lists (raw lists of the response DTOs), by field name;
// an order has no plan name, auto-renew flag or expiry time.

val Any?.orderId: String get() = (this as VipOrderResponse).orderId

val Any?.planId: String get() = (this as VipOrderResponse).planId

val Any?.planName: String? get() = (this as VipOrderResponse).let { null }

val Any?.amount: Int get() = (this as VipOrderResponse).amountCents

val Any?.status: String get() = (this as VipOrderResponse).status

val Any?.autoRenew: Boolean get() = (this as VipOrderResponse).let { false }

val Any?.createdAt: String? get() = (this as VipOrderResponse).createdAt

val Any?.expiresAt: String? get() = (this as VipOrderResponse).let { null }

val Any?.id: String get() = (this as VipPlanResponse).id

val Any?.price: Int get() = (this as VipPlanResponse).priceCents

val Any?.name: String get() = (this as VipPlanResponse).name
