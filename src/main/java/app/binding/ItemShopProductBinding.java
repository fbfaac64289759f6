package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * The item_shop_product row under the names the shop fragment's product list uses. The base's
 * field names do not follow the views they hold (see ProductItemBaseBinding's ctor: its priceText
 * is @id/product_owned and its ownedText @id/product_price_text), so here: cardView is the row
 * root, productOwned @id/product_owned, productPrice the @id/product_price row,
 * productEquippedBadge @id/product_equipped_badge, and priceText (hiding the base's) the price
 * number, @id/product_price_text.
 */
public abstract class ItemShopProductBinding extends ProductItemBaseBinding {
    public static final int NO_ID = 0;

    public final View cardView;
    public final TextView productOwned;
    public final LinearLayout productPrice;
    public final TextView productEquippedBadge;
    public final TextView priceText;

    public ItemShopProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView equippedBadge, ImageView thumbnailView, TextView initialText, TextView nameText, TextView priceText, LinearLayout priceContainer, TextView ownedText) {
        super(bindingComponent, root, rootLayout, equippedBadge, thumbnailView, initialText, nameText, priceText, priceContainer, ownedText);
        this.cardView = rootLayout;
        this.productOwned = priceText;
        this.productPrice = priceContainer;
        this.productEquippedBadge = equippedBadge;
        this.priceText = ownedText;
    }
}
