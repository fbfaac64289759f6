/*
 * Wraps one object in `b` behind many interfaces, with the int tag `a` picking the behaviour where
 * a method switches on it. Each method casts `b` to the type it needs, so only the methods that
 * match the constructor used will work. The main data path is `onPostMessage`: it turns a WebView
 * post message into an `aa.o_2` and hands string data from the main frame of the https asset
 * origin to a `DiaryWebRenderer`. Other methods delegate to a wrapped WebView factory, forward
 * adapter range notifications, measure child views, or format hours. Two more update a shared
 * state flow with a compare-and-set loop and load an `ImageView` through Glide.
 */
package d3;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import m.ActionMenuView;
import m.Toolbar;
import androidx.lifecycle.y0_2;

import com.ixtabex.carpet.ui.diary.DiaryWebRenderer;
import com.ixtabex.carpet.ui.settings.SettingsMainFragment;

import g3.f_2;

import flow.a1_2;
import flow.s0_2;

import j2.g0_2;
import j2.o0_2;
import j2.s1_2;
import j2.v0_2;

import java.lang.reflect.InvocationHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import l1.i0_2;
import l1.j0_2;
import l1.p0_2;
import l1.q0_2;

import m3.p;
import m3.s_2;
import m3.t_2;
import m3.y;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import tech.ixtabex.component.widgets.wheel.picker.layout.TimeWheelLayout;

import v1.c0_2;

public final class i implements WebMessageListenerBoundaryInterface, a4.d_2, c1.g_2, o_2, d4.a_2, g0_2, s1_2, kc.b_2,
        nc.b_2, l.j, t_2, m3.a_2 {
    /**
     * Kind tag set only by the constructors; `c`, `o` and `toString` switch on it (26, 3 or
     * default).
     */
    public final int a;
    /**
     * The wrapped object, whose type depends on the constructor. It is not final: `h` fills it
     * lazily and `w` overwrites it with each assigned value.
     */
    public Object b;

    /**
     * Stores the tag and object unchanged; the caller must pair them so that later casts of `b`
     * succeed.
     */
    public i(int kind, Object value) {
        a = kind;
        b = value;
    }

    /**
     * `a`, `b`, `n` and `p` read a platform `ContentInfo`, so they work only on instances built by
     * the `ContentInfo` constructor.
     */
    @Override
    public int a() {
        return ((ContentInfo) b).getSource();
    }

    @Override
    public ClipData b() {
        return ((ContentInfo) b).getClip();
    }

    /**
     * For kind 26 the click counts as handled if any provider's `o()` returns true, or otherwise
     * if `toolbar.O` is set. It returns false when the menu view has no listener, and the default
     * kind always returns false.
     */
    @Override
    public boolean c(l.l_2 menu, MenuItem item) {
        switch (a) {
            case 26: {
                m.n_2 listener = ((ActionMenuView) b).z;
                if (listener != null) {
                    Toolbar toolbar = (Toolbar) ((c1.d_2) listener).b;
                    // A `CopyOnWriteArrayList` iterates over a snapshot, so providers added or
                    // removed during these callbacks cannot cause a
                    // `ConcurrentModificationException`.
                    for (c0_2 provider : (CopyOnWriteArrayList<c0_2>) toolbar.M.c) {
                        if (provider.a.o()) {
                            return true;
                        }
                    }
                    if (toolbar.O == null) {
                        return false;
                    }
                    w8.l_2 settingsItems = SettingsMainFragment.settingsItems;
                    return true;
                }
                return false;
            }
            default:
                ((Toolbar) b).getClass();
                return false;
        }
    }

    /**
     * The raw object from the wrapped factory goes through `pb.b_2.h` with the target interface
     * class, the same pattern `getStatics` and `getWebkitToCompatConverter` use.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) pb.b_2.h(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) b).createWebView(webView));
    }

    @Override
    public String[] d() {
        return ((WebViewProviderFactoryBoundaryInterface) b).getSupportedFeatures();
    }

    /**
     * `e`, `f`, `q` and `t` forward their arguments unchanged to `a_3` of the wrapped `o0_2`.
     */
    @Override
    public void e(int position, int count) {
        ((o0_2) b).a_3.f(position, count);
    }

    @Override
    public void f(int position, int count) {
        ((o0_2) b).a_3.c(position, count);
    }

    /**
     * Bottom bound of the usable area: `o` minus the bottom padding, so `o`=1000 with padding 40
     * gives 960. It pairs with `s`, which returns the top padding.
     */
    @Override
    public int g() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) b;
        return layoutManager.o - layoutManager.getPaddingBottom();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) pb.b_2.h(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) b).getStatics());
    }

    /**
     * Lists this listener's own two features and ignores `b`, unlike `d`, which asks the wrapped
     * factory.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) pb.b_2.h(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) b).getWebkitToCompatConverter());
    }

    /**
     * Source 5 gets the shared `a4.b_2.a`. Every other source shares one `a4.a_2`, created on the
     * first such call and cached in `b`.
     */
    @Override
    public a4.c_2 h(int source) {
        if (source == 5) {
            return a4.b_2.a;
        }
        // Lazily created and reused for every other source
        if (b == null) {
            b = new a4.a_2();
        }
        return (a4.a_2) b;
    }

    /**
     * Ignores `factory` and builds an `m3.b_2` over the wrapped `AssetManager`, passing this
     * instance, which also implements `l`.
     */
    @Override
    public s_2 i(y factory) {
        return new m3.b_2(0, (AssetManager) b, this);
    }

    /**
     * Top edge of a child including its margin: `P(view)` minus `topMargin`, so 120 with a margin
     * of 8 gives 112.
     */
    @Override
    public int j(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0_2) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.P(view) - layoutParams.topMargin;
    }

    /**
     * Builds a new `i3.j` on every call from the holder's `c` and `d` fields.
     */
    @Override
    public Object k() {
        ab.k_2 holder = (ab.k_2) b;
        return new i3.j((c4.i) holder.c, (y0_2) holder.d);
    }

    @Override
    public com.bumptech.glide.load.data.d_2 l(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j(assetManager, path, 1);
    }

    /**
     * Here `b` is another `i` whose `b` is the `TimeWheelLayout`; when its `i()` is true, hours
     * convert to the 12-hour form: 15 gives 3 and 12 stays 12. The second argument is "0" for
     * values below 10, so 3 is passed with "0".
     */
    @Override
    public String m(Object item) {
        kc.b_2 formatter = (kc.b_2) b;
        int hour = (Integer) item;
        if (((TimeWheelLayout) ((i) formatter).b).i()) {
            // Hours 0 and 13..23 map to 12-hour values
            if (hour == 0) {
                // 0 becomes 24 so the next step turns it into 12 instead of leaving midnight as 0.
                hour = 24;
            }
            if (hour > 12) {
                hour -= 12;
            }
        }
        return k6.j.f(hour, hour < 10 ? "0" : "");
    }

    @Override
    public int n() {
        return ((ContentInfo) b).getFlags();
    }

    /**
     * Kind 26 passes the menu to callback `u` when one is set. Otherwise every provider's `s()`
     * runs unless a presenter exists and its `e()` returns true.
     */
    @Override
    public void o(l.l_2 menu) {
        switch (a) {
            case 26: {
                l.j callback = ((ActionMenuView) b).u;
                if (callback != null) {
                    callback.o(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) b;
                m.k_2 presenter = toolbar.a.t;
                if (presenter == null || !presenter.e()) {
                    for (c0_2 provider : (CopyOnWriteArrayList<c0_2>) toolbar.M.c) {
                        provider.a.s();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface) pb.b_2.h(WebMessageBoundaryInterface.class,
                messageHandler);
        InvocationHandler[] ports = boundaryMessage.getPorts();
        c1.d_2[] portWrappers = new c1.d_2[ports.length];
        for (int index = 0; index < ports.length; index++) {
            c1.d_2 portWrapper = new c1.d_2('\0', 4);
            portWrapper.b = (WebMessagePortBoundaryInterface) pb.b_2.h(WebMessagePortBoundaryInterface.class, ports[index]);
            portWrappers[index] = portWrapper;
        }
        aa.o_2 message;
        // With `k_2.b.a()` true the typed payload is read: type 0 gives a string, 1 an array
        // buffer, and any other type gives null, so the message is dropped. Otherwise the plain
        // `getData` string is used.
        if (k_2.b.a()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) pb.b_2.h(WebMessagePayloadBoundaryInterface.class,
                    boundaryMessage.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type != 1) {
                    message = null;
                } else {
                    message = new aa.o_2(payload.getAsArrayBuffer());
                }
            } else {
                message = new aa.o_2(payload.getAsString());
            }
        } else {
            message = new aa.o_2(boundaryMessage.getData());
        }
        if (message != null) {
            JsReplyProxyBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) pb.b_2.h(JsReplyProxyBoundaryInterface.class,
                    replyProxyHandler);
            // `getOrCreatePeer` is given a factory that wraps `proxy` in a `g_2`, so a `g_2` is
            // obtained for this reply proxy.
            g_2 replyProxy = (g_2) proxy.getOrCreatePeer(() -> new g_2(proxy));
            // Here `b` is another `i` whose own `b` is the `DiaryWebRenderer`.
            i listener = (i) b;
            m9.j.e(view, "view");
            m9.j.e(sourceOrigin, "sourceOrigin");
            m9.j.e(replyProxy, "replyProxy");
            // Only accept main-frame messages from the local asset origin
            if (isMainFrame && m9.j.a(sourceOrigin.getScheme(), "https") && m9.j.a(sourceOrigin.getHost(), "appassets.androidplatform.net")) {
                DiaryWebRenderer renderer = (DiaryWebRenderer) listener.b;
                int type = message.b;
                // Only string messages pass. An array-buffer message from the accepted origin
                // throws `IllegalStateException` rather than being ignored, and null string data
                // is skipped without error.
                if (type != 0) {
                    throw new IllegalStateException("Wrong data accessor type detected. "
                            + (type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String")
                            + " expected, but got " + "String");
                }
                String data = (String) message.c;
                if (data != null) {
                    renderer.handleRawMessage(data);
                }
            }
        }
    }

    @Override
    public ContentInfo p() {
        return (ContentInfo) b;
    }

    @Override
    public void q(int fromPosition, int toPosition) {
        ((o0_2) b).a_3.e(fromPosition, toPosition);
    }

    @Override
    public View r(int index) {
        return ((androidx.recyclerview.widget.a_2) b).F(index);
    }

    @Override
    public int s() {
        return ((androidx.recyclerview.widget.a_2) b).getPaddingTop();
    }

    @Override
    public void t(int position, int count, Object payload) {
        ((o0_2) b).a_3.d(position, count, payload);
    }

    /**
     * Kind 3 prints the wrapped `ContentInfo`; other kinds use the default `Object` form.
     */
    @Override
    public String toString() {
        switch (a) {
            case 3:
                return "ContentInfoCompat{" + (ContentInfo) b + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Bottom edge of a child including its margin: `J(view)` plus `bottomMargin`, so 300 with 8
     * gives 308.
     */
    @Override
    public int u(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0_2) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.J(view) + layoutParams.bottomMargin;
    }

    /**
     * Reads the current value of the wrapped flow, which the single-int constructor's kind 24
     * starts at `q0_2.b`.
     */
    public p0_2 v() {
        return (p0_2) ((a1_2) b).getValue();
    }

    /**
     * Stores the assigned value in `b`, then loads a `cc.a_2` model into the view through Glide;
     * any other value clears the drawable. Scale type `oc.a_2` calls `b()` on the options, and
     * `oc.b_2` applies `p3.h_2` plus `v8.a_2` with its `c`; any other scale type throws.
     */
    public void w(Object thisRef, t9.d_2 property, Object value) {
        ImageView view = (ImageView) thisRef;
        cc.b_2 source = (cc.b_2) value;
        m9.j.e(property, "property");
        b = source;
        if (source instanceof cc.a_2) {
            cc.a_2 image = (cc.a_2) source;
            Object model = image.b;
            Object scaleType = image.c;
            y3.a_2 options = ((y3.e_2) new y3.e_2().r(t3.j.b, Boolean.TRUE)).f();
            m9.j.d(options, "dontTransform(...)");
            if (scaleType instanceof oc.a_2) {
                ((y3.e_2) options).b();
            } else {
                if (!(scaleType instanceof oc.b_2)) {
                    throw new androidx.car.app.j();
                }
                g3.m_2[] transformations = {new p3.h_2(), new v8.a_2(((oc.b_2) scaleType).c)};
                ((y3.e_2) options).u(new f_2(transformations), true);
            }
            Context context = view.getContext();
            m9.j.d(context, "getContext(...)");
            y3.e_2 requestOptions = (y3.e_2) options;
            com.bumptech.glide.l_2 request = com.bumptech.glide.b_2.b(context).c(context).j(Drawable.class).E(model);
            r3.b_2 transitionOptions = new r3.b_2();
            // The transition gets a fresh `i` of kind 1 from the constructor that leaves `b` null.
            transitionOptions.a = new i(1, false);
            request.F(transitionOptions).a(requestOptions).C(view);
            return;
        }
        view.setImageDrawable(null);
    }

    /**
     * Compare-and-set loop: `i(current, next)` succeeds only if the flow still holds `current`,
     * otherwise the value is read again and re-decided. An empty or placeholder (`j0_2` or
     * `q0_2.b`) state is always replaced.
     */
    public void x(p0_2 newState) {
        m9.j.e(newState, "newState");
        a1_2 stateFlow = (a1_2) b;
        Object current;
        p0_2 next;
        do {
            current = stateFlow.getValue();
            next = (p0_2) current;
            if (!(next instanceof j0_2) && !m9.j.a(next, q0_2.b)) {
                if (!(next instanceof l1.c_2)) {
                    if (next instanceof l1.g0_2) {
                        // `continue` jumps to the while test with `next` still equal to `current`.
                        // The set then writes the same state back and ends the loop, so the state
                        // is unchanged, unless another writer changed it in the meantime.
                        continue;
                    }
                    if (next instanceof i0_2) {
                        // An `i0_2` state throws this exception, and any other unknown type throws
                        // `androidx.car.app.j`.
                        throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                    }
                    throw new androidx.car.app.j();
                }
                // Keep the cached state unless the new one is newer
                if (newState.a <= ((l1.c_2) next).a) {
                    continue;
                }
            }
            next = newState;
        } while (!stateFlow.i(current, next));
    }

    /**
     * Leaves `b` null.
     */
    public i(int kind, boolean unused) {
        a = kind;
    }

    /**
     * Picks the initial `b` by kind: 19 gets an insertion-ordered map, 24 a state flow starting at
     * `q0_2.b` for `v` and `x`, 29 a `p` built with 500, and all other kinds a `HashMap`.
     */
    public i(int kind) {
        a = kind;
        switch (kind) {
            case 19:
                b = new LinkedHashMap<>();
                return;
            case 24:
                b = s0_2.c(q0_2.b);
                return;
            case 29:
                b = new p(500L);
                return;
            default:
                b = new HashMap<>();
                new HashMap<>();
                return;
        }
    }

    /**
     * Copies `builder.a` into an unmodifiable map, so later changes to the builder do not show
     * here.
     */
    public i(b8.b_2 builder) {
        a = 5;
        b = Collections.unmodifiableMap(new HashMap<>(builder.a));
    }

    /**
     * On API 30 and later `b` is a `c1.y` whose `d` is also the view; older versions use `c1.d_2`.
     */
    public i(View view) {
        a = 4;
        if (Build.VERSION.SDK_INT >= 30) {
            c1.y wrapper = new c1.y(1, view);
            wrapper.d = view;
            b = wrapper;
        } else {
            b = new c1.d_2(1, view);
        }
    }

    public i(k6.l_2 source, k6.g_2 unused) {
        a = 21;
        b = source;
    }

    public i(ContentInfo info) {
        a = 3;
        // `getClass()` throws a `NullPointerException` on null before the info is stored.
        info.getClass();
        b = info;
    }
}
