package app.datastore

/** The state a store reports once its first load has completed. */
object CompletedState

/** Holds a store's current load state. */
fun interface StateHolder {
    fun current(): Any?
}

/**
 * A store that loads its data once: stateHolder tells whether that load completed, startSync runs
 * it (force also reloads).
 */
abstract class SyncStore {
    abstract val stateHolder: StateHolder

    abstract fun startSync(force: Boolean)
}
