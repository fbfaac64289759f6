/*
 * Checks whether a WebView feature is available, picking one of three checks by the mode `e`, each
 * combined with the base class check.
 */
package d3;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import java.util.WeakHashMap;

public final class j extends b_2 {
    public final int e;

    public j(String feature, int mode, String description) {
        // Always passes 2 to the base class, whatever the mode.
        super(feature, 2, description);
        this.e = mode;
    }

    @Override
    public final boolean a() {
        switch(this.e) {
            // Needs the base check and a current WebView package whose version code reaches the
            // threshold; a null package gives false.
            case 0: {
                if(super.a()) {
                    WeakHashMap ignored = c3.d_2.a;
                    PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
                    return packageInfo != null && packageInfo.getLongVersionCode() >= 636700000L;
                }
                return false;
            }
            // Asks the statics only when both checks pass, and throws when `k_2.c.a()` is false.
            case 1: {
                if(super.a() && a.a_2.q("MULTI_PROCESS")) {
                    WeakHashMap ignored = c3.d_2.a;
                    if(k_2.c.a()) {
                        return m_2.a.getStatics().isMultiProcessEnabled();
                    }
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                return false;
            }
            // Checks `MULTI_PROFILE` first and runs the base check only if it passes.
            default: {
                return a.a_2.q("MULTI_PROFILE") ? super.a() : false;
            }
        }
    }
}
