/*
 * Drives one RecyclerView in one of three modes, fixed by which constructor runs: kinds 0 and 2
 * show dress assets from a List in the same card layout, and kind 1 shows room furniture catalog
 * entries from an ArrayList. The kind field picks the branch in getItemCount, onCreateViewHolder
 * and onBindViewHolder, so those three must agree on the type stored in items and on the holder
 * class built for each kind. Callers replace items or selectedId from outside and then call
 * refresh to rebind. Each bind compares the row id with selectedId to choose the highlighted
 * background, and attaches a click listener that carries the holder and that row's data.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.collections.EmptyList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemDressAssetBinding;
import app.dialog.MultiClickListener;
import app.icons.AssetIcons;
import app.main.MenuItemHolder;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.repository.DressAsset;

import com.yimengai.bulu.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The adapter is raw, so holders and rows are cast per kind; a holder built for one kind only ever
 * reaches that kind's bind branch because kind is final and fixed before any holder is created.
 */
public final class AssetListAdapter extends RecyclerView.Adapter {
    /**
     * Id of the highlighted row, compared with Intrinsics.areEqual, which is null-safe: a null
     * selectedId matches only a row whose id is also null.
     */
    public String selectedId;
    /**
     * 0 is the dress card list on ItemViewHolder, 1 the furniture list, 2 the dress list on
     * MenuItemHolder; set once by the constructor.
     */
    public final int kind;
    /**
     * Typed as Function1 so one field can hold any of the three handler types; onCreateViewHolder
     * casts it back to the type its kind's constructor accepted, and the cast matches only because
     * kind and handler are set together.
     */
    public final Function1 clickHandler;
    /**
     * Holds a List of DressAsset for kinds 0 and 2, or an ArrayList of RoomFurnitureCatalogItemDto
     * for kind 1. A replacement must keep that type, or the casts in getItemCount and
     * onBindViewHolder throw ClassCastException.
     */
    public Object items;

    /** Rebinds every item after items or selectedId changed. */
    public final void refresh() {
        // notifyDataSetChanged carries no per-item diff, so every visible row is rebound and
        // RecyclerView skips item change animations.
        notifyDataSetChanged();
    }

    /**
     * Furniture mode (kind 1) starts on a new ArrayList, while the other two modes start on
     * (List) EmptyList.INSTANCE.
     */
    public AssetListAdapter(HomeClickHandler clickHandler) {
        // Kind 1 pairs with the HomeClickHandler cast in onCreateViewHolder and the
        // RoomFurnitureViewHolder cast in onBindViewHolder; getItemCount reports 0 until the list
        // is filled.
        this.kind = 1;
        this.clickHandler = clickHandler;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Each branch casts items to the collection type its kind stores and returns its size;
        // kinds 0 and 2 take the same path.
        switch (this.kind) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two dress branches (case 0 and default) run the same steps and differ only in holder
        // class and the listener's first argument, so an edit to one leaves the other as it was.
        switch (this.kind) {
            case 0: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                DressAsset asset = (DressAsset) ((List) this.items).get(position);
                // The row is read a second time for the id check; a row is highlighted only when
                // its id equals selectedId exactly.
                boolean selected = Intrinsics.areEqual(((DressAsset) ((List) this.items).get(position)).id, this.selectedId);
                Intrinsics.checkNotNullParameter(asset, "asset");
                boolean owned = asset.owned;
                boolean equipped = asset.equipped;
                ItemDressAssetBinding binding = itemHolder.binding;
                TextView nameText = binding.nameText;
                tech.ixtabex.component.widgets.basic.TextView equippedBadge = binding.equippedBadge;
                View card = binding.assetCard;
                ImageView assetImage = binding.assetImage;
                String name = asset.name;
                nameText.setText(name);
                tech.ixtabex.component.widgets.basic.TextView initialText = binding.initialText;
                // The first character of the name is the fallback shown when no image is
                // available; an empty name gives an empty fallback.
                initialText.setText(StringsKt.take(name, 1));
                // Prefer the main image, fall back to the icon; blank URLs count as missing.
                String imageUrl = asset.previewUrl;
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    imageUrl = asset.thumbnailUrl;
                    if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                        imageUrl = null;
                    }
                }
                // A bundled icon looked up by id, then by name, takes precedence over any URL: the
                // branch below checks iconRes first and loads the URL only when no icon was found.
                Integer iconRes = AssetIcons.iconForId(asset.id);
                if (iconRes == null) {
                    iconRes = AssetIcons.iconForName(name);
                }
                // With neither a URL nor an icon, Glide's request for this view is cleared before
                // the drawable is nulled, so a load started for this recycled view's previous row
                // cannot land here later.
                if (imageUrl == null && iconRes == null) {
                    com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(assetImage);
                    requests.clear(assetImage);
                    assetImage.setImageDrawable(null);
                    assetImage.setVisibility(View.GONE);
                    initialText.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(assetImage, "assetImage");
                    assetImage.setVisibility(View.VISIBLE);
                    initialText.setVisibility(View.GONE);
                    if (iconRes != null) {
                        // Clearing first cancels any URL load left from an earlier binding of this
                        // recycled view, which would otherwise replace the icon when it finished.
                        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(assetImage);
                        requests.clear(assetImage);
                        assetImage.setImageResource(iconRes);
                    } else {
                        com.bumptech.glide.Glide.with(assetImage).load(imageUrl).into(assetImage);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(equippedBadge, "equippedBadge");
                // The badge shows for equipped items and for unowned ones; an owned, unequipped
                // item shows none. The text reads equipped whenever equipped is true, so equipped
                // wins for an item that is equipped but not owned.
                equippedBadge.setVisibility(equipped || !owned ? View.VISIBLE : View.GONE);
                equippedBadge.setText(binding.getRoot().getContext()
                        .getString(equipped ? R.string.app_dress_equipped : R.string.app_dress_not_owned));
                // Dims only items that are neither owned nor equipped: owned=false, equipped=false
                // gives 0.78, every other pairing 1.0.
                card.setAlpha(!owned && !equipped ? 0.78F : 1.0F);
                // Selection outranks equipped, so a selected equipped card gets the selected
                // drawable; the plain drawable is set explicitly so a recycled card drops an old
                // highlight.
                card.setBackgroundResource(selected ? R.drawable.bg_dress_asset_card_selected
                        : equipped ? R.drawable.bg_dress_asset_card_equipped : R.drawable.bg_dress_asset_card);
                // The listener is rebuilt on each bind so it captures this row's asset, not the
                // asset the recycled view showed before.
                card.setOnClickListener(new MultiClickListener(1, itemHolder, asset));
                return;
            }
            case 1: {
                RoomFurnitureViewHolder furnitureHolder = (RoomFurnitureViewHolder) holder;
                RoomFurnitureCatalogItemDto item = (RoomFurnitureCatalogItemDto) ((ArrayList) this.items).get(position);
                // Furniture rows use the same exact id comparison as the dress rows.
                boolean selected = Intrinsics.areEqual(item.id, this.selectedId);
                app.binding.RoomFurnitureItemViews binding = furnitureHolder.binding;
                // The binding's slots hold the views found in onCreateViewHolder: root, initial
                // text, name text, scene badge and thumbnail image, in that order.
                TextView nameText = (tech.ixtabex.component.widgets.basic.TextView) binding.c;
                View root = (ConstraintLayout) binding.a;
                tech.ixtabex.component.widgets.basic.TextView initialText = (tech.ixtabex.component.widgets.basic.TextView) binding.b;
                ImageView thumbnailImage = (ImageView) binding.e;
                // Display name, then name, then id.
                String title = item.displayName;
                // Blank covers empty and whitespace-only strings, so a display name of spaces
                // falls through to name and then to id.
                if (StringsKt.isBlank(title)) {
                    title = item.name;
                    if (StringsKt.isBlank(title)) {
                        title = item.id;
                    }
                }
                nameText.setText(title);
                String thumbnail = item.thumbnail;
                Bitmap bitmap;
                // A blank thumbnail skips decoding entirely and leads to the initial-letter
                // fallback below.
                if (StringsKt.isBlank(thumbnail)) {
                    bitmap = null;
                } else {
                    Object decoded;
                    try {
                        // Thumbnail may be a data URI; decode only the part after "base64,".
                        byte[] bytes = Base64.decode(StringsKt.substringAfter(thumbnail, "base64,", thumbnail), 0);
                        // When the marker is absent substringAfter returns the whole string, so
                        // plain base64 decodes too. decodeByteArray returns null for bytes that
                        // are not an image, which also ends in the fallback.
                        decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Throwable e) {
                        decoded = null;
                    }
                    bitmap = (Bitmap) decoded;
                }
                if (bitmap != null) {
                    thumbnailImage.setImageBitmap(bitmap);
                    thumbnailImage.setVisibility(View.VISIBLE);
                    initialText.setVisibility(View.GONE);
                } else {
                    thumbnailImage.setImageDrawable(null);
                    thumbnailImage.setVisibility(View.GONE);
                    initialText.setVisibility(View.VISIBLE);
                    // The initial is read back from the name view, that is, from the title chosen
                    // above, so it always matches the shown title; an empty title yields an empty
                    // initial.
                    CharSequence text = ((tech.ixtabex.component.widgets.basic.TextView) binding.c).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    Character firstChar = StringsKt.firstOrNull(text);
                    String initial = firstChar != null ? String.valueOf(firstChar.charValue()) : null;
                    initialText.setText(initial == null ? "" : initial);
                }
                ((FrameLayout) binding.d).setVisibility(!item.placedInScene ? View.GONE : View.VISIBLE);
                // Unselected rows get a transparent background, so a recycled view does not keep
                // another row's highlight.
                root.setBackgroundResource(selected ? R.drawable.bg_room_decor_item_selected : android.R.color.transparent);
                // Rebuilt on each bind so the click carries this row's catalog item.
                root.setOnClickListener(new MultiClickListener(5, furnitureHolder, item));
                return;
            }
            default: {
                // Kind 2 repeats the kind 0 dress binding on a MenuItemHolder; only the holder
                // class and the listener's first argument (10) differ.
                MenuItemHolder menuHolder = (MenuItemHolder) holder;
                DressAsset asset = (DressAsset) ((List) this.items).get(position);
                boolean selected = Intrinsics.areEqual(((DressAsset) ((List) this.items).get(position)).id, this.selectedId);
                Intrinsics.checkNotNullParameter(asset, "asset");
                boolean owned = asset.owned;
                boolean equipped = asset.equipped;
                ItemDressAssetBinding binding = menuHolder.binding;
                TextView nameText = binding.nameText;
                tech.ixtabex.component.widgets.basic.TextView equippedBadge = binding.equippedBadge;
                View card = binding.assetCard;
                ImageView assetImage = binding.assetImage;
                String name = asset.name;
                nameText.setText(name);
                tech.ixtabex.component.widgets.basic.TextView initialText = binding.initialText;
                initialText.setText(StringsKt.take(name, 1));
                String imageUrl = asset.previewUrl;
                if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                    imageUrl = asset.thumbnailUrl;
                    if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                        imageUrl = null;
                    }
                }
                Integer iconRes = AssetIcons.iconForId(asset.id);
                if (iconRes == null) {
                    iconRes = AssetIcons.iconForName(name);
                }
                if (imageUrl == null && iconRes == null) {
                    com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(assetImage);
                    requests.clear(assetImage);
                    assetImage.setImageDrawable(null);
                    assetImage.setVisibility(View.GONE);
                    initialText.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(assetImage, "assetImage");
                    assetImage.setVisibility(View.VISIBLE);
                    initialText.setVisibility(View.GONE);
                    if (iconRes != null) {
                        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(assetImage);
                        requests.clear(assetImage);
                        assetImage.setImageResource(iconRes);
                    } else {
                        com.bumptech.glide.Glide.with(assetImage).load(imageUrl).into(assetImage);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(equippedBadge, "equippedBadge");
                equippedBadge.setVisibility(equipped || !owned ? View.VISIBLE : View.GONE);
                equippedBadge.setText(binding.getRoot().getContext()
                        .getString(equipped ? R.string.app_dress_equipped : R.string.app_dress_not_owned));
                card.setAlpha(!owned && !equipped ? 0.78F : 1.0F);
                card.setBackgroundResource(selected ? R.drawable.bg_dress_asset_card_selected
                        : equipped ? R.drawable.bg_dress_asset_card_equipped : R.drawable.bg_dress_asset_card);
                card.setOnClickListener(new MultiClickListener(10, menuHolder, asset));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Function1 handler = this.clickHandler;
        // viewType is not consulted: every row of one adapter gets the holder for its kind, and
        // the shared handler is cast to the type that kind's constructor took.
        switch (this.kind) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int layoutId = ItemDressAssetBinding.layoutId;
                // attachToParent is false because RecyclerView adds the item view itself; a view
                // that already had a parent would make that add throw.
                ItemDressAssetBinding binding = (ItemDressAssetBinding) DataBindingUtil.inflate(from, R.layout.item_dress_asset, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new ItemViewHolder(binding, (CallbackDispatcher) handler);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_room_furniture, parent, false);
                // The cast requires the item_room_furniture layout to have a ConstraintLayout as
                // its root.
                ConstraintLayout root = (ConstraintLayout) view;
                // missingId is moved ahead before each lookup, so whichever lookup returns null
                // leaves missingId naming that view. The thumb frame is checked for presence but
                // not kept in the binding.
                int missingId = R.id.room_furniture_initial;
                tech.ixtabex.component.widgets.basic.TextView initialText = (tech.ixtabex.component.widgets.basic.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.room_furniture_initial);
                if (initialText != null) {
                    missingId = R.id.room_furniture_name;
                    tech.ixtabex.component.widgets.basic.TextView nameText = (tech.ixtabex.component.widgets.basic.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            R.id.room_furniture_name);
                    if (nameText != null) {
                        missingId = R.id.room_furniture_scene_badge;
                        FrameLayout sceneBadge = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.room_furniture_scene_badge);
                        if (sceneBadge != null) {
                            missingId = R.id.room_furniture_thumb;
                            if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.room_furniture_thumb) != null) {
                                missingId = R.id.room_furniture_thumbnail_image;
                                ImageView thumbnailImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.room_furniture_thumbnail_image);
                                if (thumbnailImage != null) {
                                    // Reached only when all five lookups found their view.
                                    app.binding.RoomFurnitureItemViews binding = new app.binding.RoomFurnitureItemViews();
                                    binding.a = root;
                                    binding.b = initialText;
                                    binding.c = nameText;
                                    binding.d = sceneBadge;
                                    binding.e = thumbnailImage;
                                    return new RoomFurnitureViewHolder(binding, (HomeClickHandler) handler);
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full name of the first id not found; for example, if
                // the initial view is absent, the message names room_furniture_initial.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                int layoutId2 = ItemDressAssetBinding.layoutId;
                ItemDressAssetBinding binding2 = (ItemDressAssetBinding) DataBindingUtil.inflate(from2, R.layout.item_dress_asset, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
                // Kind 2 hands the same data-binding object to MenuItemHolder under a base binding
                // type, with the handler cast to CallbackHandler.
                return new MenuItemHolder((app.binding.AssetItemBaseBinding) binding2, (CallbackHandler) handler);
            }
        }
    }

    /**
     * Dress mode (kind 0). items holds (List) EmptyList.INSTANCE until it is replaced.
     */
    public AssetListAdapter(CallbackDispatcher clickHandler) {
        // Kind 0 pairs with the CallbackDispatcher cast and the ItemViewHolder built in
        // onCreateViewHolder.
        this.kind = 0;
        this.clickHandler = clickHandler;
        this.items = (List) EmptyList.INSTANCE;
    }

    /**
     * Kind 2 shows dress assets through MenuItemHolder; like kind 0, items starts as the shared
     * empty list and getItemCount is 0 until it is replaced.
     */
    public AssetListAdapter(CallbackHandler clickHandler) {
        this.kind = 2;
        this.clickHandler = clickHandler;
        this.items = (List) EmptyList.INSTANCE;
    }
}
