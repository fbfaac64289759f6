package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemShopProductBinding;
import app.dialog.MultiClickListener;
import app.repository.ItemSource;
import app.repository.ShopProduct;
import app.util.ProductIcons;

import com.yimengai.bulu.R;

import java.util.List;

/**
 * Shows shop products as a plain list. disabled and selectedId apply to every card on the next
 * bind.
 */
public final class ShopProductAdapter extends j2.o0_2 {
    public final ProductClickCallback onProductClick;
    public List products;
    public boolean disabled;
    public String selectedId;

    /**
     * Starts empty, so the count is 0 until products are assigned.
     */
    public ShopProductAdapter(ProductClickCallback onProductClick) {
        this.onProductClick = onProductClick;
        this.products = x8.s_2.a;
    }

    @Override // j2.o0_2
    public final int a() {
        return this.products.size();
    }

    @Override // j2.o0_2
    public final void f(j2.j1_2 viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        ShopProduct product = (ShopProduct) this.products.get(position);
        boolean disabled = this.disabled;
        boolean selected = m9.j.a(((ShopProduct) this.products.get(position)).id, this.selectedId);
        ItemShopProductBinding binding = holder.binding;
        m9.j.e(product, "product");
        boolean equipped = product.equipped;
        boolean vipExclusive = product.vipExclusive;
        boolean owned = product.owned;
        String name = product.name;
        // Energy packs ignore the owned and VIP flags: they always show a price and the battery
        // icon.
        boolean isEnergyPack = product.productType == ItemSource.ENERGY_PACK;
        TextView textView = binding.nameText;
        TextView textView2 = binding.initialText;
        View rootView = binding.d;
        View cardView = binding.cardView;
        TextView ownedText = binding.productOwned;
        ImageView imageView = binding.thumbnailView;
        String title;
        if (isEnergyPack) {
            title = rootView.getContext().getString(R.string.app_shop_energy_pack_name, name, Integer.valueOf(product.rewardEnergy));
        } else {
            title = name;
        }
        textView.setText(title);
        textView2.setText(v9.l_2.q0(1, name));
        String imageUrl = product.imageUrl;
        // A blank URL counts as no URL.
        if (imageUrl == null || v9.l_2.d0(imageUrl)) {
            imageUrl = null;
        }
        Integer placeholder;
        // A local icon, by id and then by name, is preferred over the remote image. The URL is
        // loaded only when no icon is found.
        if (!isEnergyPack && !com.bumptech.glide.f_2.s(product)) {
            placeholder = ProductIcons.iconForId(product.id);
            if (placeholder == null) {
                placeholder = ProductIcons.iconForName(name);
            }
        } else {
            placeholder = Integer.valueOf(R.drawable.ic_shop_battery_pack);
        }
        imageView.setImageTintList(null);
        // With neither icon nor URL, the image is hidden and the initial text shown instead.
        if (imageUrl == null && placeholder == null) {
            com.bumptech.glide.p requests = com.bumptech.glide.b_2.d(imageView);
            requests.getClass();
            requests.k(new com.bumptech.glide.n_2(imageView));
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            textView2.setVisibility(0);
        } else {
            imageView.setVisibility(0);
            textView2.setVisibility(8);
            if (placeholder != null) {
                com.bumptech.glide.p requests = com.bumptech.glide.b_2.d(imageView);
                requests.getClass();
                requests.k(new com.bumptech.glide.n_2(imageView));
                imageView.setImageResource(placeholder.intValue());
            } else {
                com.bumptech.glide.b_2.d(imageView).l(imageUrl).C(imageView);
            }
        }
        binding.priceText.setText(String.valueOf(product.priceDiamonds));
        View priceView = binding.productPrice;
        m9.j.d(priceView, "productPrice");
        // Price and the owned label are mutually exclusive, e.g. an owned non-pack item hides the
        // price and shows the owned label.
        priceView.setVisibility((isEnergyPack || (!owned && !vipExclusive)) ? 0 : 8);
        m9.j.d(ownedText, "productOwned");
        ownedText.setVisibility((isEnergyPack || (!owned && !vipExclusive)) ? 8 : 0);
        // The VIP text is shown only for VIP items not yet owned; every other case shows the owned
        // text.
        ownedText.setText(vipExclusive && !owned ? rootView.getContext().getString(R.string.app_shop_vip_exclusive) : rootView.getContext().getString(R.string.app_shop_owned));
        View equippedBadge = binding.productEquippedBadge;
        m9.j.d(equippedBadge, "productEquippedBadge");
        equippedBadge.setVisibility(equipped ? 0 : 8);
        // The selected background outranks the equipped one.
        cardView.setBackgroundResource(selected ? R.drawable.bg_dress_asset_card_selected : equipped ? R.drawable.bg_shop_product_card_equipped : R.drawable.bg_shop_product_card);
        cardView.setAlpha(disabled ? 0.55f : 1.0f);
        // The listener is always attached; a disabled card blocks clicks through setEnabled and is
        // dimmed to 0.55.
        cardView.setEnabled(!disabled);
        cardView.setOnClickListener(new MultiClickListener(7, holder, product));
        ownedText.setClickable(false);
        ownedText.setOnClickListener(null);
    }

    @Override // j2.o0_2
    public final j2.j1_2 h(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int noId = ItemShopProductBinding.NO_ID;
        ItemShopProductBinding itemBinding = (ItemShopProductBinding) j1.d_2.a(from, R.layout.item_shop_product, viewGroup, false);
        m9.j.d(itemBinding, "inflate(...)");
        return new ProductViewHolder(itemBinding, this.onProductClick);
    }
}
