package androidx.lifecycle;

/**
 * The lifecycle of the whole process (as ProcessLifecycleOwner): a counts resumed activities, b
 * started ones; c records that ON_PAUSE was sent and d that ON_STOP was, and f is the registry
 * they are sent to.
 */
public final class h0_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final y f = new y(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
