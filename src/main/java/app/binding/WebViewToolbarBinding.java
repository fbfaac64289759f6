/*
 * Binding for a toolbar-and-WebView layout that pushes one variable, the title string, into the
 * toolbar. setTitle, or setVariable with id 14, stores the title, sets dirty bit 1 and schedules a
 * rebind. executeBindings then copies and clears the flags and calls toolbar.setTitle when bit 1
 * or the refresh-all bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

public final class WebViewToolbarBinding extends ToolbarBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.webview, 2);
    }

    @Override
    public final void executeBindings() {
        long IF = 0;
        synchronized (this) {
            IF = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringValue = this.title;
        // Mask 3 catches both bits, so after invalidateAll (flags 2) the title is set again even
        // if it has not changed, and it may be null.
        if ((IF & 3) != 0) {
            this.toolbar.setTitle(stringValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        var viewId = 14;
        if (viewId == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * The title and toolbar used above are fields inherited from ToolbarBindingBase.
     */
    public WebViewToolbarBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout toolbarLayout, ToolBarTitleLine titleLine, WebView webview) {
        super(bindingComponent, root, toolbarLayout, titleLine, webview);
    }
}
