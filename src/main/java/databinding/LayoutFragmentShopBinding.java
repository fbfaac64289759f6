package databinding;

import android.view.View;

/**
 * Views of the shop page (fragment_shop) that ShopFragment drives. ShopFragment creates the holder
 * and fills the fields one by one; the callers cast each view to its type.
 */
public final class LayoutFragmentShopBinding {

    public View actionButton;

    public View categoryAccessory;

    public View categoryClothes;

    public View categoryFurniture;

    public View categorySkin;

    public View categorySuit;

    public View dressCategoriesScroll;

    public View emptyView;

    public View productList;

    public View rechargeList;

    public View tabDiamond;

    public View tabDress;

    /** Which page holder this is; ShopFragment passes 0 (the shop page). Nothing reads it. */
    public final int kind;

    public LayoutFragmentShopBinding(int kind) {
        this.kind = kind;
    }
}
