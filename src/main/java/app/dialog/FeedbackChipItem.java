package app.dialog;

import com.yimengai.bulu.R;

import app.model.ListItem;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item for a single feedback chip; its state flow is derived from the dialog's selected options.
 */
public final class FeedbackChipItem implements ListItem {
    public final FeedbackOption chip;
    public final int label;
    public final StateFlow layoutRes;
    public final String selected;
    public final String text;


    /**
     * @param dialog dialog that owns the chip list
     * @param chip   feedback chip shown by this item
     */
    public FeedbackChipItem(FeedbackDialog dialog, FeedbackOption chip) {
        Intrinsics.checkNotNullParameter(chip, "chip");
        this.chip = chip;
        // The list id is chip.toString(), so chips with equal string forms share an id.
        this.selected = chip.toString();
        // This lookup is only null-checked; its result is not stored.
        String string = dialog.requireContext().getString(chip.labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // label holds the layout resource that getLayoutId returns.
        this.label = R.layout.item_feedback_chip;
        String string2 = dialog.requireContext().getString(chip.labelRes);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.text = string2;

        // Built from dialog.selectedOptions and this item, this flow starts as false and is shared
        // within dialog.scope.
        this.layoutRes = FlowKt.stateIn(new TransformFlow(0, dialog.selectedOptions, this), dialog.scope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    @Override
    public final int getLayoutId() {
        return this.label;
    }

    @Override
    public final String getId() {
        return this.selected;
    }
}
