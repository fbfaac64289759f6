/*
 * Binds nothing for the WebView layout. executeBindings clears the flags, onFieldChange refuses
 * every change, and setVariable accepts any id without storing it. invalidateAll marks bit 1 and
 * requests a rebind, leaving one pass pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.yimengai.bulu.R;

public final class WebViewBinding extends WebViewBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, WebView webview) {
        super(bindingComponent, root, webview);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The one WebView takes slot 1.
        sparseIntArray.put(R.id.webview, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
