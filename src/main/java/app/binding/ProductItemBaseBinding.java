/*
 * Keeps the views of a product row in final fields for subclasses and callers. It passes 0
 * observable slots to ViewDataBinding, since nothing in the row is observed here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.basic.TextView;

public abstract class ProductItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /** The zero the product list reads before inflating a row. */
    public static final int DEFAULT_ZERO = 0;
    public final TextView equippedBadge;
    public final TextView initialText;
    public final TextView nameText;
    public final TextView ownedText;
    public final TextView priceText;
    public final LinearLayout priceContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each argument lands in the field of the same name. The parameter order differs from the
     * order the fields are declared in, so callers must follow this signature rather than the
     * field list.
     */
    public ProductItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, TextView equippedBadge, ImageView thumbnailView, TextView initialText, TextView nameText, TextView priceText, LinearLayout priceContainer, TextView ownedText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.equippedBadge = equippedBadge;
        this.thumbnailView = thumbnailView;
        this.initialText = initialText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.priceContainer = priceContainer;
        this.ownedText = ownedText;
    }
}
