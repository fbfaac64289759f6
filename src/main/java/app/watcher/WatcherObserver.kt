package app.watcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Kind 0: the observer TaskDispatcher kind 18 adds to the watched owner's lifecycle. It leaves
 * the lifecycle once the owner is destroyed; the watch itself keeps no other state.
 */
class WatcherObserver(private val kind: Int, private val watcher: WallpaperWatcher) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(kind == 0)
        if (event == Lifecycle.Event.ON_DESTROY) {
            watcher.lifecycle.removeObserver(this)
        }
    }
}
