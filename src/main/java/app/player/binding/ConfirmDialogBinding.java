/*
 * Holds the views of a confirm dialog: a title area with close and help buttons and title text, a
 * content container, and a bar with confirm and cancel buttons.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final Button confirmButton;
    public final Button cancelButton;
    public final FrameLayout container;
    public final ImageButton closeButton;
    public final ImageButton helpButton;
    public final LinearLayout titleArea;
    public final LinearLayout buttonBar;
    public final TextView titleText;

    /**
     * Argument order differs from field order. The first LinearLayout becomes titleArea and the
     * second buttonBar, and the two ImageButtons go to closeButton then helpButton, so callers
     * must pass them in that order.
     */
    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent comp, View root, Button button, Button button2, LinearLayout linearLayout, FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView) {
        super(comp, root, 0);
        this.confirmButton = button;
        this.cancelButton = button2;
        this.titleArea = linearLayout;
        this.container = frameLayout;
        this.closeButton = imageButton;
        this.helpButton = imageButton2;
        this.buttonBar = linearLayout2;
        this.titleText = textView;
    }
}
