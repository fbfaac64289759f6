/*
 * Bundles several unrelated suspending tasks behind one function object: it picks a body by the
 * integer kind and reads that body's inputs back from six captured slots by casting. The tasks
 * cover running a block while a lifecycle is started, forwarding car driving state into a channel,
 * location-based driving detection with a motion fallback, marking a chat turn as failed, fetching
 * two account values at once, loading or syncing room furniture data, and building a VIP snapshot.
 * Each constructor fills the slots in its own layout, so a kind works only when it is built with
 * the constructor that puts its values where its branch reads them. The companion's fallback
 * starter shares a job holder with the location task, so it does not launch a second fallback
 * while the held one is active.
 */
package androidx.lifecycle

import app.network.dto.CommonResponse
import app.network.dto.RoomFurnitureCatalogResponse
import app.network.dto.RoomFurnitureCatalogSyncRequest
import app.network.dto.RoomFurnitureCatalogSyncResponse
import app.network.dto.VipOrdersResponse
import app.network.dto.VipPlansResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import logging.Logger as AppLog
import app.repository.AccountRepository
import app.repository.CarDrivingStateForwarder
import app.repository.CarDrivingStateRepository
import app.repository.ChatRepository
import app.repository.LocationStateHandler
import app.repository.RegisteredState
import app.repository.DrivingState as ReportedState
import app.repository.RoomRepository
import app.repository.Coroutines as SidecarCardAccessMode
import app.repository.VipOrderRecord
import app.repository.VipPlan
import app.repository.VipSnapshot
import app.repository.VipStatusRepository
import app.carpet.UserSessionStore
import java.util.concurrent.CancellationException

/**
 * Suspending task bodies selected by [taskKind]; the captured values depend on the kind.
 */
class SuspendTaskRunner private constructor(
    private val taskKind: Int,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
    private val capturedArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves every slot except capturedArg null, which matches kind 2 and the VIP branch, since
     * those bodies read only capturedArg.
     */
    constructor(taskKind: Int, capturedArg: Any?) : this(taskKind, null, null, null, null, capturedArg)

    /**
     * Fixes kind 0 and places the lifecycle in thirdValue, the scope in fourthValue and the block
     * in capturedArg, the slots that branch casts back.
     */
    constructor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(0, null, null, lifecycle, scope, block)

    /**
     * Fills only fourthValue and capturedArg, the layout read by kinds 1, 3, 5 and 7; unlike the
     * primary constructor, the kind comes last here.
     */
    constructor(fourthValue: Any?, capturedArg: Any?, taskKind: Int) :
        this(taskKind, null, null, null, fourthValue, capturedArg)

    /**
     * Fills all five value slots, the layout kinds 4 and 6 read, where secondValue and capturedArg
     * carry strings.
     */
    constructor(
        firstValue: Any?,
        secondValue: String?,
        thirdValue: Any?,
        fourthValue: Any?,
        capturedArg: String?,
        taskKind: Int,
    ) : this(taskKind, firstValue, secondValue, thirdValue, fourthValue, capturedArg)

    /**
     * The result type depends on the kind: Unit, the receiver, a Pair, an API response, a Boolean
     * or a VipSnapshot; the receiver is used as a producer or coroutine scope only by kinds 2, 3
     * and 5.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (taskKind) {
            0 -> {
                val lifecycle = thirdValue as Lifecycle
                // A lifecycle that is already destroyed gets no observer and no launch, and the
                // call returns at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                val scope = fourthValue as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val block = capturedArg as suspend CoroutineScope.() -> Unit
                // Shared by reference with the observer, so whatever job it stores there can be
                // cancelled by the finally block once this coroutine stops waiting.
                val launchedJob = Ref.ObjectRef<Job?>()
                var observer: LifecycleEventObserver? = null
                try {
                    // Suspends until the observer resumes it; the block runs while the lifecycle is STARTED.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startWorkEvent = Lifecycle.Event.ON_START
                        // ON_START and ON_STOP are the pair passed to the observer as the events
                        // that start and cancel the work.
                        val cancelWorkEvent = Lifecycle.Event.ON_STOP
                        val mutex = Mutex()
                        val repeatObserver = LifecycleRepeatObserver(
                            startWorkEvent,
                            launchedJob,
                            scope,
                            cancelWorkEvent,
                            continuation,
                            mutex,
                            block
                        )
                        // Recorded before addObserver, so the finally block can unregister it even
                        // when cancellation arrives during the suspension.
                        observer = repeatObserver
                        lifecycle.addObserver(repeatObserver)
                    }
                } finally {
                    // Runs both on resume and on cancellation; the running job is cancelled first,
                    // then the observer is removed so no later event can launch the block again.
                    launchedJob.element?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }

            1 -> {
                for (element in fourthValue as List<*>) {
                    // No element of this list can be handled: any element makes the call fail.
                    if (element != null) throw ClassCastException()
                    throw NullPointerException()
                }
                // Reached only for an empty list, which returns the receiver unchanged; for
                // example, a list holding null throws NullPointerException and a list holding any
                // object throws ClassCastException.
                receiver
            }

            2 -> {
                val repository = capturedArg as CarDrivingStateRepository
                @Suppress("UNCHECKED_CAST")
                val producer = receiver as ProducerScope<Any?>
                // The receiver is the channel flow's producer, and the listener forwards later
                // driving state changes into it.
                val listener = CarDrivingStateForwarder(producer)
                try {
                    val registration = repository.carSource().addDrivingStateListener(listener)
                    // The registration result goes out first, so a collector sees it before any
                    // driving state value.
                    producer.send(RegisteredState(registration))
                    // With no signal the channel is closed right away and the flow ends; otherwise
                    // the current state is sent and the coroutine waits until the collector
                    // cancels it.
                    if (registration.hasAnySignal) {
                        val state = repository.carSource().getDrivingState()
                        producer.send(ReportedState(state))
                        awaitCancellation()
                    }
                    // awaitCancellation never returns normally, so this close is reached only when
                    // the registration reports no signal.
                    producer.close()
                } finally {
                    // Removal runs on both paths; a SecurityException or other RuntimeException
                    // here is only logged, so a cleanup failure does not replace the cancellation
                    // or error already in flight.
                    try {
                        repository.carSource().removeDrivingStateListener(listener)
                    } catch (e: SecurityException) {
                        AppLog.warn("[CarDrivingStateRepository] Failed to remove driving state listener: ${e.message}")
                    } catch (e: RuntimeException) {
                        AppLog.warn("[CarDrivingStateRepository] Failed to remove driving state listener: ${e.message}")
                    }
                }
                Unit
            }

            3 -> {
                val repository = fourthValue as CarDrivingStateRepository
                val callback = capturedArg as SidecarCardAccessMode
                val scope = receiver as CoroutineScope
                val fallbackJob = Ref.ObjectRef<Job?>()
                // The timeout coroutine runs in the same scope, alongside the location collection
                // below, and shares fallbackJob with the handler and startMotionFallback.
                val timeoutJob = scope.launch {
                    repository.awaitLocationTimeout(fallbackJob, scope, callback)
                }
                try {
                    val locationProviders = repository.locationProviders()
                    // Location updates stream through a channel flow, and distinctUntilChanged
                    // drops consecutive equal values before the handler sees them.
                    channelFlow<Any?> { locationProviders.streamLocations(this) }
                        .distinctUntilChanged()
                        .collect(LocationStateHandler(timeoutJob, callback, fallbackJob, repository, scope))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so stopping the scope does not count as a location
                    // failure and does not start the fallback.
                    throw e
                } catch (e: Throwable) {
                    AppLog.warn("[CarDrivingStateRepository] Location driving detection failed: ${e.message}")
                    // The timeout is cancelled because the fallback starts at once with the reason
                    // "location error".
                    timeoutJob.cancel()
                    startMotionFallback(fallbackJob, repository, scope, callback, "location error")
                }
                Unit
            }

            4 -> {
                val chatRepository = firstValue as ChatRepository
                val conversationId = secondValue as String?
                val turnId = thirdValue as String?
                val errorCode = fourthValue as String?
                val errorMessage = capturedArg as String?
                val marked = chatRepository.runWrite("mark assistant turn as error") {
                    // The write goes through runWrite with a label, and its Boolean result decides
                    // whether listeners are told about the turn.
                    chatRepository.markTurnAsError(conversationId, errorCode, errorMessage, turnId)
                }
                if (marked) {
                    // A failed or empty write sends no update notification.
                    chatRepository.notifyTurnUpdated(conversationId, turnId)
                }
                Unit
            }

            5 -> {
                val accountRepo = fourthValue as AccountRepository
                val key = capturedArg as String?
                val scope = receiver as CoroutineScope
                // Both fetches start at once in the receiver's scope; awaiting them in order still
                // yields a Pair of seat state and greeting.
                val seatState = scope.async { accountRepo.fetchSeatState(key) }
                val greeting = scope.async { accountRepo.fetchGreeting(key) }
                val seatStateResult = seatState.await()
                Pair(seatStateResult, greeting.await())
            }

            6 -> {
                val roomId = firstValue as String?
                if (roomId == secondValue as String?) {
                    return thirdValue as CommonResponse<*>?
                }
                val api = (fourthValue as RoomRepository).apiClient.api
                api.getRoomFurniture(capturedArg as String?, roomId)
            }

            7 -> {
                val catalog = fourthValue as RoomFurnitureCatalogResponse
                val categories = catalog.categories
                // The value named roomId here is the catalog's catalogVersion, trimmed into the
                // signature and sent as the first field of the sync request.
                val roomId = catalog.catalogVersion
                val catalogHash = catalog.catalogHash
                val roomRepository = capturedArg as RoomRepository
                val hash = catalogHash.trim()
                // A hash that trims to blank, for example "  ", returns false before any
                // signature, storage or network work.
                if (hash.isBlank()) {
                    return false
                }
                // Signature of the whole catalog; its digest tells whether the server already has it.
                val builder = StringBuilder()
                builder.append(roomId.trim())
                builder.append('|')
                builder.append(catalogHash.trim())
                builder.append('|')
                // Categories and items are sorted by id, so the same content delivered in a
                // different order yields the same signature and digest.
                for (category in categories.sortedBy { it.id }) {
                    builder.append("category:")
                    builder.append(category.id)
                    builder.append('|')
                    builder.append(category.name)
                    builder.append('|')
                    builder.append(category.sortOrder)
                    builder.append(';')
                    for (item in category.items.sortedBy { it.id }) {
                        builder.append("item:")
                        builder.append(item.id)
                        builder.append('|')
                        builder.append(item.categoryId)
                        builder.append('|')
                        builder.append(item.name)
                        builder.append('|')
                        builder.append(item.modelUrl)
                        builder.append('|')
                        builder.append(item.thumbnailUrl)
                        builder.append('|')
                        builder.append(item.width)
                        builder.append('|')
                        builder.append(item.depth)
                        builder.append('|')
                        builder.append(item.height)
                        builder.append('|')
                        builder.append(item.price)
                        builder.append('|')
                        builder.append(item.placement)
                        builder.append('|')
                        builder.append(item.rotatable)
                        builder.append('|')
                        builder.append(item.stackable)
                        builder.append('|')
                        builder.append(item.sortOrder)
                        builder.append('|')
                        builder.append(item.updatedAt)
                        builder.append('|')
                        RoomRepository.appendSignaturePart(builder, item.tags)
                        RoomRepository.appendSignaturePart(builder, item.colors)
                        RoomRepository.appendSignaturePart(builder, item.materials)
                        builder.append(';')
                    }
                }
                val signature = builder.toString()
                val syncKey = RoomRepository.digest(signature)
                // Returns true without a network call only when both the stored hash and the
                // stored sync key match; a change in any item field alters the digest and forces a
                // resync even if the hash is unchanged.
                if (roomRepository.loadCatalogHash() == hash) {
                    if (roomRepository.loadCatalogSyncKey() == syncKey) {
                        return true
                    }
                }
                // Without a stored access token the sync is skipped and reported as not done.
                val token = roomRepository.loadAccessToken() ?: return false
                val response = roomRepository.apiClient.api.syncRoomFurnitureCatalog(
                    token,
                    RoomFurnitureCatalogSyncRequest(roomId, hash, categories)
                ) as CommonResponse<*>
                // A non-200 code or a null payload counts as failure and leaves the stored state
                // alone, so the next call tries again.
                if (response.code != 200 || response.data == null) {
                    AppLog.warn("[RoomRepository] sync catalog failed: ${response.message}")
                    return false
                }
                // The hash and sync key are saved only after a successful response, which is what
                // lets the shortcut above return true next time.
                UserSessionStore.edit(roomRepository.context, "saveRoomFurnitureCatalogSyncState", true) { preferences ->
                    RoomRepository.writeCatalogSyncState(preferences, hash, syncKey)
                }
                // Only the first 12 characters of the sync key are logged.
                AppLog.info(
                    "[RoomRepository] catalog sync done: hash=" + hash +
                        " synced=" + (response.data as RoomFurnitureCatalogSyncResponse).syncedCount +
                        " syncKey=" + syncKey.take(12)
                )
                true
            }

            else -> {
                val vipRepository = capturedArg as VipStatusRepository
                val empty = emptyList<Any>()
                // The token is read once from the first value the session flow emits.
                val token = UserSessionStore.tokenFlow(vipRepository.context).first()
                // Without a token the cached VIP status is cleared and an empty snapshot with no
                // status is returned.
                if (token == null) {
                    vipRepository.clearStatus()
                    return VipSnapshot(null, empty, empty)
                }
                val status = vipRepository.fetchStatus(token)
                // The plans call is not wrapped in runCatching, so its exception leaves this
                // branch, while an orders failure below is only logged.
                val plansResponse = vipRepository.apiClient.api.getVipPlans(token) as CommonResponse<*>
                // Orders are fetched only for an active status; an exception, a non-200 code or
                // missing data all give an empty list.
                val orders = if (status == null || !status.isActive) {
                    empty
                } else {
                    val result = runCatching {
                        vipRepository.apiClient.api.getVipOrders(token) as CommonResponse<*>
                    }
                    result.exceptionOrNull()?.let { error ->
                        AppLog.warn("[VipRepository] Failed to load VIP orders for membership card: ${error.message}")
                    }
                    val ordersResponse = result.getOrNull()?.takeIf { it.code == 200 }
                    (ordersResponse?.data as VipOrdersResponse?)?.orders?.map { order ->
                        VipOrderRecord(
                            order.orderId,
                            order.planId,
                            order.planName,
                            order.amount,
                            order.status,
                            order.autoRenew,
                            order.createdAt,
                            order.expiresAt
                        )
                    } ?: empty
                }
                // Plan data is used only with code 200; any other code or null data gives an empty
                // list of plans.
                val plans = (plansResponse.data as VipPlansResponse?)
                    ?.takeIf { plansResponse.code == 200 }
                    ?.plans
                    ?.map { plan -> VipPlan(plan.id, plan.price, plan.name) }
                    ?: empty
                VipSnapshot(status, plans, orders)
            }
        }
    }

    companion object {
        /** Starts the motion based fallback unless one is already running. */
        @JvmStatic
        fun startMotionFallback(
            fallbackJob: Ref.ObjectRef<Job?>,
            repository: CarDrivingStateRepository,
            scope: CoroutineScope,
            callback: SidecarCardAccessMode,
            reason: String,
        ) {
            // A held job that has completed or been cancelled is replaced with a new launch; only
            // an active one blocks the start.
            val job = fallbackJob.element
            if (job != null && job.isActive) {
                return
            }
            AppLog.info("[CarDrivingStateRepository] Start motion fallback: $reason")
            fallbackJob.element = scope.launch { repository.runMotionFallback(callback) }
        }
    }
}
