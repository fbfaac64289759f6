/*
 * Holds one inflated ItemDressAssetBinding as a RecyclerView row rooted at the binding's root
 * view, together with that row's click callback, which must not be null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ItemDressAssetBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemDressAssetBinding binding;
    public final kotlin.jvm.functions.Function1 onClick;

    public ItemViewHolder(ItemDressAssetBinding binding, CallbackDispatcher onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
