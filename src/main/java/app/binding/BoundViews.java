package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Gives the data-binder mappers ViewDataBinding's view collection (mapBindings), which the
 * library keeps protected for generated bindings; the mappers collect a layout's views before
 * building its binding.
 */
public abstract class BoundViews extends ViewDataBinding {

    private BoundViews() {
        super((DataBindingComponent) null, null, 0);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
