/*
 * Full-screen dialog that shows the signed-in user's profile and two actions, built on
 * FullscreenDialogFragment. createContentView binds two text flows into the profile layout and
 * wires the icon and action button to DialogButtonClickListener. It also launches a task on the
 * account repository's own scope and collects user info from UserSessionStore on the dialog's
 * scope. bindDialogContent hides the base dialog's title and buttons. onStart makes the content
 * container wrap its content instead of stretching. onDismiss cancels the dialog scope.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.ProfileBaseBinding;
import app.carpet.UserSessionStore;
import app.main.MainActivityAction;
import app.player.binding.ConfirmDialogBinding;
import app.repository.AccountRepository;
import app.repository.SuspendTask;

import com.yimengai.bulu.R;

import kotlin.coroutines.CoroutineContext;

import androidx.databinding.DataBindingUtil;


import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UserDialog extends FullscreenDialogFragment {
    public final AccountRepository accountRepository;
    public final MainActivityAction primaryViewModel;
    public final CoroutineScope scope;
    /**
     * Bound as usernameData in the layout. It starts empty.
     */
    public final MutableStateFlow primaryText;
    /**
     * Bound as nameData in the layout. It also starts empty.
     */
    public final MutableStateFlow secondaryText;
    public final MainActivityAction secondaryViewModel;

    public UserDialog(CoroutineContext coroutineContext, AccountRepository accountRepo, MainActivityAction primaryViewModel, MainActivityAction secondaryViewModel) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        this.accountRepository = accountRepo;
        this.primaryViewModel = primaryViewModel;
        this.secondaryViewModel = secondaryViewModel;
        // A parentless SupervisorJob replaces any Job in the caller's context, so this scope is
        // cancelled only by onDismiss.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.primaryText = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.secondaryText = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
    }

    @Override
    public void onStart() {
        ViewGroup.LayoutParams layoutParams;
        super.onStart();
        View container = requireBinding().container;
        ViewGroup.LayoutParams layoutParams2 = container.getLayoutParams();
        // Only LinearLayout params carry a weight. Any other params type leaves the container
        // untouched.
        LinearLayout.LayoutParams layoutParams3 = layoutParams2 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams2 : null;
        if (layoutParams3 != null) {
            // -2 is WRAP_CONTENT. Together with a weight of 0, the container takes only the height
            // it needs.
            layoutParams3.height = -2;
            layoutParams3.weight = 0.0f;
            layoutParams = layoutParams3;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            // Setting the params again makes the container apply the changed height and weight.
            container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        super.bindDialogContent(binding);
        // 4 is INVISIBLE, so the title keeps its space. 8 is GONE, so the base buttons take no
        // room. This layout's own icon and action button handle the actions.
        binding.titleText.setVisibility(4);
        binding.confirmButton.setVisibility(8);
        binding.cancelButton.setVisibility(8);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Stops the user-info collector. The task started on the repository's scope is not part of
        // this scope, so it is not cancelled here.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        int bindingId = ProfileBaseBinding.DEFAULT_FLAGS;
        final ProfileBaseBinding binding = (ProfileBaseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dialog_user, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.setLifecycleOwner(this);
        binding.setUsernameData(this.primaryText);
        binding.setNameData(this.secondaryText);
        // The icon runs the primary action and keeps the dialog open. The action button dismisses
        // first and then runs the secondary action.
        binding.iconView.setOnClickListener(new DialogButtonClickListener(this, 0));
        binding.actionButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        AccountRepository repository = this.accountRepository;
        // Launched on the repository's scope with its SuspendTask, case 0, so it is not tied to
        // this dialog's lifetime.
        kotlinx.coroutines.BuildersKt.launch(repository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(null, repository, null, 0));
        // User info is observed through the repository's context and collected on the dialog
        // scope. Each emission goes to this dialog's SuspendTask, case 2.
        FlowKt.launchIn(FlowKt.onEach(UserSessionStore.INSTANCE.observeUserInfo(repository.context), (kotlin.jvm.functions.Function2) new app.dialog.SuspendTask(2, null, this)), this.scope);
        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }
}
