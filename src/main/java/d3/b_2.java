package d3;

import androidx.webkit.WebViewFeature;

/**
 * androidx.webkit's ApiFeature under its short name: a WebView feature by its public name; a()
 * tells whether the framework or the WebView APK supports it (WebViewFeature.isFeatureSupported).
 */
public class b_2 {
    public final String publicName;
    public final int kind;
    public final String internalName;

    public b_2(String feature, int kind, String description) {
        this.publicName = feature;
        this.kind = kind;
        this.internalName = description;
    }

    public boolean a() {
        try {
            return WebViewFeature.isFeatureSupported(publicName);
        } catch (RuntimeException unknownFeature) {
            // A name this androidx.webkit does not know counts as unsupported.
            return false;
        }
    }
}
