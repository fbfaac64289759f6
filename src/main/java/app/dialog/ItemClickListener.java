/*
 * Click handler for feedback chips: every click toggles the item's option in the owning
 * FeedbackDialog, whatever $r8$classId is.
 */
package app.dialog;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final int $r8$classId;

  public final FeedbackChipItem $this;

  public final FeedbackDialog owner;

  public ItemClickListener(FeedbackDialog owner, FeedbackChipItem item, int classId) {
    this.$r8$classId = classId;
    this.owner = owner;
    this.$this = item;
  }

  @Override
  public final void onClick(final View view) {
    final int classId2 = $r8$classId;
    FeedbackOption chip;
    switch (classId2) {
      case 0: {
        // The chip is read at click time, so whatever chip the item holds when clicked is the one
        // toggled.
        chip = $this.chip;
        FeedbackDialog.toggleOption(this.owner, chip);
        break;
      }
      default: {
        chip = $this.chip;
        FeedbackDialog.toggleOption(this.owner, chip);
        break;
      }
    }
  }
}
