/*
 * A suspend function object that runs a RoomRepositoryCall for the target user on the IO
 * dispatcher, with no signed device token.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class TokenRequestBlock(
    private val owner: RoomRepository,
    private val targetUserId: String,
    private val action: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // An action of 0 sends request type 3, and any other action value sends 4.
            val requestTypeValue = if (action == 0) 3 else 4
            RoomRepositoryCall(
                owner = owner,
                targetUserId = targetUserId,
                deviceTokenWithSign = null,
                requestTypeValue = requestTypeValue
            ).invoke()
        }
    }
}
