/*
 * Runs the shop screen: a dress tab that lists products as a grid filtered by category, a diamond
 * tab that lists recharge packs, and one action button for the selected product. onViewCreated
 * looks up every required view, builds the binding, wires both grids and the tab and category
 * clicks, and starts two coroutines in the view's lifecycle scope. bindState redraws the whole
 * screen from a ShopUiState. For the skin category it also merges products with the dress assets
 * held by the view model and always places a pajamas entry in the list. The rest of the class
 * keeps the Hilt context wrapper, the component and a one-time injection flag, and the binding is
 * only valid between onViewCreated and onDestroyView.
 */
package com.ixtabex.carpet.ui.module;

import app.dialog.TaskDispatcher;
import app.dialog.MultiClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.main.MainViewModel;
import app.repository.AssetCategory;
import app.repository.DailyDiamondReward;
import app.repository.DressAsset;
import app.repository.DressCategory;
import app.repository.DressUiState;
import app.repository.ShopProduct;
import app.repository.ShopTab;
import app.repository.ShopUiState;
import app.support.ComponentParser;
import app.ui.CallbackDispatcher;
import ui.FragmentInjector;
import app.ui.ShopClickListener;
import app.ui.ShopFragmentTask;
import app.ui.ShopProductAdapter;
import app.ui.CallbackHandler;
import app.ui.ShopRechargeAdapter;
import app.ui.ShopViewModelFactoryProvider;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.anim.PressScale;

import com.yimengai.bulu.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import databinding.LayoutFragmentShopBinding;

import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import tech.ixtabex.component.widgets.basic.TextView;

import base.BaseFragment;

import text.StringMatcher;
import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * 商店模块，分 Tab 显示装扮商品和钻石充值。
 */
public final class ShopFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; bindState and onDestroyView
     * dereference it without a null check, so they may only run while the view exists.
     */
    public LayoutFragmentShopBinding binding;
    /**
     * Holds the entry from the last rendered list whose id equals the state's selectedProductId,
     * or null when nothing matches; for skins it is the merged copy, so owned and equipped may
     * come from a dress asset rather than the raw product.
     */
    public ShopProduct selectedProduct;

    /**
     * createViewModelLazy builds nothing until its value is first read in getShopViewModel; the
     * class it is given is MainViewModel, which is the type every caller here receives.
     */
    public final Lazy shopViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ShopViewModelFactoryProvider(this, 0), new ShopViewModelFactoryProvider(this, 1), new ShopViewModelFactoryProvider(this, 2));
    /**
     * Clicks on product cards reach this fragment through a CallbackHandler bound to it under the
     * name handleShopProductClick; the adapter is a field, so it outlives each view and must be
     * detached in onDestroyView.
     */
    public final ShopProductAdapter productAdapter = new ShopProductAdapter(new CallbackHandler(1, this, ShopFragment.class, "handleShopProductClick", "handleShopProductClick(Lcom/ixtabex/carpet/data/repository/ShopProduct;)V", 0, 0, 0));
    /**
     * Built once per fragment and fed only by bindState, which replaces its packs, reward and
     * flags on each call and then redraws the whole list.
     */
    public final ShopRechargeAdapter rechargeAdapter = new ShopRechargeAdapter(
            new CallbackDispatcher(2, this),
            new TaskDispatcher(2, this)
    );

    /**
     * The layout passed to the base class is the tree that onViewCreated later searches for its
     * required ids.
     */
    public ShopFragment() {
        super(R.layout.fragment_shop);
    }

    /**
     * Clones the inflater onto a Hilt context wrapper, so views inflated for this fragment get the
     * fragment's component context instead of the bare activity context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentManager;
        // checkState throws IllegalStateException when a wrapper already exists but belongs to a
        // different activity, which happens when the same fragment instance is attached again to
        // another activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag lets this step run once, even though both onAttach overloads can be
        // called for a single attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the context wrapper before the injection flag is checked, so generatedComponent
        // and getContext have a wrapper to use from here on.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null the chain falls through to the throw with missingId naming that view; for example,
        // a missing shop_category_clothes stops the chain with missingId set to it.
        int missingId = R.id.shop_action_button;
        TextView actionButton = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_action_button);
        if (actionButton != null) {
            missingId = R.id.shop_category_accessory;
            TextView categoryAccessory = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_category_accessory);
            if (categoryAccessory != null) {
                missingId = R.id.shop_category_clothes;
                TextView categoryClothes = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_category_clothes);
                if (categoryClothes != null) {
                    missingId = R.id.shop_category_furniture;
                    TextView categoryFurniture = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_category_furniture);
                    if (categoryFurniture != null) {
                        missingId = R.id.shop_category_skin;
                        TextView categorySkin = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_category_skin);
                        if (categorySkin != null) {
                            missingId = R.id.shop_category_suit;
                            TextView categorySuit = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_category_suit);
                            if (categorySuit != null) {
                                missingId = R.id.shop_dress_categories;
                                LinearLayout dressCategories = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.shop_dress_categories);
                                if (dressCategories != null) {
                                    missingId = R.id.shop_dress_categories_scroll;
                                    HorizontalScrollView dressCategoriesScroll = (HorizontalScrollView) AppUtils.findViewByIdRecursive(view, R.id.shop_dress_categories_scroll);
                                    if (dressCategoriesScroll != null) {
                                        missingId = R.id.shop_empty;
                                        TextView emptyView = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_empty);
                                        if (emptyView != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            missingId = R.id.shop_panel;
                                            // shop_panel and shop_top_tabs are only required to
                                            // exist; neither is stored in the binding.
                                            if (((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.shop_panel)) != null) {
                                                missingId = R.id.shop_product_list;
                                                RecyclerView productList = (RecyclerView) AppUtils.findViewByIdRecursive(view, R.id.shop_product_list);
                                                if (productList != null) {
                                                    missingId = R.id.shop_recharge_list;
                                                    RecyclerView rechargeList = (RecyclerView) AppUtils.findViewByIdRecursive(view, R.id.shop_recharge_list);
                                                    if (rechargeList != null) {
                                                        missingId = R.id.shop_tab_diamond;
                                                        TextView tabDiamond = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_tab_diamond);
                                                        if (tabDiamond != null) {
                                                            missingId = R.id.shop_tab_dress;
                                                            TextView tabDress = (TextView) AppUtils.findViewByIdRecursive(view, R.id.shop_tab_dress);
                                                            if (tabDress != null) {
                                                                missingId = R.id.shop_top_tabs;
                                                                if (((LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.shop_top_tabs)) != null) {
                                                                    LayoutFragmentShopBinding newBinding = new LayoutFragmentShopBinding(0);
                                                                    newBinding.actionButton = actionButton;
                                                                    newBinding.categoryAccessory = categoryAccessory;
                                                                    newBinding.categoryClothes = categoryClothes;
                                                                    newBinding.categoryFurniture = categoryFurniture;
                                                                    newBinding.categorySkin = categorySkin;
                                                                    newBinding.categorySuit = categorySuit;
                                                                    newBinding.dressCategoriesScroll = dressCategoriesScroll;
                                                                    newBinding.emptyView = emptyView;
                                                                    newBinding.productList = productList;
                                                                    newBinding.rechargeList = rechargeList;
                                                                    newBinding.tabDiamond = tabDiamond;
                                                                    newBinding.tabDress = tabDress;
                                                                    // Everything below reads views through the new
                                                                    // binding, so it has to be assigned before the lists
                                                                    // and listeners are set up.
                                                                    binding = newBinding;
                                                                    getResources();
                                                                    // Products use a two-column grid and recharge packs
                                                                    // a three-column one; each decoration gets the same
                                                                    // span count as its layout manager and 24dp of
                                                                    // spacing converted to pixels.
                                                                    productList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                                                    ((RecyclerView) binding.productList).setAdapter(productAdapter);
                                                                    ((RecyclerView) binding.productList).addItemDecoration(new GridSpacingDecoration(2, ComponentParser.dpToPx(24), 1));
                                                                    RecyclerView rechargeRecyclerView = (RecyclerView) binding.rechargeList;
                                                                    getResources();
                                                                    rechargeRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                                                    ((RecyclerView) binding.rechargeList).setAdapter(rechargeAdapter);
                                                                    ((RecyclerView) binding.rechargeList).addItemDecoration(new GridSpacingDecoration(3, ComponentParser.dpToPx(24), 1));
                                                                    // The action button is given 0.97 here, while the
                                                                    // two tabs and the five category views below are
                                                                    // each given 0.96.
                                                                    PressScale.c((TextView) binding.actionButton, 0.97f);
                                                                    ((TextView) binding.actionButton).setOnClickListener(new ShopClickListener(this, 0));
                                                                    ((TextView) binding.tabDress).setOnClickListener(new ShopClickListener(this, 1));
                                                                    ((TextView) binding.tabDiamond).setOnClickListener(new ShopClickListener(this, 2));
                                                                    // The tab views are registered in the order dress,
                                                                    // then diamond.
                                                                    Iterator tabIterator = ArraysKt.asList(new TextView[]{(TextView) binding.tabDress, (TextView) binding.tabDiamond}).iterator();
                                                                    while (tabIterator.hasNext()) {
                                                                        PressScale.c((TextView) tabIterator.next(), 0.96f);
                                                                    }
                                                                    // Each listener captures its own DressCategory; the
                                                                    // five pairs are listed in the same order as in
                                                                    // bindState, suit, skin, clothes, accessory,
                                                                    // furniture.
                                                                    Iterator categoryIterator = ArraysKt.asList(new Pair[]{new Pair(DressCategory.SUIT, (TextView) binding.categorySuit), new Pair(DressCategory.SKIN, (TextView) binding.categorySkin), new Pair(DressCategory.CLOTHES, (TextView) binding.categoryClothes), new Pair(DressCategory.ACCESSORY, (TextView) binding.categoryAccessory), new Pair(DressCategory.FURNITURE, (TextView) binding.categoryFurniture)}).iterator();
                                                                    while (categoryIterator.hasNext()) {
                                                                        Pair pair = (Pair) categoryIterator.next();
                                                                        DressCategory dressCategory = (DressCategory) pair.getFirst();
                                                                        TextView categoryView = (TextView) pair.getSecond();
                                                                        categoryView.setOnClickListener(new MultiClickListener(6, this, dressCategory));
                                                                        PressScale.c(categoryView, 0.96f);
                                                                    }
                                                                    // Both tasks run in the view lifecycle's scope, so
                                                                    // they are cancelled when that lifecycle reaches
                                                                    // DESTROYED rather than when the fragment itself is
                                                                    // destroyed.
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShopFragmentTask(this, null, 1));
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShopFragmentTask(this, null, 3));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so the check-in state and the balance are
        // requested again each time the screen comes back to the foreground.
        getShopViewModel().loadDailyCheckin();
        getShopViewModel().loadBalance();
    }

    @Override
    public final void onPause() {
        // Both view model calls run before super.onPause; the search keyword is reset by passing
        // null.
        getShopViewModel().updateSelectedShopItem();
        getShopViewModel().setSearchKeyword(null);
        super.onPause();
    }

    /**
     * Both adapters are detached before the binding is dropped, and selectedProduct is cleared
     * with it because it refers to the list that was rendered into these views.
     */
    @Override
    public final void onDestroyView() {
        ((RecyclerView) binding.productList).setAdapter(null);
        ((RecyclerView) binding.rechargeList).setAdapter(null);
        selectedProduct = null;
        binding = null;
        super.onDestroyView();
    }

    /**
     * 渲染商店 UI 状态。
     */
    public static final void bindState(ShopFragment shopFragment, ShopUiState shopUiState) {
        // All state is read from shopUiState up front; only the dress asset list and the saving
        // flag come from the view model's current DressUiState instead.
        ShopTab shopTab = shopUiState.selectedTab;
        String selectedProductId = shopUiState.selectedProductId;
        DressCategory dressCategory = shopUiState.selectedDressCategory;
        boolean busy = shopUiState.processing;
        // Dress and diamond are the only tabs styled here, each paired with its view.
        Iterator tabIterator = ArraysKt.asList(new Pair[]{new Pair(ShopTab.DRESS, (TextView) shopFragment.binding.tabDress), new Pair(ShopTab.DIAMOND, (TextView) shopFragment.binding.tabDiamond)}).iterator();
        while (tabIterator.hasNext()) {
            Pair pair = (Pair) tabIterator.next();
            ShopTab tab = (ShopTab) pair.getFirst();
            TextView textView = (TextView) pair.getSecond();
            boolean selected = tab == shopTab;
            int drawableRes;
            if (selected) {
                // The background is picked by the tab's ordinal: 0, 1 and 2 map to the selected,
                // selected-middle and selected-end drawables, and any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = tab.ordinal();
                if (ordinal == 0) {
                    drawableRes = R.drawable.bg_shop_tab_selected;
                } else if (ordinal == 1) {
                    drawableRes = R.drawable.bg_shop_tab_selected_middle;
                } else if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                } else {
                    drawableRes = R.drawable.bg_shop_tab_selected_end;
                }
            } else {
                // Unselected tabs use the same ordinal rule with the normal-start, normal and
                // normal-end drawables.
                int ordinal = tab.ordinal();
                if (ordinal == 0) {
                    drawableRes = R.drawable.bg_shop_tab_normal_start;
                } else if (ordinal == 1) {
                    drawableRes = R.drawable.bg_shop_tab_normal;
                } else if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                } else {
                    drawableRes = R.drawable.bg_shop_tab_normal_end;
                }
            }
            textView.setBackgroundResource(drawableRes);
            // Selected tabs get the primary text color and a bold typeface; the others get the
            // secondary color and the default typeface.
            textView.setTextColor(shopFragment.getResources().getColor(selected ? R.color.color_brand_dress_text_primary : R.color.color_brand_dress_text_secondary));
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        Iterator categoryIterator = ArraysKt.asList(new Pair[]{new Pair(DressCategory.SUIT, (TextView) shopFragment.binding.categorySuit), new Pair(DressCategory.SKIN, (TextView) shopFragment.binding.categorySkin), new Pair(DressCategory.CLOTHES, (TextView) shopFragment.binding.categoryClothes), new Pair(DressCategory.ACCESSORY, (TextView) shopFragment.binding.categoryAccessory), new Pair(DressCategory.FURNITURE, (TextView) shopFragment.binding.categoryFurniture)}).iterator();
        while (categoryIterator.hasNext()) {
            Pair pair = (Pair) categoryIterator.next();
            DressCategory category = (DressCategory) pair.getFirst();
            TextView categoryView = (TextView) pair.getSecond();
            // Exactly one category view is highlighted when dressCategory is one of the five; when
            // it is null or another value, none is.
            boolean selected = category == dressCategory;
            categoryView.setBackgroundResource(selected ? R.drawable.bg_shop_category_selected : R.drawable.bg_shop_category_normal);
            categoryView.setTextColor(shopFragment.getResources().getColor(selected ? R.color.color_brand_dress_text_primary : R.color.color_brand_dress_text_secondary));
            categoryView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // A true diamondTab hides the product list and the empty view and shows only the recharge
        // grid.
        boolean diamondTab = shopTab == ShopTab.DIAMOND;
        List visibleProducts = shopUiState.visibleProducts();
        // The assets are read from the view model's value at the moment of the bind, not from
        // shopUiState.
        List assets = ((DressUiState) shopFragment.getShopViewModel().shopStateAlias.getValue()).assets;
        // The localized name is used for the pajamas entry built below;
        // checkNotNullExpressionValue throws if getString returns null.
        String string = shopFragment.getString(R.string.app_shop_vip_pajamas_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Merging happens only for the skin category; every other category renders visibleProducts
        // as it is.
        if (dressCategory == DressCategory.SKIN) {
            ArrayList skinAssets = new ArrayList();
            // Only assets whose category is SKIN can be matched against the products.
            for (Object obj : assets) {
                if (((DressAsset) obj).category == AssetCategory.SKIN) {
                    skinAssets.add(obj);
                }
            }
            // mergedProducts keeps the order and size of visibleProducts; each entry is either the
            // product itself or a copy enriched from its matching asset.
            ArrayList mergedProducts = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleProducts, 10));
            Iterator productIterator = visibleProducts.iterator();
            while (productIterator.hasNext()) {
                ShopProduct shopProduct = (ShopProduct) productIterator.next();
                DressAsset dressAsset = null;
                Iterator assetIterator = skinAssets.iterator();
                while (assetIterator.hasNext()) {
                    DressAsset candidate = (DressAsset) assetIterator.next();
                    // The first skin asset wins if its id equals the product id, or if
                    // StringMatcher.isRelated holds in either argument order; any later assets
                    // that would also match are ignored.
                    if (Intrinsics.areEqual(shopProduct.id, candidate.id) || StringMatcher.isRelated(shopProduct.id, candidate.id) || StringMatcher.isRelated(candidate.id, shopProduct.id)) {
                        dressAsset = candidate;
                        break;
                    }
                }
                if (dressAsset != null) {
                    // 优先使用商品图片，其次是资源缩略图、预览图
                    String imageUrl = shopProduct.imageUrl;
                    // A null or blank value counts as missing at every step; for example, an image
                    // url of "  ", a null thumbnail and a preview "p.png" end with "p.png".
                    if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                        imageUrl = dressAsset.thumbnailUrl;
                        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                            imageUrl = dressAsset.previewUrl;
                            if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                                imageUrl = null;
                            }
                        }
                    }
                    // The copy uses the asset's name unless it is blank, is owned if either the
                    // product or the asset is owned, and takes its dress asset id and equipped
                    // state from the asset alone.
                    shopProduct = ShopProduct.copy$default(shopProduct, StringsKt.isBlank(dressAsset.name) ? shopProduct.name : dressAsset.name, shopProduct.owned || dressAsset.owned, imageUrl, dressAsset.id, dressAsset.equipped, 2173);
                }
                mergedProducts.add(shopProduct);
            }
            // The pajamas asset is found by exact id only; isRelated is not used here.
            DressAsset pajamasAsset = null;
            Iterator pajamasIterator = skinAssets.iterator();
            while (pajamasIterator.hasNext()) {
                DressAsset candidate = (DressAsset) pajamasIterator.next();
                if (Intrinsics.areEqual(candidate.id, "dress_pajamas")) {
                    pajamasAsset = candidate;
                    break;
                }
            }
            // The pajamas image tries the asset's thumbnail, then its preview, and otherwise stays
            // null.
            String pajamasImage = null;
            if (pajamasAsset != null) {
                pajamasImage = pajamasAsset.thumbnailUrl;
                if (pajamasImage == null || StringsKt.isBlank(pajamasImage)) {
                    pajamasImage = pajamasAsset.previewUrl;
                    if (pajamasImage == null || StringsKt.isBlank(pajamasImage)) {
                        pajamasImage = null;
                    }
                }
            }
            // Without a matching asset the entry is neither owned nor equipped and has no dress
            // asset id, so canDress below stays false for it.
            ShopProduct pajamas = new ShopProduct("dress_pajamas", string, ShopTab.DRESS, DressCategory.SKIN, null, 0, 0, pajamasAsset != null && pajamasAsset.owned, pajamasImage, pajamasAsset != null ? pajamasAsset.id : null, pajamasAsset != null && pajamasAsset.equipped, 48);
            Iterator mergedIterator = mergedProducts.iterator();
            // This loop yields the index of the first merged entry with the pajamas id, or -1 when
            // there is none.
            int pajamasIndex = 0;
            while (true) {
                if (!mergedIterator.hasNext()) {
                    pajamasIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(((ShopProduct) mergedIterator.next()).id, "dress_pajamas")) {
                    break;
                } else {
                    pajamasIndex++;
                }
            }
            // An existing pajamas entry is replaced in place: it gets the localized name, its
            // owned flag is ORed with the pajamas asset's flag, and it takes the asset's id and
            // equipped state.
            if (pajamasIndex >= 0) {
                List mutableList = CollectionsKt.toMutableList(mergedProducts);
                visibleProducts = mutableList;
                ShopProduct existing = (ShopProduct) mutableList.get(pajamasIndex);
                mutableList.set(pajamasIndex, ShopProduct.copy$default(existing, string, ((ShopProduct) mutableList.get(pajamasIndex)).owned || pajamas.owned, null, pajamas.dressAssetId, pajamas.equipped, 381));
            } else {
                // 插入到第一个资源类商品之前，没有则追加到末尾
                Iterator resourceIterator = mergedProducts.iterator();
                // Example: for merged [A, B, R] where only R is on the RESOURCE tab, the index is
                // 2 and the result is [A, B, pajamas, R]; with no RESOURCE entry the index stays
                // -1.
                int resourceIndex = 0;
                while (true) {
                    if (!resourceIterator.hasNext()) {
                        resourceIndex = -1;
                        break;
                    } else if (((ShopProduct) resourceIterator.next()).tab == ShopTab.RESOURCE) {
                        break;
                    } else {
                        resourceIndex++;
                    }
                }
                Integer valueOf = Integer.valueOf(resourceIndex);
                if (resourceIndex < 0) {
                    valueOf = null;
                }
                // A negative index was turned into null above, and null falls back to size, so the
                // entry is appended at the end.
                int intValue = valueOf != null ? valueOf.intValue() : mergedProducts.size();
                // The insertion is done on a new mutable copy; that copy becomes visibleProducts
                // and is what the adapter receives.
                List mutableList = CollectionsKt.toMutableList(mergedProducts);
                mutableList.add(intValue, pajamas);
                visibleProducts = mutableList;
            }
        }
        // The selection is looked up in the final list, so merged ownership and equipped data
        // drive the action button.
        ShopProduct selectedProduct = null;
        Iterator selectedIterator = visibleProducts.iterator();
        while (selectedIterator.hasNext()) {
            ShopProduct candidate = (ShopProduct) selectedIterator.next();
            if (Intrinsics.areEqual(candidate.id, selectedProductId)) {
                selectedProduct = candidate;
                break;
            }
        }
        shopFragment.selectedProduct = selectedProduct;
        ((HorizontalScrollView) shopFragment.binding.dressCategoriesScroll).setVisibility(shopTab == ShopTab.DRESS ? 0 : 8);
        ((RecyclerView) shopFragment.binding.productList).setVisibility((diamondTab || visibleProducts.isEmpty()) ? 8 : 0);
        ((RecyclerView) shopFragment.binding.rechargeList).setVisibility(diamondTab ? 0 : 8);
        ((TextView) shopFragment.binding.emptyView).setVisibility((diamondTab || !visibleProducts.isEmpty()) ? 8 : 0);
        // saving is read once here for the button; the adapter's flag reads the view model's value
        // again below.
        boolean saving = ((DressUiState) shopFragment.getShopViewModel().shopStateAlias.getValue()).saving;
        // Example: a VIP-exclusive product that is not owned gives needsVip true, and the button
        // shows the become-VIP text whatever the saving state.
        boolean needsVip = selectedProduct != null && selectedProduct.vipExclusive && !selectedProduct.owned;
        // canDress needs an owned product that is linked to a dress asset; an owned product with a
        // null dressAssetId shows no button.
        boolean canDress = selectedProduct != null && selectedProduct.owned && selectedProduct.dressAssetId != null;
        ((TextView) shopFragment.binding.actionButton).setVisibility((needsVip || canDress) ? 0 : 8);
        // Text, enabled state and colors are only updated while the button is visible.
        if (((TextView) shopFragment.binding.actionButton).getVisibility() == 0) {
            ((TextView) shopFragment.binding.actionButton).setText(needsVip ? shopFragment.getString(R.string.app_shop_become_vip) : saving ? shopFragment.getString(R.string.app_dress_action_saving) : (selectedProduct == null || !selectedProduct.equipped) ? shopFragment.getString(R.string.app_shop_action_dress) : shopFragment.getString(R.string.app_dress_action_unequip));
            // While the shop is processing or the dress state is saving, the button is disabled
            // and faded to 0.45 alpha.
            boolean enabled = !busy && !saving;
            ((TextView) shopFragment.binding.actionButton).setEnabled(enabled);
            ((TextView) shopFragment.binding.actionButton).setAlpha(enabled ? 1.0f : 0.45f);
            // Example: an owned, equipped product with a dress asset id gives outlined true, which
            // shows the outline background with the brand primary text and, unless saving, the
            // unequip text.
            boolean outlined = canDress && selectedProduct != null && selectedProduct.equipped;
            ((TextView) shopFragment.binding.actionButton).setBackgroundResource(outlined ? R.drawable.bg_dress_action_button_outline : R.drawable.bg_dress_action_button);
            ((TextView) shopFragment.binding.actionButton).setTextColor(shopFragment.getResources().getColor(outlined ? R.color.color_brand_dress_primary : R.color.color_font_font_on_primary));
        }
        ShopProductAdapter shopProductAdapter = shopFragment.productAdapter;
        // The product cards are disabled while either the shop is processing or the dress state is
        // saving.
        boolean disabled = busy || ((DressUiState) shopFragment.getShopViewModel().shopStateAlias.getValue()).saving;
        shopProductAdapter.getClass();
        shopProductAdapter.products = visibleProducts;
        shopProductAdapter.disabled = disabled;
        shopProductAdapter.selectedId = selectedProductId;
        // The whole grid is redrawn on every bind; no item-level diff is made.
        shopProductAdapter.notifyDataSetChanged();
        ShopRechargeAdapter shopRechargeAdapter = shopFragment.rechargeAdapter;
        List rechargePacks = shopUiState.rechargePacks;
        DailyDiamondReward dailyDiamondReward = shopUiState.dailyDiamondReward;
        boolean claimingDailyDiamond = shopUiState.claimingDailyDiamond;
        shopRechargeAdapter.getClass();
        // These checks throw NullPointerException if the state holds null recharge packs or a null
        // daily reward.
        Intrinsics.checkNotNullParameter(rechargePacks, "newItems");
        Intrinsics.checkNotNullParameter(dailyDiamondReward, "newDailyReward");
        shopRechargeAdapter.packs = rechargePacks;
        shopRechargeAdapter.busy = busy;
        shopRechargeAdapter.dailyReward = dailyDiamondReward;
        shopRechargeAdapter.rewardClaiming = claimingDailyDiamond;
        // The recharge grid is redrawn in full on every bind, even while the dress tab is showing
        // and it is hidden.
        shopRechargeAdapter.notifyDataSetChanged();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's default factory in Hilt's fragment factory, which the view model
        // lookup receives as its default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null, this returns null unless the context fix is disabled;
        // otherwise it returns the Hilt wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    public final void injectIfNeeded() {
        // The wrapper and the fix flag are set only once; later calls do nothing while
        // componentManager is non-null.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final MainViewModel getShopViewModel() {
        // The first call creates or fetches the view model, and every later call returns that same
        // instance.
        return (MainViewModel) shopViewModelLazy.getValue();
    }

    /**
     * The Hilt wrapper around the attach context, created lazily by injectIfNeeded and also
     * compared against a new activity in onAttach.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Read by getContext to decide whether a null base context is reported as null.
     */
    public boolean disableGetContextFix = false;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach so the injection step below it runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once a manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    /** The manager the shop's purchase dialogs are shown with (CallbackHandler). */
    public final androidx.fragment.app.FragmentManager fragmentManager() {
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached,
        // so this may only be called while it is.
        return getParentFragmentManager();
    }
}
