/*
 * Shop product list adapter: products starts empty and is replaced by assigning the public field,
 * and disabled dims and disables every row. Binding fills a ProductHolder with a display name, a
 * one-letter initial, an icon or image, the diamond price and an owned marker, then installs a
 * click listener. Energy packs are never treated as owned, so they stay purchasable.
 */
package app.main;

import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBaseBinding;
import app.icons.ProductIcons;
import app.repository.ItemSource;
import app.repository.ShopProduct;
import app.ui.CallbackHandler;

import com.yimengai.bulu.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListAdapter extends RecyclerView.Adapter {
    public final CallbackHandler onClick;

    /**
     * Read on every bind and by getItemCount; assigning a new list does not by itself refresh rows
     * that are already shown.
     */
    public List products;

    /**
     * When true, every row is drawn at 0.55 alpha and disabled, whatever the product.
     */
    public boolean disabled;

    public ProductListAdapter(final CallbackHandler onClick) {
        this.onClick = onClick;
        this.products = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProductHolder holderCopy = (ProductHolder) holder;
        ShopProduct product = (ShopProduct) this.products.get(position);
        boolean isDisabled = this.disabled;
        ProductItemBaseBinding binding = holderCopy.binding;

        String productDisplayName;
        Intrinsics.checkNotNullParameter(product, "product");
        boolean isOwned = product.owned;
        String name = product.name;
        // Energy packs take their own path through the name, icon and price rules below.
        boolean isEnergyPack = product.productType == ItemSource.ENERGY_PACK;

        TextView nameText = binding.nameText;
        View rootLayout = binding.rootLayout;
        tech.ixtabex.component.widgets.basic.TextView initialText = binding.initialText;
        ImageView iconImage = binding.thumbnailView;
        // Energy packs show a formatted name built from the product name and rewardEnergy; other
        // products show the name as is.
        if (isEnergyPack) {
            productDisplayName = binding.getRoot().getContext().getString(R.string.app_shop_energy_pack_name, name, product.rewardEnergy);
        } else {
            productDisplayName = name;
        }

        nameText.setText(productDisplayName);
        // The initial is the first character of name, or empty for an empty name, and it is shown
        // only when neither an icon nor an image is available.
        initialText.setText(kotlin.text.StringsKt.take(name, 1));
        String imageUrl = product.imageUrl;
        // A blank image URL is treated as absent, so the row falls back to the initial instead of
        // loading it.
        if (imageUrl != null && kotlin.text.StringsKt.isBlank(imageUrl)) {
            imageUrl = null;
        }

        // Energy packs and products accepted by com.bumptech.glide.f_2.s get the battery-pack
        // drawable; other products are looked up by id, then by name. A resource icon takes
        // precedence over imageUrl when both exist.
        Integer resId = (isEnergyPack || com.bumptech.glide.f_2.s(product))
                ? (Integer) R.drawable.ic_shop_battery_pack
                : ProductIcons.forProductId(product.id);
        if (resId == null) {
            resId = ProductIcons.forName(name);
        }

        // Tint is cleared first so that every bind starts untinted, whichever branch follows.
        iconImage.setImageTintList(null);
        // Before a drawable is set, any pending Glide request on the recycled view is cleared so
        // that a late image load cannot overwrite it.
        if (imageUrl == null && resId == null) {
            com.bumptech.glide.RequestManager defaultRequest = com.bumptech.glide.Glide.with(iconImage);
            defaultRequest.getClass();
            defaultRequest.clear(iconImage);

            iconImage.setImageDrawable(null);
            iconImage.setVisibility(View.GONE);
            initialText.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.VISIBLE);
            initialText.setVisibility(View.GONE);
            if (resId != null) {
                com.bumptech.glide.RequestManager defaultRequest = com.bumptech.glide.Glide.with(iconImage);
                defaultRequest.getClass();
                defaultRequest.clear(iconImage);

                iconImage.setImageResource(resId);
            } else {
                com.bumptech.glide.Glide.with(iconImage).load(imageUrl).into(iconImage);
            }
        }

        // The diamond price is written on every bind, even when the price container is hidden
        // below.
        binding.ownedText.setText(String.valueOf(product.priceDiamonds));

        View productPrice = binding.priceContainer;
        Intrinsics.checkNotNullExpressionValue(productPrice, "productPrice");
        int i = 0;
        // The price is hidden and the owned marker shown only for an owned product that is not an
        // energy pack; for example, an owned ENERGY_PACK still shows its price.
        productPrice.setVisibility((!isEnergyPack && isOwned) ? View.GONE : View.VISIBLE);

        View productOwned = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(productOwned, "productOwned");
        productOwned.setVisibility((!isEnergyPack && isOwned) ? View.VISIBLE : View.GONE);

        // i becomes 1, which enables the row, only when the adapter is not disabled and the
        // product is an energy pack or not owned. Example: with disabled false, an owned regular
        // product keeps i at 0, so the row stays at full alpha but cannot be clicked.
        float alpha = isDisabled ? 0.55f : 1.0f;
        rootLayout.setAlpha(alpha);
        if (!isDisabled && (isEnergyPack || !isOwned)) {
            i = 1;
        }

        rootLayout.setEnabled(i != 0);
        // A new listener is set on each bind so that a recycled holder always refers to the
        // product at its current position.
        rootLayout.setOnClickListener(new app.dialog.MultiClickListener(11, holderCopy, product));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingState = ProductItemBaseBinding.DEFAULT_ZERO;

        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        ProductItemBaseBinding binding = (ProductItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_shop_product, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new ProductHolder(binding, onClick);
    }
}
