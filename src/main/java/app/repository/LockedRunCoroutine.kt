/*
 * Runs settleInterruptedTurn for its stored turn while holding the repository's connectMutex, so
 * it never overlaps other holders.
 */
package app.repository

import kotlinx.coroutines.sync.withLock

class LockedRunCoroutine(
        private val repository: ChatRepository,
        private val turn: InterruptedTurn
) {
    suspend operator fun invoke() {
        this.repository.connectMutex.withLock {
            this.repository.settleInterruptedTurn(this.turn)
        }
    }
}
