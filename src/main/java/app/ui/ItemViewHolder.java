package app.ui;

import app.binding.ItemCardBinding;

/**
 * Holds one item card and its click callback.
 */
public final class ItemViewHolder extends j2.j1_2 {
    public final ItemCardBinding binding;
    public final l9.l_2 onClick;

    public ItemViewHolder(ItemCardBinding binding, RoomMode onClick) {
        super(binding.d);
        m9.j.e(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
