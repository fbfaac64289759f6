/*
 * RecyclerView holder for one shop product row: it uses the inflated product binding's root as the
 * item view and keeps the binding together with a click callback that must not be null.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBaseBinding;
import app.ui.CallbackHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductHolder extends RecyclerView.ViewHolder {
    public final ProductItemBaseBinding binding;
    public final Function1 onClick;

    public ProductHolder(final ProductItemBaseBinding binding, final CallbackHandler onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
