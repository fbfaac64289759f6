package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Wraps a room request for the given id so that it runs on the IO dispatcher.
internal fun <T> RoomRepository.onIo(
    id: Long,
    request: suspend RoomRepository.(Long) -> T
): suspend () -> T = {
    withContext(Dispatchers.IO) {
        // The id is fixed now, but the request runs only when the returned lambda is called.
        request(id)
    }
}
