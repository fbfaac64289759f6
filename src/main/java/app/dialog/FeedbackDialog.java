/*
 * Full-screen feedback form where the user toggles predefined options, types free text, and
 * submits or cancels. The constructor derives a coroutine scope from the given context plus a
 * SupervisorJob and creates two state flows: one for the selected options as an immutable
 * persistent list, one for the typed text. toggleOption updates the selection flow.
 * createContentView builds the option grid and text field, and bindDialogContent sets the title
 * and buttons and launches a coroutine in the scope. onStart sizes the window and installs a
 * keyboard layout listener that onStop removes, and onDismiss cancels the scope.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import java.util.ArrayList;

import app.binding.FeedbackBindingBase;
import kotlin.jvm.functions.Function2;
import app.player.binding.ConfirmDialogBinding;
import app.support.ComponentParser;
import tech.ixtabex.component.widgets.text.ResourceText;
import decoration.GridSpacingDecoration;

public final class FeedbackDialog extends FullscreenDialogFragment {
    public final Function2 feedbackState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedOptions;
    public final kotlinx.coroutines.flow.MutableStateFlow feedbackText;
    public FeedbackBindingBase binding;
    public boolean keyboardOpen;
    public KeyboardLayoutListener2 layoutListener2;
    public final SettingsListAdapter optionAdapter;
    public final TaskTracker loadingState;

    public FeedbackDialog(kotlin.coroutines.CoroutineContext coroutineContext, Function2 feedbackState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.feedbackState = feedbackState;
        // SupervisorJob stops one failing child coroutine from cancelling its siblings. The scope
        // lives until onDismiss cancels it, and any coroutine launched in it after that is
        // cancelled at once.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        // No options are selected at first. toggleOption replaces the whole list rather than
        // mutating it.
        this.selectedOptions = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlinx.collections.immutable.ExtensionsKt.persistentListOf());
        // Holds the typed feedback text, starting empty.
        this.feedbackText = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.optionAdapter = new SettingsListAdapter(0, this);
        this.loadingState = new TaskTracker(this.scope);
    }

    // Adds the option when absent, removes it otherwise; retries until the state update succeeds.
    public static final void toggleOption(FeedbackDialog owner, FeedbackOption option) {
        kotlinx.coroutines.flow.MutableStateFlow mutableState = owner.selectedOptions;
        Object expected;
        Object updated;
        do {
            // Each pass reads the current list and builds a new one without touching the old one.
            // compareAndSet therefore fails only when another update landed in between, and the
            // loop then recomputes from the newer list. Example: with [A] selected, toggling A
            // removes index 0 and gives []; toggling B instead gives [A, B].
            expected = mutableState.getValue();
            kotlinx.collections.immutable.PersistentList current = (kotlinx.collections.immutable.PersistentList) expected;
            kotlinx.collections.immutable.PersistentList result;
            if (current.contains(option)) {
                int i = current.indexOf(option);
                result = (i != -1) ? current.removeAt(i) : current;
            } else {
                result = current.add(option);
            }
            updated = result;
        } while (!mutableState.compareAndSet(expected, updated));
    }

    @Override
    public final void onStop() {
        KeyboardLayoutListener2 listener;
        View view;
        Window window;
        super.onStop();
        Activity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        // Removes the listener that onStart put on the activity decor view, so a stopped dialog no
        // longer reacts to layout passes. onStart adds a fresh one each time it runs.
        listener = this.layoutListener2;
        if (listener != null && view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(listener);
            }
        }
        // The reference is dropped even when no decor view was found to remove the listener from.
        this.layoutListener2 = null;
    }

    @Override
    public final void bindDialogContent(ConfirmDialogBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // The superclass binding runs first; this dialog then overrides the title and the texts of
        // both buttons.
        super.bindDialogContent(binding);
        ResourceText feedbackTitle = new ResourceText(R.string.app_settings_dialog_feedback_title);
        binding.titleText.setTextSource(feedbackTitle);
        // 0 is View.VISIBLE, so both buttons are shown explicitly for this dialog.
        binding.confirmButton.setVisibility(0);
        binding.cancelButton.setVisibility(0);
        binding.confirmButton.setTextSource(new ResourceText(R.string.app_settings_dialog_feedback_button_submit));
        binding.cancelButton.setTextSource(new ResourceText(R.string.app_settings_dialog_feedback_button_cancel));
        // Confirm and cancel share one listener class and are told apart by codes 1 and 2. Code 0
        // goes to the background tap in onStart.
        binding.confirmButton.setOnClickListener(new DialogActionClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new DialogActionClickListener(this, 2));
        ShopRechargeListener listener = new ShopRechargeListener(0, null, this);
        // Launched in the dialog scope, so this coroutine is cancelled when onDismiss cancels the
        // scope.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, listener);
    }

    @Override
    public final View createContentView() {
        java.util.Iterator optionIterator;
        // Inflated with no parent and not attached; the root is returned for the caller to place.
        FeedbackBindingBase dialogBinding = (FeedbackBindingBase) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_dialog_feedback, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        this.binding = dialogBinding;
        RecyclerView chipGroup = dialogBinding.chipGroup;
        chipGroup.setAdapter(this.optionAdapter);
        requireContext();
        // The grid has four columns, and the spacing decoration below is given the same 4 together
        // with 24 dp converted to pixels.
        chipGroup.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        chipGroup.addItemDecoration(new GridSpacingDecoration(4, ComponentParser.dpToPx(24), 1));
        kotlin.enums.EnumEntries options = FeedbackOption.ENTRIES;
        // ENTRIES is a collection, so its real size sets the list capacity. 10 is only the
        // fallback for iterables that are not collections.
        int optionCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10);
        ArrayList feedbackItems = new ArrayList(optionCount);
        optionIterator = options.iterator();
        // Builds one chip per option, in enum declaration order, each holding this dialog and its
        // option.
        while (optionIterator.hasNext()) {
            FeedbackOption option = (FeedbackOption) optionIterator.next();
            FeedbackChipItem chipItem = new FeedbackChipItem(this, option);
            feedbackItems.add(chipItem);
        }
        SettingsListAdapter.submitList(this.optionAdapter, feedbackItems);
        TextView feedbackInput = dialogBinding.feedbackEdit;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feedbackInput, "editFeedback");
        InputTextWatcher textWatcher = new InputTextWatcher(0, this);
        // Edits to the feedback field go to a watcher built with this dialog.
        feedbackInput.addTextChangedListener(textWatcher);
        View contentView = dialogBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentView, "getRoot(...)");
        return contentView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onStart() {
        KeyboardLayoutListener2 keyboardObserver;
        ViewGroup dialogRoot;
        View activityDecorView;
        super.onStart();
        // Every step needs both the dialog and its window; without either, onStart does nothing
        // beyond the superclass call.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                int windowHeight;
                Integer activityHeight;
                // Uses the activity's height, falling back to the screen height while it is not laid out.
                Activity currentActivity = getActivity();
                if (currentActivity != null) {
                    Window hostWindow = currentActivity.getWindow();
                    if (hostWindow != null) {
                        View decorView = hostWindow.getDecorView();
                        if (decorView != null) {
                            int decorHeight = decorView.getHeight();
                            // A height of 0 means the decor view has not been laid out yet, so it
                            // counts as missing. Example: a decor height of 1920 gives 1920, while
                            // a height of 0 falls back to the display's heightPixels.
                            activityHeight = (decorHeight > 0) ? decorHeight : null;
                            windowHeight = (activityHeight != null) ? activityHeight : (this.getResources().getDisplayMetrics().heightPixels);
                        } else {
                            windowHeight = (this.getResources().getDisplayMetrics().heightPixels);
                        }
                    } else {
                        windowHeight = (this.getResources().getDisplayMetrics().heightPixels);
                    }
                } else {
                    windowHeight = (this.getResources().getDisplayMetrics().heightPixels);
                }
                int dimensions = windowHeight;
                // -1 is MATCH_PARENT, giving full width together with the height chosen above.
                dialogWindow.setLayout(-1, dimensions);
                // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window is neither resized nor panned for
                // the keyboard. The layout listener below is handed the chosen height instead.
                dialogWindow.setSoftInputMode(48);
                Window rootWindow = dialogWindow;
                View rootView = rootWindow.getDecorView();
                View rootGroup = rootView;
                View rootChild = rootGroup.findViewById(R.id.dialog_root);
                dialogRoot = (ViewGroup) rootChild;
                if (dialogRoot != null) {
                    // Turning off child and padding clipping, here and on the container's parent,
                    // lets content draw outside those bounds.
                    dialogRoot.setClipChildren(false);
                }
                if (dialogRoot != null) {
                    dialogRoot.setClipToPadding(false);
                }
                ConfirmDialogBinding valueBinding = this.requireBinding();
                View parentLayout = valueBinding.container;
                ViewParent parent = parentLayout.getParent();
                ViewParent groupParent = parent;
                // The container's parent has its clipping changed only when it is a ViewGroup.
                ViewGroup viewGroup = groupParent instanceof ViewGroup ? (ViewGroup) groupParent : null;
                if (viewGroup != null) {
                    viewGroup.setClipChildren(false);
                    viewGroup.setClipToPadding(false);
                }
                Activity activity = getActivity();
                if (activity != null) {
                    Window listenerWindow = activity.getWindow();
                    if (listenerWindow != null) {
                        activityDecorView = listenerWindow.getDecorView();
                    } else {
                        activityDecorView = null;
                    }
                    if (activityDecorView != null) {
                        // The listener watches the activity's decor view, not the dialog's, and is
                        // kept in layoutListener2 so that onStop can remove it.
                        keyboardObserver = new KeyboardLayoutListener2(this, activityDecorView, dimensions);
                        KeyboardLayoutListener2 keyboardListener = keyboardObserver;
                        this.layoutListener2 = keyboardObserver;
                        activityDecorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
                        if (dialogRoot != null) {
                            // The background tap handler is set only when the activity decor view
                            // exists, in the same branch as the keyboard listener.
                            dialogRoot.setOnClickListener(new DialogActionClickListener(this, 0));
                        }
                    }
                }
            }
        }
    }

    /** Hides the soft keyboard opened for the feedback text and takes the focus off that field. */
    public final void hideKeyboard() {
        // binding is assigned in createContentView, which must have run before this method is
        // called.
        TextView feedbackInput = this.binding.feedbackEdit;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(feedbackInput.getWindowToken(), 0);
        }
        // Focus is cleared even when no InputMethodManager is available.
        feedbackInput.clearFocus();
    }
}
