/*
 * Shows a list of shop products as cards and gives each holder the product-click callback. Callers
 * assign products, disabled and selectedId directly, and nothing in this class notifies the
 * RecyclerView, so the caller must also request a refresh. Each bind chooses a title, an icon
 * source, either the price or an owned or VIP text, an equipped badge and a background. When
 * disabled is set, every card is dimmed and disabled.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.collections.EmptyList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemShopProductBinding;
import app.dialog.MultiClickListener;
import app.repository.ItemSource;
import app.repository.ShopProduct;
import app.icons.ProductIcons;

import com.yimengai.bulu.R;

import java.util.List;

public final class ShopProductAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function1 onProductClick;
    /**
     * Starts as the empty list; getItemCount returns its size.
     */
    public List products;
    /**
     * One flag for all cards: it dims each card to 0.55 and disables it.
     */
    public boolean disabled;
    /**
     * Compared with each product's id; when it is null, only a product whose id is also null
     * counts as selected.
     */
    public String selectedId;

    public ShopProductAdapter(kotlin.jvm.functions.Function1 onProductClick) {
        this.onProductClick = onProductClick;
        this.products = (List) EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // j2.o0_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        ShopProduct product = (ShopProduct) this.products.get(position);
        boolean disabled = this.disabled;
        // The position is read again here and gives the same product as above.
        boolean selected = Intrinsics.areEqual(((ShopProduct) this.products.get(position)).id, this.selectedId);
        ItemShopProductBinding binding = holder.binding;
        Intrinsics.checkNotNullParameter(product, "product");
        boolean equipped = product.equipped;
        boolean vipExclusive = product.vipExclusive;
        boolean owned = product.owned;
        String name = product.name;
        boolean isEnergyPack = product.productType == ItemSource.ENERGY_PACK;
        TextView textView = binding.nameText;
        TextView textView2 = binding.initialText;
        View rootView = binding.getRoot();
        View cardView = binding.cardView;
        TextView ownedText = binding.productOwned;
        ImageView imageView = binding.thumbnailView;
        String title;
        // An energy pack shows a formatted title built from its name and rewardEnergy; any other
        // product shows its raw name.
        if (isEnergyPack) {
            title = rootView.getContext().getString(R.string.app_shop_energy_pack_name, name, Integer.valueOf(product.rewardEnergy));
        } else {
            title = name;
        }
        textView.setText(title);
        // The fallback initial is the name's first character, or empty for an empty name.
        textView2.setText(StringsKt.take(name, 1));
        String imageUrl = product.imageUrl;
        // A blank URL counts as no URL.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            imageUrl = null;
        }
        Integer placeholder;
        // Energy packs, and products that pass the f_2.s check, always use the battery icon. Other
        // products look up a local icon by id, then by name, and either lookup may give null.
        if (!isEnergyPack && !com.bumptech.glide.f_2.s(product)) {
            placeholder = ProductIcons.iconForId(product.id);
            if (placeholder == null) {
                placeholder = ProductIcons.iconForName(name);
            }
        } else {
            placeholder = Integer.valueOf(R.drawable.ic_shop_battery_pack);
        }
        // The tint is cleared on every bind so a recycled view does not keep one.
        imageView.setImageTintList(null);
        // With no icon and no URL, the image is hidden and the initial shows instead. The Glide
        // request is cleared first so that an earlier load into this recycled view cannot arrive
        // later.
        if (imageUrl == null && placeholder == null) {
            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(imageView);
            requests.getClass();
            requests.clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            textView2.setVisibility(0);
        } else {
            imageView.setVisibility(0);
            textView2.setVisibility(8);
            // A local icon takes priority over the URL. Glide is cleared before the resource is
            // set so that a pending URL load cannot overwrite it.
            if (placeholder != null) {
                com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(imageView);
                requests.getClass();
                requests.clear(imageView);
                imageView.setImageResource(placeholder.intValue());
            } else {
                com.bumptech.glide.Glide.with(imageView).load(imageUrl).into(imageView);
            }
        }
        binding.priceText.setText(String.valueOf(product.priceDiamonds));
        View priceView = binding.productPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "productPrice");
        // The price shows for energy packs, or for items that are neither owned nor VIP-exclusive.
        // The owned text shows in exactly the opposite cases, so one of the two is always visible.
        priceView.setVisibility((isEnergyPack || (!owned && !vipExclusive)) ? 0 : 8);
        Intrinsics.checkNotNullExpressionValue(ownedText, "productOwned");
        ownedText.setVisibility((isEnergyPack || (!owned && !vipExclusive)) ? 8 : 0);
        // The VIP text appears only for an exclusive item that is not owned; an owned item shows
        // the owned text even when it is also exclusive.
        ownedText.setText(vipExclusive && !owned ? rootView.getContext().getString(R.string.app_shop_vip_exclusive) : rootView.getContext().getString(R.string.app_shop_owned));
        View equippedBadge = binding.productEquippedBadge;
        Intrinsics.checkNotNullExpressionValue(equippedBadge, "productEquippedBadge");
        equippedBadge.setVisibility(equipped ? 0 : 8);
        // Background priority is selected, then equipped, then plain.
        cardView.setBackgroundResource(selected ? R.drawable.bg_dress_asset_card_selected : equipped ? R.drawable.bg_shop_product_card_equipped : R.drawable.bg_shop_product_card);
        cardView.setAlpha(disabled ? 0.55f : 1.0f);
        cardView.setEnabled(!disabled);
        // The listener is set on every bind, so a reused holder acts on the current product.
        cardView.setOnClickListener(new MultiClickListener(7, holder, product));
        // The owned label's own click handling is cleared on every bind.
        ownedText.setClickable(false);
        ownedText.setOnClickListener(null);
    }

    @Override // j2.o0_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int noId = ItemShopProductBinding.NO_ID;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemShopProductBinding itemBinding = (ItemShopProductBinding) DataBindingUtil.inflate(from, R.layout.item_shop_product, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new ProductViewHolder(itemBinding, this.onProductClick);
    }
}
