package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * The item_dress_asset row under the names the asset adapters use. AssetItemBaseBinding (the
 * layout's generated base) extends it and fills these from its own fields: the card is the row
 * root, assetImage @id/asset_image, initialText @id/asset_initial, nameText @id/asset_name and
 * equippedBadge @id/equipped_badge.
 */
public abstract class ItemDressAssetBinding extends ViewDataBinding {
    public static final int layoutId = R.layout.item_dress_asset;

    public View assetCard;
    public ImageView assetImage;
    public TextView initialText;
    public TextView nameText;
    public TextView equippedBadge;

    protected ItemDressAssetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
