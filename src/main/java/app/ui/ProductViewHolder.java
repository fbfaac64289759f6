/*
 * Holds one inflated shop-product row binding, rooted at its root view, with the product-click
 * callback that ShopProductAdapter gives each holder it creates; a null callback fails at
 * construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ItemShopProductBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ItemShopProductBinding binding;
    public final kotlin.jvm.functions.Function1 onProductClick;

    public ProductViewHolder(ItemShopProductBinding binding, kotlin.jvm.functions.Function1 onProductClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onProductClick, "onProductClick");
        this.binding = binding;
        this.onProductClick = onProductClick;
    }
}
