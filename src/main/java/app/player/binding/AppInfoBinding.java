package app.player.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import model.AppInfo;
import tech.ixtabex.component.widgets.basic.ImageView;

public abstract class AppInfoBinding extends j1.h_2 {
    /**
     * Plain mutable field. AppInfoBindingImpl.q() sets it for variable 9, and c() reads it outside
     * the lock.
     */
    public AppInfo appInfo;
    public final ImageView appIcon;
    public final ConstraintLayout rootLayout;

    public AppInfoBinding(j1.c_2 comp, View root, ImageView imageView, ConstraintLayout constraintLayout) {
        super(comp, root, 0);
        this.appIcon = imageView;
        this.rootLayout = constraintLayout;
    }
}
