/*
 * Holds the four views of the settings list page as final fields. The constructor sets them once,
 * and callers reach each view through its field.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.list.Recyclerview;
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

/**
 * Views of the settings list page (layout_fragment_settings_main): the title line, the list and
 * the button that closes the settings.
 */
public abstract class LayoutFragmentSettingsMainBinding extends ViewDataBinding {

    public final Recyclerview recyclerView;

    public final TextView actionButton;

    public final ConstraintLayout rootLayout;

    public final ToolBarTitleLine toolbar;

    public LayoutFragmentSettingsMainBinding(DataBindingComponent bindingComponent, View bindingRoot,
            Recyclerview recyclerView, TextView actionButton, ConstraintLayout rootLayout, ToolBarTitleLine toolbar) {
        // The 0 is ViewDataBinding's count of local observable fields; none are watched, which
        // fits the subclass's onFieldChange always returning false.
        super(bindingComponent, bindingRoot, 0);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
