/*
 * Keeps the single WebView of a web page layout in a final field for subclasses, with no
 * observable slots.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WebViewBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
