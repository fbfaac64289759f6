/*
 * RecyclerView holder for one asset menu item: it uses the inflated binding's root as the item
 * view and keeps the binding together with a click callback that must not be null.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AssetItemBaseBinding;
import app.ui.CallbackHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final AssetItemBaseBinding binding;
    public final Function1 onClick;

    public MenuItemHolder(final AssetItemBaseBinding binding, final CallbackHandler onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
