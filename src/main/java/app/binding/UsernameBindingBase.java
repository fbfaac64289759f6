/*
 * Holds the username screen's button, edit text, input layout and counter text, plus the StateFlow
 * that UsernameBinding observes; setViewModel is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;

public abstract class UsernameBindingBase extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final ImageButton usernameButton;

    public final EditText usernameEdit;

    public final TextInputLayout usernameLayout;

    public final TextView usernameCounter;

    /**
     * Assigning this field directly skips the registration, dirty bit and rebind that setViewModel
     * performs.
     */
    public StateFlow viewModel;

    public UsernameBindingBase(DataBindingComponent bindingComponent, View bindingRoot, ImageButton usernameButton, EditText usernameEdit, TextInputLayout usernameLayout, TextView usernameCounter) {
        // One local field slot is reserved: the one setViewModel registers the flow into.
        super(bindingComponent, bindingRoot, 1);
        this.usernameButton = usernameButton;
        this.usernameEdit = usernameEdit;
        this.usernameLayout = usernameLayout;
        this.usernameCounter = usernameCounter;
    }

    public abstract void setViewModel(StateFlow viewModel);
}
