package app.watcher

/**
 * The owner TaskDispatcher kind 18 watches: anything with a lifecycle. No caller of the tree
 * builds that kind.
 */
typealias WallpaperWatcher = androidx.lifecycle.LifecycleOwner
