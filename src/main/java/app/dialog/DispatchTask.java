/*
 * Runs one of several deferred UI or result-delivery actions chosen by type, using index as a
 * number and rValue and argument as the objects it acts on. Type 0 sizes a view square, type 1
 * widens the end padding of the username field, and types 2 and 3 deliver a result to an
 * ActivityResultRegistry under request code index. Any other type forwards index and argument to
 * rValue.
 */
package app.dialog;

import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import com.yimengai.bulu.R;

import java.io.Serializable;

import app.binding.UsernameBindingBase;

public final class DispatchTask implements Runnable {
  /**
   * Meaning depends on type: a size in dp for 0, extra end padding in px for 1, a request code for
   * 2 and 3.
   */
  public final int index;

  public final int type;

  public final Object argument;

  public final Object rValue;

  public DispatchTask(int index, int type, Object receiver, Object argument) {
    this.type = type;
    this.rValue = receiver;
    this.index = index;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0: {
        FullscreenDialogFragment fragment = (FullscreenDialogFragment) rValue;
        // index is converted from dp to px before it is passed to setSquareSize for the view.
        FullscreenDialogFragment.setSquareSize((View) argument, fragment.dpToPx(this.index));
        return;
      }
      case 1: {
        androidx.fragment.app.Fragment dialog = (EditUsernameDialog) rValue;
        UsernameBindingBase usernameBindingBase = (UsernameBindingBase) argument;
        int counterGap = dialog.getResources().getDimensionPixelSize(R.dimen.dialog_username_counter_gap);
        int clearButtonSize = dialog.getResources().getDimensionPixelSize(R.dimen.dialog_username_clear_button_size);
        View view = usernameBindingBase.usernameEdit;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "editUsername");
        // Keeps the text clear of the counter and the clear button at the end of the field
        int width = counterGap * 2 + (usernameBindingBase.usernameCounter.getWidth() + this.index) + clearButtonSize;
        // Only the end padding changes; e.g. gap 8, counter width 30, index 4 and clear button 24
        // give 8*2 + 34 + 24 = 74px.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), width, view.getPaddingBottom());
        return;
      }
      case 2: {
        androidx.activity.result.ActivityResultRegistry resultRegistry = (androidx.activity.result.ActivityResultRegistry) rValue;
        Object result = ((androidx.activity.result.contract.ActivityResultContract.SynchronousResult) argument).getValue();
        // Type 2: index is looked up as a request code, and unknown codes are dropped. With no
        // live callback the result is parked until one registers.
        resultRegistry.dispatchResult(this.index, result);
        return;
      }
      case 3: {
        androidx.activity.result.ActivityResultRegistry resultRegistry2 = (androidx.activity.result.ActivityResultRegistry) rValue;
        IntentSender.SendIntentException exception = (IntentSender.SendIntentException) argument;
        Intent intent = new Intent()
            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        // Result code 0 is Activity.RESULT_CANCELED; the intent carries the send failure under the
        // intent-sender request action and the exception extra.
        resultRegistry2.dispatchResult(this.index, 0, intent);
        return;
      }
      default: {
        h2.a_2 task = (h2.a_2) rValue;
        Object value = argument;
        task.b.q(this.index, value);
        return;
      }
    }
  }

  /**
   * Second constructor for fragment receivers, taking the receiver first and index and type last,
   * unlike the primary one.
   */
  public DispatchTask(FullscreenDialogFragment impl, Object argument, int index, int type) {
    this.type = type;
    rValue = impl;
    this.argument = argument;
    this.index = index;
  }
}
