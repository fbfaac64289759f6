/*
 * Full-screen dialog for changing the username. It validates the text against a pattern and gates
 * the confirm button. State lives in MutableStateFlows (text, validity, confirm-enabled, loading)
 * plus a TaskTracker over a private supervised scope. bindDialogContent sets the title and buttons
 * and keeps a reference to the confirm button. createContentView inflates the input, installs
 * filters and listeners, and starts collectors: text, validity and the tracker's running flag
 * combine to drive loadingState and the confirm button, and the running flag alone drives
 * confirmEnabledState. onDismiss cancels the scope, which ends every collector started here.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.UsernameBindingBase;
import app.player.binding.ConfirmDialogBinding;
import app.repository.AccountRepository;

import com.yimengai.bulu.R;

import kotlin.coroutines.CoroutineContext;

import androidx.databinding.DataBindingUtil;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.EditText;

public final class EditUsernameDialog extends FullscreenDialogFragment {

    /** show(manager, tag) under the name the profile listeners call. */
    public void f0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
    public final AccountRepository accountRepository;
    /**
     * Null until bindDialogContent runs. BooleanToggleCoroutine checks for null before enabling or
     * disabling it.
     */
    public Button confirmButton;
    /**
     * Starts true and is bound into the layout as its view model. It is set to the negation of the
     * tracker's running flag, so it is false while a request runs.
     */
    public final MutableStateFlow confirmEnabledState;
    /**
     * Starts false. It receives the Boolean produced from the combined text, validity and running
     * flows.
     */
    public final MutableStateFlow loadingState;
    public final Function0 onConfirm;
    /**
     * TaskTracker on the dialog scope. Its running flow feeds both collectors in
     * createContentView.
     */
    public final TaskTracker dialogScope;
    public final CoroutineScope scope;
    /**
     * Accepts 1 to 10 characters, each an ASCII letter, a digit or one of the common CJK
     * ideographs. For example "abc1" matches, while "", "a b" and any 11-character string do not.
     */
    public final Pattern usernamePattern;
    public final MutableStateFlow usernameState;
    public final MutableStateFlow usernameValidState;

    public EditUsernameDialog(CoroutineContext coroutineContext, AccountRepository accountRepository, Function0 onConfirm) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.onConfirm = onConfirm;
        // A SupervisorJob with no parent replaces any Job in the given context. The scope is
        // therefore independent of the caller's job, and one failing child does not cancel the
        // others.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.dialogScope = new TaskTracker(this.scope);
        this.usernameState = StateFlowKt.MutableStateFlow("");
        Boolean bool = Boolean.TRUE;
        this.confirmEnabledState = StateFlowKt.MutableStateFlow(bool);
        // Validity starts true, so nothing is marked invalid until isUsernameValid runs.
        this.usernameValidState = StateFlowKt.MutableStateFlow(bool);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.usernamePattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}$");
    }

    /**
     * Matches the current text against usernamePattern, stores the result in usernameValidState
     * and returns it. An empty name stores and returns false.
     */
    public final boolean isUsernameValid() {
        String str = (String) this.usernameState.getValue();
        MutableStateFlow mutableState = this.usernameValidState;
        if (!this.usernamePattern.matcher(str).matches()) {
            mutableState.getClass();
            mutableState.setValue(Boolean.FALSE);
            return false;
        }
        mutableState.getClass();
        mutableState.setValue(Boolean.TRUE);
        return true;
    }

    // the clear button is shown only while the focused field has text
    public static void updateClearButton(UsernameBindingBase usernameBindingBase) {
        CharSequence charSequence;
        View clearButton = usernameBindingBase.usernameButton;
        Intrinsics.checkNotNullExpressionValue(clearButton, "btnClearUsername");
        EditText editText = usernameBindingBase.usernameEdit;
        // 0 is View.VISIBLE and 8 is View.GONE. The button is hidden when the field has no focus
        // or holds no text.
        clearButton.setVisibility(editText.hasFocus() && (charSequence = editText.getText()) != null && charSequence.length() != 0 ? 0 : 8);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the dialog's window has been created.
        FullscreenDialogFragment.setupWindow(this, new TaskDispatcher(0, this), 1);
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener before the base class tears down the view.
        removeLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        super.bindDialogContent(binding);
        binding.titleText.setText(requireContext().getString(R.string.app_main_dialog_edit_username_title));
        Button button = binding.confirmButton;
        button.setText(requireContext().getString(R.string.app_dialog_button_confirm));
        // Both buttons use UsernameConfirmListener: kind 0 for confirm, kind 1 for cancel.
        button.setOnClickListener(new UsernameConfirmListener(this, 0));
        binding.cancelButton.setOnClickListener(new UsernameConfirmListener(this, 1));
        this.confirmButton = button;
        // Confirm starts disabled. It is enabled only when the combined flow emits true through
        // BooleanToggleCoroutine kind 0.
        button.setEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Cancelling the scope stops the load task and both flow collectors launched in
        // createContentView, along with any work the tracker runs on that scope.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        int bindingId = UsernameBindingBase.bindingVersion;
        // Inflated with no parent.
        final UsernameBindingBase bindingUpdateJob = (UsernameBindingBase) DataBindingUtil.inflate(inflater, R.layout.layout_dialog_edit_username, null, false);
        Intrinsics.checkNotNullExpressionValue(bindingUpdateJob, "inflate(...)");
        // Setting the lifecycle owner lets data binding observe the bound state flows.
        bindingUpdateJob.setLifecycleOwner(this);
        bindingUpdateJob.setViewModel(this.confirmEnabledState);
        EditText editText = bindingUpdateJob.usernameEdit;
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
        // Added to any filters declared in the layout rather than replacing them. This caps typing
        // at 10 characters, the pattern's upper bound.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
        // The copy is one slot longer than the existing filter array, and the length filter goes
        // into that last slot.
        Object[] extendedFilters = Arrays.copyOf(filters, filters.length + 1);
        extendedFilters[filters.length] = lengthFilter;
        editText.setFilters((InputFilter[]) extendedFilters);
        // The end padding is read now and passed to the posted task, which runs once the current
        // setup has finished.
        final int paddingEnd = editText.getPaddingEnd();
        View root = bindingUpdateJob.getRoot();
        root.post(new DispatchTask(this, bindingUpdateJob, paddingEnd, 1));
        // The counter starts at 0 of 10, before any text change arrives.
        bindingUpdateJob.usernameCounter.setText(getString(R.string.app_main_dialog_edit_username_counter, 0, 10));
        // The field has no focus yet, so this hides the clear button.
        updateClearButton(bindingUpdateJob);
        bindingUpdateJob.usernameButton.setOnClickListener(new DialogActionListener(1, bindingUpdateJob));
        editText.setOnFocusChangeListener(new FocusChangeListener(this, bindingUpdateJob));
        editText.addTextChangedListener(new UsernameTextWatcher(this, bindingUpdateJob));
        // Loading task, case 0. Started immediately on the dialog scope, so it ends with
        // onDismiss.
        DialogCoroutine loadTask = new DialogCoroutine(this, bindingUpdateJob, null, 0);
        CoroutineScope scope = this.scope;
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) loadTask);
        TaskTracker coroutines = this.dialogScope;
        // combine emits once all three flows have a value, and again whenever any of them changes.
        // ValidateInputContinuation(4) reduces text, validity and the running flag to the single
        // Boolean that the kind 0 toggle applies.
        Flow combinedFlow = FlowKt.combine(this.usernameState, this.usernameValidState, (StateFlow) coroutines.running, new ValidateInputContinuation(4, null));
        BooleanToggleCoroutine toggle = new BooleanToggleCoroutine(this, null, 0);
        FlowKt.launchIn(FlowKt.onEach(combinedFlow, toggle), scope);
        // The running flag alone drives confirmEnabledState through kind 1, which negates it.
        FlowKt.launchIn(FlowKt.onEach((StateFlow) coroutines.running, new BooleanToggleCoroutine(this, null, 1)), scope);
        return root;
    }

    @Override
    public WidthMode getWidthMode() {
        return WidthMode.WrapContent;
    }
}
