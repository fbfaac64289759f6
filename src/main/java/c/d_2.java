package c;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer a fragment navigator puts on an entry's fragment view lifecycle (kind 1), keeping
 * the navigator and the entry. The library's own FragmentNavigator completes the entry's
 * transition itself when the view is destroyed, so the observer only holds them.
 */
public final class d_2 implements LifecycleEventObserver {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object navigator, Object entry) {
        this.a = kind;
        this.b = navigator;
        this.c = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
