package c1;

import android.view.View;

/**
 * androidx.core's SoftwareKeyboardControllerCompat implementation for API 30 and newer under its
 * short name: d is the view whose window's insets controller shows and hides the keyboard.
 */
public final class y {
    public final int a;
    public View d;

    public y(int kind, View view) {
        this.a = kind;
        this.d = view;
    }
}
