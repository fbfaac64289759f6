package a;

import androidx.webkit.WebViewFeature;

/**
 * Feature checks under the short name the webkit adapters use: q(name) tells whether the WebView
 * supports the feature of that public name (WebViewFeature.isFeatureSupported).
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean q(String feature) {
        try {
            return WebViewFeature.isFeatureSupported(feature);
        } catch (RuntimeException unknownFeature) {
            // A name this androidx.webkit does not know counts as unsupported.
            return false;
        }
    }
}
