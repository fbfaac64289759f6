/*
 * Confirm dialog whose variant picks the title, the confirm label, the click listeners and the
 * content layout. Both variants show confirm and cancel buttons and run the base binding first.
 * Any variant other than 0 follows the auto-renew path in both binding and layout. The producer
 * function is kept in presenter.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ContentBindingBase;
import app.player.binding.ConfirmDialogBinding;

import com.yimengai.bulu.R;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

import tech.ixtabex.component.widgets.basic.Button;

import tech.ixtabex.component.widgets.text.ResourceText;

/** Confirm dialog with two variants: 0 is the floating confirm, 1 the VIP auto-renew cancel confirm. */
public final class FloatingConfirmDialog extends FullscreenDialogFragment {

    public final int variant;
    public final Function presenter;

    public FloatingConfirmDialog(int variant, Function0 producer) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // Variant 1 needs a function reference. Any other Function0 fails this cast with a
                // ClassCastException at construction.
                this.presenter = (kotlin.jvm.internal.FunctionReference) producer;
                return;
            default:
                // Variant 0 and any other unlisted value keep the producer exactly as passed in.
                this.presenter = producer;
                return;
        }
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        switch (variant) {
            case 0: {
                // The base binding runs first, so the title, visibility and labels set below are
                // applied after it.
                super.bindDialogContent(binding);
                binding.titleText.setTextSource(new ResourceText(R.string.app_main_dialog_confirm_floating_title));

                Button confirmBtn = binding.confirmButton;
                confirmBtn.setVisibility(View.VISIBLE);

                Button cancelBtn = binding.cancelButton;
                cancelBtn.setVisibility(View.VISIBLE);

                confirmBtn.setTextSource(new ResourceText(R.string.app_dialog_button_confirm));
                cancelBtn.setTextSource(new ResourceText(R.string.app_dialog_button_cancel));

                // Mode 0 is wired to the confirm button and mode 1 to the cancel button; both
                // listeners hold this dialog.
                confirmBtn.setOnClickListener(new CancelClickListener(this, 0));
                cancelBtn.setOnClickListener(new CancelClickListener(this, 1));
                return;
            }
            default: {
                super.bindDialogContent(binding);
                binding.titleText.setTextSource(new ResourceText(R.string.app_vip_auto_renew_cancel_confirm_title));

                Button confirmBtn = binding.confirmButton;
                confirmBtn.setVisibility(View.VISIBLE);

                Button cancelBtn = binding.cancelButton;
                cancelBtn.setVisibility(View.VISIBLE);

                confirmBtn.setTextSource(new ResourceText(R.string.app_vip_auto_renew_cancel_confirm_button));
                cancelBtn.setTextSource(new ResourceText(R.string.app_dialog_button_cancel));

                // The auto-renew path wires ClickDismissListener with the same split: 0 for
                // confirm and 1 for cancel.
                confirmBtn.setOnClickListener(new ClickDismissListener(this, 0));
                cancelBtn.setOnClickListener(new ClickDismissListener(this, 1));
                return;
            }
        }
    }

    @Override
    public View createContentView() {
        switch (variant) {
            case 0: {
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent and without attaching; only the root view is returned
                // and the binding object is not kept.
                ContentBindingBase binding = (ContentBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater,
                        R.layout.layout_dialog_floating_confirm, null, false);

                View root = binding.getRoot();
                return root;
            }
            default: {
                LayoutInflater inflater = getLayoutInflater();
                // Any non-zero variant inflates the auto-renew cancel layout.
                View root = ((ViewDataBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                        R.layout.layout_dialog_vip_auto_renew_cancel_confirm, null, false)).getRoot();
                return root;
            }
        }
    }
}
