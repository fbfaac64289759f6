/*
 * Routes shop screen clicks by kind, all through the fragment's MainViewModel: kind 0 acts on the
 * currently selected product, kind 1 switches to the DRESS tab, and any other kind switches to the
 * DIAMOND tab.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import app.repository.ShopProduct;
import app.repository.ShopTab;
import app.repository.DressUiState;
import app.main.MainViewModel;
import com.ixtabex.carpet.ui.module.ShopFragment;
import com.yimengai.bulu.R;

public final class ShopClickListener implements View.OnClickListener {
    public final int kind;
    public final ShopFragment fragment;

    /**
     * The kind is fixed when the listener is built, so each button needs its own instance.
     */
    public ShopClickListener(ShopFragment shopFragment, int kind) {
        this.kind = kind;
        this.fragment = shopFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShopFragment shopFragment = this.fragment;
                ShopProduct shopProduct = shopFragment.selectedProduct;
                // No selection means no action. An unowned VIP-exclusive product opens the VIP
                // destination, an owned one with a dress asset is selected and maybe applied, and
                // an unowned regular product does nothing here.
                if (shopProduct != null) {
                    boolean owned = shopProduct.owned;
                    if (shopProduct.vipExclusive && !owned) {
                        NavHostFragment.findNavController(shopFragment).navigate(R.id.vip_fragment, null);
                    } else if (owned) {
                        String dressAssetId = shopProduct.dressAssetId;
                        // An owned product without a dress asset id is ignored.
                        if (dressAssetId != null) {
                            MainViewModel shopViewModel = shopFragment.getShopViewModel();
                            // dressState is read only after selectSkin and setAssetId have run,
                            // and apply happens only when its current value allows the skin.
                            shopViewModel.selectSkin();
                            shopFragment.getShopViewModel().setAssetId(dressAssetId);
                            if (((DressUiState) shopFragment.getShopViewModel().dressState.getValue()).canApplySkin()) {
                                shopFragment.getShopViewModel().applySelectedAsset();
                            }
                        }
                    }
                }
                return;
            case 1:
                ShopFragment shopFragment2 = this.fragment;
                MainViewModel shopViewModel2 = shopFragment2.getShopViewModel();
                shopViewModel2.selectTab(ShopTab.DRESS);
                return;
            default:
                ShopFragment shopFragment3 = this.fragment;
                MainViewModel shopViewModel3 = shopFragment3.getShopViewModel();
                shopViewModel3.selectTab(ShopTab.DIAMOND);
                return;
        }
    }
}
