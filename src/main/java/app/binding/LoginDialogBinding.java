/*
 * Declares the login dialog's views and three StateFlow binding variables: a cellphone state, a
 * retrieve state and a code state. The constructor stores the views, and the abstract setters
 * leave it to the subclass to store each flow, observe it and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.CheckBox;
import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;
import tech.ixtabex.component.widgets.basic.TextView;

public abstract class LoginDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView retrieveText;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final View dividerView;

    @NonNull
    public final EditText cellphoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextInputLayout cellphoneLayout;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final TextView uappText;

    /**
     * The three flows are raw-typed; when binding, the subclass casts the cellphone and retrieve
     * values to Boolean and the code value to DialogTag.
     */
    public StateFlow stateCellphone;

    public StateFlow stateRetrieve;

    public StateFlow stateCode;

    static {
        DEFAULT_ID = 0;
    }

    public LoginDialogBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull Button submitButton, @NonNull TextView retrieveText,
            @NonNull CheckBox agreementCheck, @NonNull View dividerView,
            @NonNull EditText cellphoneInput, @NonNull EditText codeInput,
            @NonNull TextInputLayout cellphoneLayout, @NonNull TextInputLayout codeLayout,
            @NonNull TextView uappText) {
        // 3 reserves one observed-field slot per flow; the subclass registers the flows at indices
        // 0, 1 and 2.
        super(_bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.retrieveText = retrieveText;
        this.agreementCheck = agreementCheck;
        this.dividerView = dividerView;
        this.cellphoneInput = cellphoneInput;
        this.codeInput = codeInput;
        this.cellphoneLayout = cellphoneLayout;
        this.codeLayout = codeLayout;
        this.uappText = uappText;
    }

    /**
     * Each setter accepts null, which the subclass treats as an absent value when binding.
     */
    public abstract void setStateCode(@Nullable StateFlow stateCode);

    public abstract void setStateCellphone(@Nullable StateFlow stateCellphone);

    public abstract void setStateRetrieve(@Nullable StateFlow stateRetrieve);
}
