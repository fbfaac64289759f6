package d3;

import androidx.webkit.JavaScriptReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * androidx.webkit's JavaScriptReplyProxyImpl under its short name: replies to the page through the
 * WebView APK's reply proxy.
 */
public final class g_2 extends JavaScriptReplyProxy {
    public final JsReplyProxyBoundaryInterface a;

    public g_2(JsReplyProxyBoundaryInterface proxy) {
        this.a = proxy;
    }

    @Override
    public void postMessage(String message) {
        a.postMessage(message);
    }

    @Override
    public void postMessage(byte[] message) {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
