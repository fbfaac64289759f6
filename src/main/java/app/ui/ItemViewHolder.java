package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ItemCardBinding;

/**
 * Holds one item card and its click callback.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;
    public final l9.l_2 onClick;

    public ItemViewHolder(ItemCardBinding binding, RoomMode onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
