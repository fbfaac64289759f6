/*
 * Notice dialog that cannot be cancelled, showing an overlap message built from a count, with one
 * button that dismisses it. It blocks both back and outside-touch cancelling. It lifts the title
 * 59 dp with clipping turned off so the shifted title stays visible. It hides the button bar and
 * caps its width at 760 dp. The count comes from the "overlap_count" argument.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.OverlapDialogBinding;
import app.player.binding.ConfirmDialogBinding;

import com.yimengai.bulu.R;

public final class FurnitureOverlapDialog extends FullscreenDialogFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog may not exist yet during onCreate, hence the null check. Calling
            // setCancelable on the fragment covers the dialog once it is created.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onContentViewCreated(View contentView, DialogUiProfile customBinding) {
        LinearLayout titleArea = requireBinding().titleArea;
        // The negative offset moves the title 59 dp upward. bindDialogContent turns off clipping
        // so the title still draws.
        float offset = -(float) dpToPx(59);
        titleArea.setTranslationY(offset);
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        super.bindDialogContent(binding);
        LinearLayout titleArea = binding.titleArea;
        titleArea.setBackgroundColor(Color.TRANSPARENT);
        titleArea.setPadding(0, 0, 0, 0);
        titleArea.setClipChildren(false);
        titleArea.setClipToPadding(false);

        ViewGroup container = binding.container;
        container.setClipChildren(false);
        container.setClipToPadding(false);

        binding.buttonBar.setVisibility(View.GONE);

        ViewParent parent = binding.confirmButton.getParent();
        View parentView = null;
        if ((parent instanceof View)) {
            parentView = (View)parent;
        }
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canCancelOnTouchOutside() {
        return false;
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        OverlapDialogBinding binding = (OverlapDialogBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_dialog_furniture_overlap, null, false);

        View continueAdjusting = binding.getRoot().findViewById(R.id.continue_adjusting);

        Bundle args = getArguments();
        // Missing arguments, a missing key, or any value of zero or below all fall back to 1; for
        // example, an overlap_count of -3 shows 1.
        int count = 1;
        if (args != null) {
            count = args.getInt("overlap_count", 1);
            if (count <= 0) {
                count = 1;
            }
        }
        binding.overlapMessage.setText(getString(R.string.app_room_furniture_overlap_message, count));

        app.anim.PressScale.c(continueAdjusting, 0.96f);

        // DialogActionListener action 2 simply dismisses this dialog.
        continueAdjusting.setOnClickListener(new DialogActionListener(2, this));

        View root = binding.getRoot();

        return root;
    }

    @Override
    public WidthMode getWidthMode() {
        return WidthMode.WrapContent;
    }

    @Override
    public int getLayoutWidth() {
        int computed = super.getLayoutWidth();
        int max = dpToPx(760);

        // The width is the base width capped at 760 dp; for example, a base of 900 dp gives the
        // pixel value of 760 dp.
        return Math.min(computed, max);
    }
}
