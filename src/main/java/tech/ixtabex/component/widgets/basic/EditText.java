/*
 * Adds no behaviour: the three constructors pass straight to TextInputEditText, so the class can
 * be built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The library's text field, a TextInputEditText. */
public class EditText extends TextInputEditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
