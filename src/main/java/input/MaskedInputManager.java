package input;

import android.widget.TextView;

/**
 * Keeps a text field's text in its input mask; refresh() re-applies the mask to the current text.
 */
public class MaskedInputManager {
    public final TextView field;

    public MaskedInputManager(TextView field) {
        this.field = field;
    }

    public void refresh() {
        field.setText(field.getText());
    }
}
