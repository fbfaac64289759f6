package app.playback

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A player's published progress (the speech level [PlaybackState]), as the shell reads it. */
interface PlaybackProgress

/** A read-only state flow that keeps the flow it reads as [state] (kotlinx's ReadonlyStateFlow). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadonlyProgressFlow<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state
