package app.dialog;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import analytics.internal.Coroutines;

import app.binding.UsernameBindingBase;
import app.live2d.util.MiscUtils;
import app.player.binding.ConfirmDialogBinding;
import app.repository.AccountRepository;

import com.yimengai.bulu.R;

import coroutines.CoroutineContext;

import databinding.BindingInflater;

import flow.CollectingFlow;
import flow.CombinedFlow;
import flow.FlowKt;
import flow.MutableState;
import flow.ReadonlyStateFlow;

import functions.Producer;

import java.util.Arrays;
import java.util.regex.Pattern;

import jobs.CoroutineDelay;

import jvm.Intrinsics;

import scopes.CoroutineScope;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.EditText;

/**
 * Username edit dialog. Its scope is cancelled in onDismiss, which ends every collector started in
 * createContentView.
 */
public final class EditUsernameDialog extends FullscreenDialogFragment {
    public final AccountRepository accountRepository;
    public Button confirmButton;
    public final MutableState confirmEnabledState;
    public final MutableState loadingState;
    public final Producer onConfirm;
    public final Coroutines dialogScope;
    public final CoroutineScope scope;
    public final Pattern usernamePattern;
    public final MutableState usernameState;
    public final MutableState usernameValidState;

    public EditUsernameDialog(CoroutineContext coroutineContext, AccountRepository accountRepository, Producer onConfirm) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.onConfirm = onConfirm;
        this.scope = CoroutineDelay.createScope(coroutineContext.plus(CoroutineDelay.supervisorJob()));
        this.dialogScope = MiscUtils.create(this.scope);
        this.usernameState = FlowKt.mutableStateOf("");
        Boolean bool = Boolean.TRUE;
        // Both start TRUE, so the empty initial field is not reported as invalid before the user
        // types.
        this.confirmEnabledState = FlowKt.mutableStateOf(bool);
        this.usernameValidState = FlowKt.mutableStateOf(bool);
        this.loadingState = FlowKt.mutableStateOf(Boolean.FALSE);
        // Accepts 1 to 10 characters, each a CJK ideograph in U+4E00 to U+9FA5, an ASCII letter or
        // a digit. For example, "abc123" matches, while "ab c", "" and an 11-character name fail.
        this.usernamePattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}$");
    }

    /**
     * Writes the result into usernameValidState as a side effect, so each call also updates the
     * observed validity.
     */
    public final boolean isUsernameValid() {
        String str = (String) this.usernameState.getValue();
        MutableState mutableState = this.usernameValidState;
        if (!this.usernamePattern.matcher(str).matches()) {
            mutableState.getClass();
            mutableState.setValue(null, Boolean.FALSE);
            return false;
        }
        mutableState.getClass();
        mutableState.setValue(null, Boolean.TRUE);
        return true;
    }

    // the clear button is shown only while the focused field has text
    public static void updateClearButton(UsernameBindingBase usernameBindingBase) {
        CharSequence charSequence;
        View clearButton = usernameBindingBase.btnClearUsername;
        Intrinsics.checkNotNullExpressionValue(clearButton, "btnClearUsername");
        EditText editText = usernameBindingBase.usernameEdit;
        // 0 and 8 are View.VISIBLE and View.GONE.
        clearButton.setVisibility(editText.hasFocus() && (charSequence = editText.getText()) != null && charSequence.length() != 0 ? 0 : 8);
    }

    @Override
    public void onStart() {
        super.onStart();
        FullscreenDialogFragment.setupWindow$default(this, new TaskDispatcher(0, this), 1);
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed before the view is torn down, so it cannot fire against a
        // destroyed view.
        removeLayoutListener();
        super.onDestroyView();
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        super.bindDialogContent(binding);
        binding.primaryMessageView.setText(requireContext().getString(R.string.app_main_dialog_edit_username_title));
        Button button = binding.primaryButton;
        button.setText(requireContext().getString(R.string.app_dialog_button_confirm));
        button.setOnClickListener(new UsernameConfirmListener(this, 0));
        binding.secondaryButton.setOnClickListener(new UsernameConfirmListener(this, 1));
        // Stored so the kind 0 toggle can enable the button later. It starts disabled until the
        // first combined emission arrives.
        this.confirmButton = button;
        button.setEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Cancelling here stops the collectors and the load task launched in createContentView.
        CoroutineDelay.cancel(this.scope);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        int bindingId = UsernameBindingBase.bindingId;
        final UsernameBindingBase bindingUpdateJob = (UsernameBindingBase) BindingInflater.inflate(inflater, R.layout.layout_dialog_edit_username, null, false);
        Intrinsics.checkNotNullExpressionValue(bindingUpdateJob, "inflate(...)");
        bindingUpdateJob.setLifecycleOwner(this);
        bindingUpdateJob.setViewModel(this.confirmEnabledState);
        EditText editText = bindingUpdateJob.usernameEdit;
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
        // The limit of 10 matches the pattern's upper bound. It is appended, not substituted, so
        // filters already set on the field keep working; two existing filters become an array of
        // three.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
        Object[] extendedFilters = Arrays.copyOf(filters, filters.length + 1);
        extendedFilters[filters.length] = lengthFilter;
        editText.setFilters((InputFilter[]) extendedFilters);
        // Read before posting, so the posted task gets the padding as it was at inflation.
        final int paddingEnd = editText.getPaddingEnd();
        View root = bindingUpdateJob.root;
        root.post(new DispatchTask(this, bindingUpdateJob, paddingEnd, 1));
        // The counter starts at 0 of 10.
        bindingUpdateJob.usernameCounter.setText(getString(R.string.app_main_dialog_edit_username_counter, 0, 10));
        updateClearButton(bindingUpdateJob);
        bindingUpdateJob.btnClearUsername.setOnClickListener(new ViewClickListener(1, bindingUpdateJob));
        editText.setOnFocusChangeListener(new FocusChangeListener(this, bindingUpdateJob));
        editText.addTextChangedListener(new UsernameTextWatcher(this, bindingUpdateJob));
        DialogCoroutine loadTask = new DialogCoroutine(this, bindingUpdateJob, null, 0);
        CoroutineScope scope = this.scope;
        CoroutineDelay.launch(scope, null, loadTask, 3);
        Coroutines coroutines = this.dialogScope;
        // Every change in username, validity or running state goes through the combiner and the
        // kind 0 toggle.
        CombinedFlow combinedFlow = FlowKt.combine(this.usernameState, this.usernameValidState, (ReadonlyStateFlow) coroutines.running, new ValidityCombiner(4, null));
        BooleanToggleCoroutine toggle = new BooleanToggleCoroutine(this, null, 0);
        FlowKt.launchIn(new CollectingFlow(combinedFlow, toggle), scope);
        // A second collector keeps confirmEnabledState as the inverse of running.
        FlowKt.launchIn(new CollectingFlow((ReadonlyStateFlow) coroutines.running, new BooleanToggleCoroutine(this, null, 1)), scope);
        return root;
    }

    @Override
    public WidthMode getWidthMode() {
        return WidthMode.WrapContent;
    }
}
