package androidx.lifecycle;

/**
 * A lifecycle registry (LifecycleRegistry); e(event) moves it by one event.
 */
public class y extends LifecycleRegistry {

    public y(LifecycleOwner provider) {
        super(provider);
    }

    /** handleLifecycleEvent. */
    public final void e(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
