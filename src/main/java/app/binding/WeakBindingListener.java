package app.binding;

import java.lang.ref.WeakReference;

/**
 * Listens to one observed value for a binding field. The binding is held weakly, so a listener of a
 * discarded binding finds get() null and unregisters.
 */
public class WeakBindingListener extends WeakReference<BindingHost> {
    public final int fieldId;
    public Object observed;

    public WeakBindingListener(BindingHost binding, int fieldId) {
        super(binding);
        this.fieldId = fieldId;
    }

    /** Drops the observed value; true when there was one. */
    public boolean unregister() {
        boolean had = observed != null;
        observed = null;
        return had;
    }
}
