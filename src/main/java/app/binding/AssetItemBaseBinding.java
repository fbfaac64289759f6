/*
 * Holds the five views of an asset row and also stores each one in the matching field inherited
 * from ItemDressAssetBinding, so code written against either type reaches the same view objects.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.basic.TextView;

public abstract class AssetItemBaseBinding extends ItemDressAssetBinding {
    public static final int DEFAULT_FLAGS;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AssetItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText, TextView priceText) {
        // The inherited fields are filled only after this superclass constructor returns, so they
        // are still unset while it runs.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.assetCard = rootLayout;
        this.assetImage = iconView;
        this.initialText = titleText;
        this.nameText = subtitleText;
        this.equippedBadge = priceText;
    }
}
