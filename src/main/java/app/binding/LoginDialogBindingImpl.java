/*
 * Binds the login dialog's enabled states and retrieve-code label to three StateFlows. Each setter
 * moves observation to the new flow, sets a dirty bit and requests a rebind, and onFieldChange
 * sets the same bit when an observed flow emits. executeBindings then reads the current values and
 * updates only the views whose inputs are dirty. The bits are 0x1 cellphone, 0x2 retrieve, 0x4
 * code and 0x8 everything.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.CancelTag;
import app.dialog.ConfirmTag;
import app.dialog.DialogTag;
import app.dialog.DismissTag;
import app.dialog.ValueTag;

import com.yimengai.bulu.R;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import kotlin.jvm.internal.Intrinsics;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.CheckBox;
import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;
import tech.ixtabex.component.widgets.basic.TextView;

@SuppressWarnings("unchecked")
public final class LoginDialogBindingImpl extends LoginDialogBinding {

    /**
     * Maps five layout ids to binding slots 6 to 10; it is filled once and shared.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_cellphone, 6);
        sViewsWithIds.put(R.id.edit_verification_code, 7);
        sViewsWithIds.put(R.id.divider_retrieve_code, 8);
        sViewsWithIds.put(R.id.container_uapp, 9);
        sViewsWithIds.put(R.id.text_uapp, 10);
    }

    public LoginDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Button submitButton, TextView retrieveText, CheckBox agreementCheck, View dividerView,
            EditText cellphoneInput, EditText codeInput, TextInputLayout cellphoneLayout,
            TextInputLayout codeLayout, TextView uappText) {
        super(bindingComponent, root, submitButton, retrieveText, agreementCheck, dividerView,
                cellphoneInput, codeInput, cellphoneLayout, codeLayout, uappText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit: every mask tested in executeBindings includes it, so every view
            // update runs on the next pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 10, 11 and 7 go to the cellphone, retrieve and code setters, and any other
        // id returns false. The cast throws ClassCastException for a non-StateFlow value.
        if (10 == variableId) {
            setStateCellphone((StateFlow) variable);
        } else if (11 == variableId) {
            setStateRetrieve((StateFlow) variable);
        } else if (7 == variableId) {
            setStateCode((StateFlow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStateCode(@Nullable StateFlow StateCode) {
        // Index 2 must match the case in onFieldChange that routes code emissions; the call stops
        // observing the previous flow and observes the new one.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, StateCode);
        this.stateCode = StateCode;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners with the variable id; requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setStateCellphone(@Nullable StateFlow StateCellphone) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, StateCellphone);
        this.stateCellphone = StateCellphone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setStateRetrieve(@Nullable StateFlow StateRetrieve) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, StateRetrieve);
        this.stateRetrieve = StateRetrieve;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index from the setters: 0 is cellphone, 1 is retrieve
        // and 2 is code.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeStateCellphone(object, fieldId);
            case 1 :
                return onFieldChangeStateRetrieve(object, fieldId);
            case 2 :
                return onFieldChangeStateCode(object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeStateCellphone(Object object, int fieldId) {
        StateFlow observable = (StateFlow) object;
        // fieldId 0 is the whole-value change a flow emission reports; only that case marks the
        // cellphone bit and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeStateRetrieve(Object object, int fieldId) {
        StateFlow observable = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeStateCode(Object object, int fieldId) {
        StateFlow observable = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an emission during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogTag dialogTagValue1 = null;
        StateFlow stateCellphone = this.stateCellphone;
        Boolean stateCellphoneIsInitialized1 = null;
        StateFlow stateRetrieve = this.stateRetrieve;
        StateFlow stateCode = this.stateCode;
        Boolean boxLong41 = null;
        boolean stateCellphoneIsInitialized = false;

        // The cellphone value is read whenever anything is dirty, because both the submit rule and
        // the retrieve label depend on it.
        if ((dirtyFlags & 0xfL) != 0) {
            if (stateCellphone != null) {
                stateCellphoneIsInitialized1 = (Boolean) stateCellphone.getValue();
            }

            if ((dirtyFlags & 0xbL) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing flow or a null value
                // disables the dependent views.
                stateCellphoneIsInitialized = safeUnbox(stateCellphoneIsInitialized1);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (stateCellphoneIsInitialized) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // 0xd covers cellphone, code or all; the code value is cast to DialogTag.
        if (((dirtyFlags & 0xdL) != 0) && (stateCode != null)) {
            dialogTagValue1 = (DialogTag) stateCode.getValue();
        }
        Boolean stateRetrieveIsInitialized1 = false;
        if ((dirtyFlags & 0xbL) != 0) {
            // Submit is enabled only when both values are true, and the retrieve flow is read only
            // on the 0x20 path set above when cellphone is true. Example: cellphone true with
            // retrieve null gives false, and both true gives true.
            stateRetrieveIsInitialized1 = (((dirtyFlags & 0x20L) != 0) ? safeUnbox(stateRetrieve != null ? (Boolean) stateRetrieve.getValue() : boxLong41) : false) && stateCellphoneIsInitialized;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.submitButton.setEnabled(stateRetrieveIsInitialized1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Throws if retrieveText is null. A null DialogTag below leaves the label text and its
            // enabled state as they were.
            Intrinsics.checkNotNullParameter(this.retrieveText, "view");
            if (dialogTagValue1 != null) {
                Context context = this.retrieveText.getContext();
                // Unlike safeUnbox above, a null cellphone value here counts as true, so with no
                // cellphone flow the label stays enabled in the cancel and confirm states.
                boolean stateCellphoneIsInitialized2 = stateCellphoneIsInitialized1 != null ? stateCellphoneIsInitialized1 : true;
                if (dialogTagValue1 instanceof CancelTag) {
                    this.retrieveText.setText(context.getString(R.string.app_main_dialog_login_button_retrieve_code));
                    this.retrieveText.setEnabled(stateCellphoneIsInitialized2);
                } else if (dialogTagValue1 instanceof DismissTag) {
                    this.retrieveText.setText(context.getString(R.string.app_main_dialog_login_button_retrieving));
                    this.retrieveText.setEnabled(false);
                } else if (dialogTagValue1 instanceof ValueTag) {
                    int intValue1 = ((ValueTag) dialogTagValue1).value;
                    // Formats the countdown string with the tag's int value as its argument, e.g.
                    // 30, and keeps the label disabled until the tag changes.
                    this.retrieveText.setText(context.getString(R.string.app_main_dialog_login_button_re_retrieve_code_countdown, intValue1));
                    this.retrieveText.setEnabled(false);
                } else if (dialogTagValue1 instanceof ConfirmTag) {
                    this.retrieveText.setText(context.getString(R.string.app_main_dialog_login_button_re_retrieve_code));
                    this.retrieveText.setEnabled(stateCellphoneIsInitialized2);
                } else {
                    // Any DialogTag subtype other than these four throws.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }

        }
        // 0x9 is cellphone or all, a subset of 0xb, so stateCellphoneIsInitialized was computed
        // above whenever this runs. A retrieve-only or code-only change leaves these three views
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.agreementCheck.setEnabled(stateCellphoneIsInitialized);
            this.cellphoneLayout.setEnabled(stateCellphoneIsInitialized);
            this.codeLayout.setEnabled(stateCellphoneIsInitialized);
        }
    }
}
