package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.yimengai.bulu.R;

/**
 * No variables. c() never touches the WebView, so whoever holds webView is responsible for its
 * content.
 */
public final class WebViewBinding extends WebViewBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public WebViewBinding(j1.c_2 bindingComponent, View root, WebView webview) {
        super(bindingComponent, root, webview);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The webview id takes index 1. Any added id needs a distinct index.
        sparseIntArray.put(R.id.webview, 1);
    }

    @Override
    public void h() {
        synchronized (this) {
            // Bit 1 alone marks a pending rebind until c() clears it.
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean q(int variableId, Object variable) {
        return true;
    }
}
