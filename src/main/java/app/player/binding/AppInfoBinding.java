/*
 * Holds the views of an app-info layout, an icon and its root ConstraintLayout, plus a mutable
 * appInfo slot that a concrete subclass fills in setVariable and reads when it rebinds.
 */
package app.player.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.model.AppInfo;
import tech.ixtabex.component.widgets.basic.ImageView;

public abstract class AppInfoBinding extends androidx.databinding.ViewDataBinding {
    public AppInfo appInfo;
    public final ImageView appIcon;
    public final ConstraintLayout rootLayout;

    public AppInfoBinding(androidx.databinding.DataBindingComponent comp, View root, ImageView imageView, ConstraintLayout constraintLayout) {
        super(comp, root, 0);
        this.appIcon = imageView;
        this.rootLayout = constraintLayout;
    }
}
