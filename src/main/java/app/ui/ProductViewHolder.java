package app.ui;

import app.binding.ItemShopProductBinding;

/**
 * Holds one shop product card and the callback passed at creation.
 */
public final class ProductViewHolder extends j2.j1_2 {
    public final ItemShopProductBinding binding;
    public final l9.l_2 onProductClick;

    public ProductViewHolder(ItemShopProductBinding binding, ProductClickCallback onProductClick) {
        // The binding root becomes the item view.
        super(binding.d);
        m9.j.e(onProductClick, "onProductClick");
        this.binding = binding;
        this.onProductClick = onProductClick;
    }
}
