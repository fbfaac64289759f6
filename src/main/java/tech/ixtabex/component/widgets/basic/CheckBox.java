/*
 * Adds no behaviour: the three constructors pass straight to MaterialCheckBox, so the class can be
 * built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The library's check box, a MaterialCheckBox. */
public class CheckBox extends MaterialCheckBox {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
