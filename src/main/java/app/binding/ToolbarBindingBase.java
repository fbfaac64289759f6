package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

/**
 * Views of the settings web page layout (layout_fragment_settings_uapp): a title line over a web
 * view. The title is the one bound variable.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ToolBarTitleLine toolbar;

    public final WebView webView;

    public String title;

    public ToolbarBindingBase(DataBindingComponent bindingComponent, View bindingRoot, ConstraintLayout rootLayout,
            ToolBarTitleLine toolbar, WebView webView) {
        super(bindingComponent, bindingRoot, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setTitle(String title);
}
