/*
 * Applies a position snapshot through the room repository on the IO dispatcher and returns its
 * result.
 */
package app.room

import app.network.dto.RoomPositionsSyncRequest as PositionsSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RoomViewModel.storePositions(payload: PositionsSnapshot) = withContext(Dispatchers.IO) {
        roomRepository.applyPositions(payload)
    }
