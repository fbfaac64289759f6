/*
 * Runs one of eleven unrelated deferred actions chosen by kind, casting owner and payload to
 * whatever that kind expects. Kinds 0 and 8 buy a shop product, 1 trims a list held in state.b, 5
 * marks transitions complete, 2, 3 and 4 handle connection and stream callbacks, 6 and 7 build
 * serialization data from enums and annotations, and 9 and the default scroll a list to its end.
 * Kind 3 queues a kind-4 task that carries the merged settings it produced, linking the two
 * branches.
 */
package app.ui;

import android.util.Log;

import app.binding.ChatPanelBinding;
import app.binding.VoiceCallBinding;
import app.repository.ShopProduct;
import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import com.ixtabex.carpet.ui.module.ShopFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchTask implements l9.a_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Callers must pair kind with the owner and payload types its branch casts to; a mismatch
     * surfaces as ClassCastException only when a() runs.
     */
    public DispatchTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes kind 5 and keeps the state and the fragment that branch reads.
     */
    public DispatchTask(c2.j entry, c2.n_2 state, e2.h_2 navigator, v1.t_2 fragment) {
        this.kind = 5;
        this.owner = state;
        this.payload = fragment;
    }

    /**
     * Fixes kind 1 and keeps the state and the entry at which the trim stops.
     */
    public DispatchTask(c2.n_2 state, c2.j entry, boolean saveState) {
        this.kind = 1;
        this.owner = state;
        this.payload = entry;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                ShopFragment shopFragment = (ShopFragment) this.owner;
                ShopProduct shopProduct = (ShopProduct) this.payload;
                shopFragment.getShopViewModel().purchaseProduct(shopProduct.id);
                return w8.w_2.a;
            }
            case 1: {
                c2.n_2 state = (c2.n_2) this.owner;
                c2.j entry = (c2.j) this.payload;
                // Holding state.a makes the read of backStack and the k(null, kept) write one
                // step; for example [A, B, C, D] with entry C becomes [A, B], and if m9.j.a
                // matches nothing the whole list is written back.
                synchronized (state.a) {
                    ga.a1_2 backStack = state.b;
                    Iterable current = (Iterable) backStack.getValue();
                    ArrayList kept = new ArrayList<>();
                    // Keep the entries up to, but not including, the given one.
                    for (Object element : current) {
                        if (m9.j.a((c2.j) element, entry)) {
                            break;
                        }
                        kept.add(element);
                    }
                    backStack.k(null, kept);
                }
                return w8.w_2.a;
            }
            case 2: {
                cb.s_2 connection = (cb.s_2) this.owner;
                cb.a0_2 stream = (cb.a0_2) this.payload;
                try {
                    // Lets javac accept the checked catch below.
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException here is logged with connection.c at level 4, then the stream
                    // gets e(PROTOCOL_ERROR, e), and any second IOException from that is dropped.
                    connection.a.b(stream);
                } catch (IOException e) {
                    fb.c_2.a.c("Http2Connection.Listener failure for " + connection.c, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.e(cb.b_2.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return w8.w_2.a;
            }
            case 3: {
                cb.r_2 reader = (cb.r_2) this.owner;
                cb.e0_2 peerSettings = (cb.e0_2) this.payload;
                // mergedRef carries the merged settings out of the locked block and into the
                // kind-4 task queued below.
                m9.t_2 mergedRef = new m9.t_2();
                cb.s_2 connection = reader.b;
                cb.a0_2[] streams = null;
                long delta;
                // Locks are taken as connection.x then connection; the settings swap and the task
                // queueing happen under both, while connection.x.a runs with only connection.x
                // held.
                synchronized (connection.x) {
                    synchronized (connection) {
                        cb.e0_2 previous = connection.s;
                        cb.e0_2 merged = new cb.e0_2();
                        // Copies previous then peerSettings into a new object, in that order.
                        merged.b(previous);
                        merged.b(peerSettings);
                        mergedRef.a = merged;
                        // For example, a() giving 100 before and 150 after makes delta 50; streams
                        // are copied out only when delta is nonzero and connection.b is not empty.
                        delta = (long) merged.a() - previous.a();
                        if (delta != 0L && !connection.b.isEmpty()) {
                            // Copying to an array lets the per-stream updates below run after both
                            // connection locks are released.
                            streams = (cb.a0_2[]) connection.b.values().toArray(new cb.a0_2[0]);
                        }
                        connection.s = (cb.e0_2) mergedRef.a;
                        ya.c_2.b(connection.j_2, connection.c + " onSettings", 0L, new DispatchTask(4, connection, mergedRef), 6);
                    }
                    try {
                        // A failure here goes to connection.a with PROTOCOL_ERROR as both codes.
                        connection.x.a((cb.e0_2) mergedRef.a);
                    } catch (IOException e) {
                        cb.b_2 errorCode = cb.b_2.PROTOCOL_ERROR;
                        connection.a(errorCode, errorCode, e);
                    }
                }
                // Apply the window size change to every open stream.
                if (streams != null) {
                    int length = streams.length;
                    for (int i = 0; i < length; i++) {
                        cb.a0_2 stream = streams[i];
                        synchronized (stream) {
                            // Each stream is changed under its own monitor; with delta 50 its e
                            // grows by 50 and waiters are woken, while a negative delta lowers e
                            // without waking anyone.
                            stream.e += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return w8.w_2.a;
            }
            case 4: {
                cb.s_2 connection = (cb.s_2) this.owner;
                m9.t_2 settingsRef = (m9.t_2) this.payload;
                // Queued by kind 3, this passes the connection and the merged settings to
                // connection.a.a.
                connection.a.a(connection, (cb.e0_2) settingsRef.a);
                return w8.w_2.a;
            }
            case 5: {
                c2.n_2 state = (c2.n_2) this.owner;
                v1.t_2 fragment = (v1.t_2) this.payload;
                // Walks the current value of state.f.a, logging at verbose level only when
                // e2.h_2.n() is true, and calls state.c on every element.
                for (c2.j element : (Iterable<c2.j>) state.f.a.getValue()) {
                    if (e2.h_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + element + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    state.c(element);
                }
                return w8.w_2.a;
            }
            case 6: {
                ra.u_2 serializer = (ra.u_2) this.owner;
                String name = (String) this.payload;
                Enum[] enumArr = serializer.a;
                int length = enumArr.length;
                // Registers each constant's name() in declaration order with a false flag; unlike
                // most kinds, this branch returns the built descriptor.
                ra.v0_2 descriptor = new ra.t_2(name, length);
                for (Enum value : enumArr) {
                    descriptor.l(value.name(), false);
                }
                return descriptor;
            }
            case 7: {
                pa.g_2 descriptor = (pa.g_2) this.owner;
                sa.c_2 json = (sa.c_2) this.payload;
                // Collects the alternative names declared on the elements, rejecting duplicates.
                Map map = new LinkedHashMap<>();
                // ta.k_2.n runs before any element is read.
                ta.k_2.n(descriptor, json);
                int count = descriptor.d();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.i(index);
                    ArrayList matches = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof sa.u_2) {
                            matches.add(annotation);
                        }
                    }
                    // An element's names are used only when exactly one sa.u_2 annotation is
                    // present; zero or several leave it without alternatives.
                    sa.u_2 namesAnnotation = (sa.u_2) (matches.size() == 1 ? matches.get(0) : null);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String alternative : names) {
                                String elementKind;
                                if (m9.j.a(descriptor.c(), pa.j.f)) {
                                    elementKind = "enum value";
                                } else {
                                    elementKind = "property";
                                }
                                // A name already present, even one repeated within a single
                                // element, throws na.g_2; if elements 0 and 2 both list "id", the
                                // message names both, finding element 0 through its stored index.
                                if (map.containsKey(alternative)) {
                                    String message = "The suggested name '" + alternative + "' for " + elementKind + " " + descriptor.e(index)
                                            + " is already one of the names for " + elementKind + " "
                                            + descriptor.e(((Number) x8.x_2.r(alternative, map)).intValue()) + " in " + descriptor;
                                    throw new na.g_2(message);
                                }
                                map.put(alternative, index);
                            }
                        }
                    }
                }
                // LinkedHashMap keeps names in element order; an empty result is replaced by
                // x8.t_2.a.
                return map.isEmpty() ? x8.t_2.a : map;
            }
            case 8: {
                MainActivity mainActivity = (MainActivity) this.owner;
                ShopProduct shopProduct2 = (ShopProduct) this.payload;
                // Same purchase by product id as kind 0, but through the activity's view model.
                mainActivity.getViewModel().purchaseProduct(shopProduct2.id);
                return w8.w_2.a;
            }
            case 9: {
                Collection messages = (List) this.owner;
                ChatFragment chatFragment = (ChatFragment) this.payload;
                // The scroll target is the adapter's last position, and it is applied only when
                // the owner list is non-empty.
                if (!messages.isEmpty()) {
                    ((ChatPanelBinding) chatFragment.getBinding()).messagesList.scrollToPosition(chatFragment.messageAdapter.getItemCount() - 1);
                }
                return w8.w_2.a;
            }
            default: {
                Collection messages2 = (List) this.owner;
                VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this.payload;
                // Same as kind 9 for the transcript list; every kind above 9 or below 0 lands
                // here.
                if (!messages2.isEmpty()) {
                    ((VoiceCallBinding) voiceCallFragment.getBinding()).transcriptList.scrollToPosition(voiceCallFragment.transcriptAdapter.getItemCount() - 1);
                }
                return w8.w_2.a;
            }
        }
    }
}
