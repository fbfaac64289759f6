package layoutbinding;

import android.view.View;

/**
 * Views of the dress page (fragment_dress) that DressFragment drives: the action button, the asset
 * list, the empty text and the three tabs. The callers cast each view to its type.
 */
public final class DressBinding {

    public final View actionButton;

    public final View assetList;

    public final View emptyText;

    public final View tabExpression;

    public final View tabFashion;

    public final View tabOther;

    /** The skin tab: the page shows skins under its fashion tab, the only tab left visible. */
    public final View skinTab;

    /** Which page holder this is; DressFragment passes 4 (the dress page). Nothing reads it. */
    public final int kind;

    public DressBinding(View actionButton, View assetList, View emptyText, View tabExpression, View tabFashion,
            View tabOther, int kind) {
        this.actionButton = actionButton;
        this.assetList = assetList;
        this.emptyText = emptyText;
        this.tabExpression = tabExpression;
        this.tabFashion = tabFashion;
        this.tabOther = tabOther;
        this.skinTab = tabFashion;
        this.kind = kind;
    }
}
