package d3;

import android.webkit.WebView;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * androidx.webkit's WebViewGlueCommunicator under its short name: a is the factory of the WebView
 * APK's glue, asked of androidx.webkit on each call (so nothing loads before the first use).
 */
public final class m_2 {
    public static final o_2 a = new o_2() {
        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            return WebViewGlueCommunicator.getFactory().createWebView(webView);
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            return WebViewGlueCommunicator.getFactory().getStatics();
        }

        @Override
        public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
            return WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter();
        }

        @Override
        public String[] d() {
            return WebViewGlueCommunicator.getFactory().getWebViewFeatures();
        }
    };

    private m_2() {
    }
}
