package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Holds the dialog's views as final fields. The base constructor always receives 0.
 */
public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final Button btnConfirm;
    public final Button btnCancel;
    public final FrameLayout container;
    public final ImageButton ivClose;
    public final ImageButton ivHelp;
    public final LinearLayout titleArea;
    public final LinearLayout titleLayout;
    public final TextView tvTitle;

    /**
     * Arguments come in a different order than the fields are declared: confirm, cancel,
     * titleArea, container, close, help, titleLayout, title. Swapping two arguments of the same
     * type still compiles but binds the wrong view.
     */
    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent comp, View root, Button button, Button button2, LinearLayout linearLayout, FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView) {
        super(comp, root, 0);
        this.btnConfirm = button;
        this.btnCancel = button2;
        this.titleArea = linearLayout;
        this.container = frameLayout;
        this.ivClose = imageButton;
        this.ivHelp = imageButton2;
        this.titleLayout = linearLayout2;
        this.tvTitle = textView;
    }
}
