/*
 * A suspend function object that stores the given coordinates as the friend location on the owner
 * repository and runs the save on the IO dispatcher.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LocationFetchBlock(
    private val owner: RoomRepository,
    private val latitude: Double,
    private val longitude: Double
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            owner.saveFriendLocation(latitude, longitude)
        }
    }
}
