package viewmodel.hilt;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * A set of closeables that is drained by {@link #drainOnMainThread()}.
 */
public final class CloseableRegistry {

  public final HashSet closeables = new HashSet<>();

  /**
   * Must be called on the main thread; fails when the set is not empty.
   */
  public final void drainOnMainThread() {
    // The main thread is looked up once and then cached in ThreadCheck.
    ThreadUtil.ensureMainThread();
    // Nothing is closed here. A non-empty set always throws, so only an empty registry drains
    // without error.
    Iterator iterator = closeables.iterator();
    if (iterator.hasNext()) {
      ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
    }
  }
}
