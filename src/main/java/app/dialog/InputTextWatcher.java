/*
 * Forwards text edits to the owning fragment, with $r8$classId choosing both the owner and the
 * callback used. Id 0 mirrors the finished text of the field into FeedbackDialog.feedbackText in
 * afterTextChanged, and any other id passes each change to ChatFragment.updateSendButtons in
 * onTextChanged. beforeTextChanged does nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtabex.carpet.ui.chat.ChatFragment;

public final class InputTextWatcher implements TextWatcher {

  /**
   * Must match the owner's type: the owner is cast to FeedbackDialog for 0 and to ChatFragment
   * otherwise, so a mismatch throws ClassCastException.
   */
  public final int $r8$classId;

  public final androidx.fragment.app.Fragment owner;

  public InputTextWatcher(int classId, androidx.fragment.app.Fragment owner) {
    this.$r8$classId = classId;
    this.owner = owner;
  }

  private final void afterTextChangedDefault(Editable editable) {}

  private final void beforeTextChangedDefault(int start, int count, int after, CharSequence sequence) {}

  private final void onTextChangedDefault(int start, int before, int count, CharSequence sequence) {}

  private final void onTextChangedFallback(int start, int before, int count, CharSequence sequence) {}

  @Override
  public final void afterTextChanged(final Editable editable) {
    final int $r8$classId = this.$r8$classId;
    String str;
    kotlinx.coroutines.flow.MutableStateFlow mutableState;
    switch ($r8$classId) {
      default: {
        return;
      }
      case 0: {
        break;
      }
    }
    mutableState = ((FeedbackDialog) this.owner).feedbackText;
    if (editable != null) {
      str = editable.toString();
    }
    else {
      str = null;
    }
    // A null editable becomes an empty string, so the state flow never holds null.
    if (str == null) {
      str = "";
    }
    // getClass throws NullPointerException if feedbackText is null, before setValue is reached.
    mutableState.getClass();
    mutableState.setValue(str);
  }

  @Override
  public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    final int $r8$classId = this.$r8$classId;
  }

  @Override
  public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    final int $r8$classId = this.$r8$classId;
    switch ($r8$classId) {
      case 0: {
        break;
      }
      default: {
        final ChatFragment chatFragment = (ChatFragment) this.owner;
        final int initial_STATE = ChatFragment.INITIAL_STATE;
        chatFragment.updateSendButtons(charSequence);
        break;
      }
    }
  }
}
