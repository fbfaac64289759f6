/*
 * Purchase confirmation that shows the product, its price and the resulting balance, with confirm
 * and cancel buttons. Both buttons go through PurchaseConfirmListener. Confirm runs onConfirm and
 * then dismisses; cancel only dismisses. Energy purchases replace the icon with "+" and add a
 * message and a notice that include the gained amount.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ShopPurchaseConfirmBinding;
import app.player.binding.ConfirmDialogBinding;

import com.yimengai.bulu.R;

import kotlin.jvm.functions.Function0;

import tech.ixtabex.component.widgets.basic.Button;

import tech.ixtabex.component.widgets.text.ResourceText;

public final class PurchaseConfirmDialog extends FullscreenDialogFragment {


    public final String productName;
    public final int currentEnergy;
    public final int targetEnergy;
    public final boolean isEnergy;
    public final int energyGain;

    public final Function0 onConfirm;

    /**
     * No values are checked; each is shown as given.
     */
    public PurchaseConfirmDialog(String productName, int currentEnergy, int targetEnergy,
                                 boolean isEnergy, int energyGain, Function0 onConfirm) {
        this.productName = productName;
        this.currentEnergy = currentEnergy;
        this.targetEnergy = targetEnergy;
        this.isEnergy = isEnergy;
        this.energyGain = energyGain;
        this.onConfirm = onConfirm;
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        super.bindDialogContent(binding);

        binding.titleText.setTextSource(new ResourceText(R.string.app_shop_purchase_confirm_title));
        Button confirmButton = binding.confirmButton;
        confirmButton.setVisibility(View.VISIBLE);
        Button cancelButton = binding.cancelButton;
        cancelButton.setVisibility(View.VISIBLE);

        confirmButton.setTextSource(
                new ResourceText(R.string.app_shop_purchase_confirm_button));

        cancelButton.setTextSource(
                new ResourceText(R.string.app_dialog_button_cancel));

        // Mode 0 is confirm and mode 1 is cancel.
        confirmButton.setOnClickListener(new PurchaseConfirmListener(this, 0));
        cancelButton.setOnClickListener(new PurchaseConfirmListener(this, 1));
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        ShopPurchaseConfirmBinding binding = (ShopPurchaseConfirmBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.layout_dialog_shop_purchase_confirm, null, false);

        // A non-energy icon uses the first character of the product name; an empty name gives an
        // empty icon.
        binding.iconText.setText(isEnergy ? "+" : kotlin.text.StringsKt.take(productName, 1));
        binding.productNameText.setText(productName);

        // Non-energy purchases leave the message and notice as the layout defines them.
        if (isEnergy) {
            binding.messageText.setText(getString(R.string.app_shop_energy_purchase_confirm_message));
            binding.noticeText.setText(getString(R.string.app_shop_energy_purchase_confirm_notice, energyGain));
        }

        binding.priceText.setText(String.valueOf(currentEnergy));
        // The balance string gets targetEnergy and the difference. For example, currentEnergy 30
        // with targetEnergy 100 shows price "30" and the arguments 100 and 70. A currentEnergy
        // larger than targetEnergy gives a negative difference.
        binding.balanceText.setText(
                getString(R.string.app_shop_purchase_confirm_balance, targetEnergy, targetEnergy - currentEnergy)
        );

        View root = binding.getRoot();

        return root;
    }
}
