/*
 * Holds two coroutine bodies picked by kind, and reuses the same fields with a different meaning
 * for each. For kind 0, label is refreshVisit, visit is the RoomSource, result is the trigger and
 * target is roomUserId. It loads a room: it resets the view model, marks loading, and may record
 * the current visit. It then fetches a catalog for backend sources, picks a snapshot by source,
 * and either applies the snapshot or handles a missing one. For kind 1, label is notify, visit is
 * an IntRef counter, result is the value and target is the coordinator; it writes the value into a
 * DataStore write scope.
 */
package app.room

import com.yimengai.bulu.R

import app.event.RoomEvents
import app.log.Logger

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.WriteScope
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RoomLoadLambda private constructor(
    val kind: Int,
    val label: Boolean,
    val visit: Any?,
    val result: Any?,
    private val target: Any?,
    private val receiver: Any?
) {
    constructor(
        viewModel: RoomViewModel,
        refreshVisit: Boolean,
        source: RoomSource,
        roomUserId: String?,
        trigger: RoomLoadTrigger
    ) : this(0, refreshVisit, source, trigger, roomUserId, viewModel)

    constructor(
        counter: Ref.IntRef,
        store: InterProcessCoordinator,
        value: Any?,
        notify: Boolean
    ) : this(1, notify, counter, value, store, null)

    /**
     * scope is ignored by kind 0; for every other kind it must be a WriteScope.
     */
    suspend fun run(scope: Any?) {
        when (kind) {
            0 -> loadRoom()
            else -> writeValue(scope as WriteScope<Any?>)
        }
    }

    private suspend fun loadRoom() {
        val viewModel = receiver as RoomViewModel
        val source = visit as RoomSource
        val roomUserId = target as String?
        val trigger = result as RoomLoadTrigger
        val tracker = viewModel.interactionTracker
        val uiState = viewModel.uiState
        // Tears down the previous room's effects and session before the new load begins.
        viewModel.pendingRoomSwitch = false
        viewModel.stopRoomEffects()
        viewModel.resetSession("room_switch", true)
        uiState.update {
            it.copy(
                isLoading = true,
                visitRefreshRequired = false,
                visitRefreshUserId = null,
                isRefreshing = false
            )
        }
        viewModel.clearSelection()
        // The visit is recorded only when refreshVisit is set, visitUserId is non-null and the
        // mode is VISIT.
        if (label) {
            val state = uiState.value
            val visitUserId = state.visitUserId
            if (visitUserId != null && state.roomMode == RoomMode.VISIT) {
                viewModel.lastVisitUserId = visitUserId
                RoomEvents.recordVisit(visitUserId)
            }
        }
        viewModel.refreshDerivedState()
        tracker.reset()
        // Only BACKEND sources fetch a catalog. Other sources pass a null catalog to
        // applyRoomData.
        val catalog = if (source != RoomSource.BACKEND) null else viewModel.fetchCatalog(roomUserId)
        // Ordinal 0 loads from the repository, 1 reuses the cached snapshot, 2 has none.
        val snapshot = when (source.ordinal) {
            0 -> {
                val repository = viewModel.roomRepository
                // The repository fetch runs on the IO dispatcher.
                withContext(Dispatchers.IO) { repository.fetchRoomSnapshot(roomUserId) }
            }
            1 -> viewModel.cachedSnapshot
            2 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // A missing snapshot is handled in one of two ways. A visit click with a non-blank
        // roomUserId gets a visit-refresh error state; everything else, such as a visit click with
        // "", goes to failRoomLoad.
        if (snapshot == null) {
            if (trigger == RoomLoadTrigger.VISIT_CLICK && roomUserId != null && !roomUserId.isBlank()) {
                // Drops the cached snapshot and visit data and cancels the pending visit job, so
                // nothing from the failed visit survives.
                viewModel.cachedSnapshot = null
                viewModel.cachedVisitData = null
                viewModel.visitJob?.cancel(null)
                viewModel.visitJob = null
                viewModel.stopRoomEffects()
                viewModel.resetSession("visit_snapshot_load_failed", true)
                viewModel.pendingRoomSwitch = false
                viewModel.refreshDerivedState()
                tracker.reset()
                val message = viewModel.context.getString(R.string.app_room_error_visit_refresh_required)
                Logger.info("[RoomViewModel] visit snapshot load failed: roomUserId=$roomUserId")
                RoomEvents.showMessage(-1, message)
                // Leaves edit mode, closes the shop, clears the selection and room data, and keeps
                // roomUserId so the visit can be refreshed.
                uiState.update {
                    viewModel.withDerivedState(
                        it.copy(
                            isLoading = false,
                            visitRefreshRequired = true,
                            visitRefreshUserId = roomUserId,
                            isEditMode = false,
                            isShopOpen = false,
                            selectedFurnitureId = null,
                            draggingFurniture = null,
                            roomData = null,
                            errorMessage = message,
                            isRefreshing = false
                        )
                    )
                }
                return
            }
            viewModel.failRoomLoad("room_data_load_failed")
            return
        }
        // The snapshot is cached only when its room owner differs from the current user.
        if (snapshot.roomUserId != snapshot.currentUserId) {
            viewModel.cachedSnapshot = snapshot
        }
        viewModel.applyRoomData(snapshot, catalog)
    }

    private suspend fun writeValue(scope: WriteScope<Any?>) {
        val store = target as InterProcessCoordinator
        val counter = visit as Ref.IntRef
        // The counter receives the new version before the write, so the caller holds the version
        // even if writeData throws.
        counter.element = store.incrementAndGetVersion()
        // writeData itself throws IllegalStateException("This scope has already been closed.")
        // when the scope is closed.
        scope.writeData(result)
        if (label) {
            // A null value logs hash 0.
            Logger.info("[DataStore] wrote version=${counter.element} hash=${result?.hashCode() ?: 0}")
        }
    }
}
