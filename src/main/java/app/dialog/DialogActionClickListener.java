/*
 * Handles clicks in FeedbackDialog, with kind choosing the action. Kind 0 closes in two steps: it
 * hides the keyboard when the dialog's keyboardOpen flag is set, and dismisses otherwise. Kind 1
 * submits: it turns the selected options into their names, reads the typed text, and launches a
 * DialogCoroutine through the dialog's loadingState. Any other kind dismisses.
 */
package app.dialog;

import android.view.View;


import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackDialog owner;

    public DialogActionClickListener(FeedbackDialog feedbackDialog, int i) {
        this.kind = i;
        this.owner = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackDialog feedbackDialog = this.owner;
                // keyboardOpen is maintained by KeyboardLayoutListener2. With the keyboard up, the
                // first tap only closes it and a second tap dismisses.
                if (feedbackDialog.keyboardOpen) {
                    feedbackDialog.hideKeyboard();
                } else {
                    feedbackDialog.dismiss();
                }
                break;
            case 1:
                FeedbackDialog feedbackDialog2 = this.owner;
                Iterable iterable = (Iterable) feedbackDialog2.selectedOptions.getValue();
                // Presized to the iterable's size when it is a Collection, and to 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FeedbackOption option : (Iterable<FeedbackOption>) iterable) {
                    // Options are sent as their name() strings. Two selected options give a list
                    // of two names.
                    arrayList.add(option.name());
                }
                // Both values are read at click time, so the submission carries the state from the
                // moment of the tap.
                String str = (String) feedbackDialog2.feedbackText.getValue();
                feedbackDialog2.loadingState.launch(new DialogCoroutine(feedbackDialog2, arrayList, str, null, 1));
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
