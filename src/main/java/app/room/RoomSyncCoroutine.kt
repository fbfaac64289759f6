/*
 * Suspend helpers that refresh the energy account and load the room snapshot on the IO dispatcher.
 */
package app.room

import app.repository.RoomRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RoomViewModel.refreshEnergy() {
        energyRepository.refreshAccount()
    }

private suspend fun RoomRepository.preloadRoomCatalog() = withContext(Dispatchers.IO) {
        loadRoomSnapshot()
        }
