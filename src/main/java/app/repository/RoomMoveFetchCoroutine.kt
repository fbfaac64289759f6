/*
 * Fetches one piece of room data for a key, chosen by mode.
 */
package app.repository

class RoomMoveFetchCoroutine(
        private val repository: RoomRepository,
        private val roomId: String,
        private val snapshotKey: String,
        private val mode: Int
) {
    suspend operator fun invoke(): Any? {
        return when (this.mode) {
            // Modes 0 and 1 load the equipped dress; any other mode fetches the move snapshot from
            // the API.
            0, 1 -> {
                this.repository.loadEquippedDress(this.roomId, this.snapshotKey)
            }
            else -> {
                this.repository.dataSource.api.getRoomMoveSnapshot(this.roomId, this.snapshotKey)
            }
        }
    }
}
