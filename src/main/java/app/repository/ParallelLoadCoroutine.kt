/*
 * Loads four parts of a room at once in the caller's scope and waits for all of them before
 * building RoomLoadParts. A base load, a move snapshot fetch and two equipped-dress lookups run
 * side by side. The casts at the end assume each task returns the matching type.
 */
package app.repository

import app.repository.parallelBaseLoad as l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.repository.AnyResponse as CommonResponse

class ParallelLoadCoroutine(
        private val snapshotKey: String,
        private val dressKey: String,
        private val baseResult: CommonResponse,
        private val repository: RoomRepository,
        private val roomId: String
) {
    suspend fun load(scope: CoroutineScope): RoomLoadParts {
        // The block comes from parallelBaseLoad, built from this loader's keys, base result and
        // room; its last two arguments are passed as they stand.
        val baseDeferred = scope.async(block = l0_2(this.snapshotKey, this.dressKey, this.baseResult, this.repository, this.roomId, null, 6))
        val snapshotDeferred = scope.async { RoomMoveFetchCoroutine(repository, roomId, snapshotKey, 2).invoke() }
        val dressDeferred = scope.async { RoomMoveFetchCoroutine(repository, roomId, dressKey, 0).invoke() }
        // Equal keys share the same request
        val snapshotDressDeferred = if (this.snapshotKey == this.dressKey) {
            // Awaiting this deferred twice below returns the same result without a second lookup.
            dressDeferred
        } else {
            scope.async { RoomMoveFetchCoroutine(repository, roomId, snapshotKey, 1).invoke() }
        }
        // Every task is already running, so awaiting them in order only collects results and does
        // not serialize the loads.
        return RoomLoadParts(
                baseDeferred.await() as CommonResponse,
                snapshotDeferred.await() as CommonResponse,
                dressDeferred.await() as RoomAppearance,
                snapshotDressDeferred.await() as RoomAppearance
        )
    }
}
