package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import flow.y0_2;

import j1.c_2;
import j1.h_2;

import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;

/**
 * Views and the y0_2 variable for the username layout. UsernameBinding supplies the flag handling
 * that moves view model state into usernameButton and usernameLayout.
 */
public abstract class UsernameBindingBase extends h_2 {

    public static final int bindingVersion = 0;

    public final ImageButton usernameButton;

    public final EditText usernameEdit;

    public final TextInputLayout usernameLayout;

    public final TextView usernameCounter;

    public y0_2 viewModel;

    public UsernameBindingBase(c_2 bindingComponent, View bindingRoot, ImageButton usernameButton, EditText usernameEdit, TextInputLayout usernameLayout, TextView usernameCounter) {
        super(bindingComponent, bindingRoot, 1);
        this.usernameButton = usernameButton;
        this.usernameEdit = usernameEdit;
        this.usernameLayout = usernameLayout;
        this.usernameCounter = usernameCounter;
    }

    /**
     * The shown implementation stores the value, sets dirty bit 1 and then calls a(10) and m(). An
     * override has to set that bit too, or c() skips the update.
     */
    public abstract void setViewModel(y0_2 viewModel);
}
