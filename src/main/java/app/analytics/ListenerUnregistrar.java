/*
 * Detaches this object. It first sends event 32790 with the shared provider when a context is set,
 * then removes itself from the list held in q7.b_2.b while holding that class's lock.
 */
package app.analytics;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerUnregistrar {
    public final DressAdapter holder;

    public ListenerUnregistrar(DressAdapter holder) {
        this.holder = holder;
    }

    public final void unregister() {
        Context context = this.holder.context;
        // A null context skips only the event; the removal below still runs.
        if (context != null) {
            events.EventSender.send(context, 32790, ContextHolder.getInstance(context).provider, null);
        }
        String tag = q7.b_2.a;
        synchronized (q7.b_2.class) {
            try {
                CopyOnWriteArrayList listeners = q7.b_2.b;
                if (listeners != null) {
                    // Any exception from the removal is swallowed, so unregister never fails here.
                    listeners.remove(this);
                }
            } catch (Exception e) {
            }
        }
    }
}
