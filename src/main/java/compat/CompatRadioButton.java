package compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The AppCompat radio button that the themed radio button builds on.
 */
public class CompatRadioButton extends AppCompatRadioButton {

    public CompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
