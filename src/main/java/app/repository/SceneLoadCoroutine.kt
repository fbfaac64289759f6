package app.repository

import kotlin.jvm.internal.Ref

internal class SceneLoadCoroutine(
    private val repository: ChatRepository,
    private val localHours: Long,
    private val preference: Ref.IntRef
) {
    /** Syncs first, then stores the local count in [preference]. */
    suspend fun run() {
        repository.ensureSynced(localHours)
        // The count is read after syncing, so it includes the synced rows.
        preference.element = repository.localStore.countActive(localHours)
    }
}
