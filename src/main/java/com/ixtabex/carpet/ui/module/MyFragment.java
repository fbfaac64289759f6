/*
 * Drives a fragment whose view shows login state and account actions. onViewCreated checks the
 * inflated layout for every required child and throws on the first one that is missing. It binds
 * nine of them, attaches click handlers to four, and starts one task in the view lifecycle's scope
 * and another in the account repository's scope. Hilt setup runs alongside: a component manager
 * created once on demand, and a context wrapper built on attach that getContext and the layout
 * inflater both return. The binding exists only from onViewCreated until onDestroyView, so code
 * that reads it outside that window finds null.
 */
package com.ixtabex.carpet.ui.module;

import checks.Preconditions;
import collections.ArraysKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import components.ComponentManagerHolder;
import contextfix.ContextFixUtils;
import coroutines.CoroutineDelay;
import app.binding.MyBinding;
import app.dialog.LoginDialogFragment;
import base.BaseFragment;
import app.main.MainViewModel;
import app.repository.AccountRepository;
import app.repository.SuspendTask;
import runtime.Intrinsics;
import runtime.Reflection;
import toast.ToastHandler;
import toast.ToastMessage;
import app.ui.MyFragmentActivityAccessor;
import app.ui.MyFragmentClickListener;
import ui.MyFragmentDialogCallback;
import ui.MyFragmentGeneratedComponent;
import app.ui.MyFragmentTask;
import app.di.CacheKeys;
import viewmodel.ViewModelFactories;
import viewutil.ViewLookup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import kotlin.Lazy;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.s0_2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.yimengai.bulu.R;

import java.util.List;

import tech.ixtabex.component.widgets.basic.TextView;

public final class MyFragment extends BaseFragment implements ComponentManagerHolder {
    /**
     * Created once by initializeComponentContext and reused afterwards; getContext returns this
     * wrapper instead of the raw host context.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds a value only between onViewCreated and onDestroyView; each use below re-checks it for
     * null.
     */
    public MyBinding binding;
    /**
     * Read from ContextFixUtils when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after the fragment's own context has become null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first onAttach so injection runs once, whichever overload reaches it first.
     */
    public boolean injected = false;
    /**
     * Resolves MainViewModel on first getValue, through the three accessor objects numbered 0 to
     * 2.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new MyFragmentActivityAccessor(this, 0), new MyFragmentActivityAccessor(this, 1),
            new MyFragmentActivityAccessor(this, 2));

    public MyFragment() {
        super(R.layout.fragment_my);
    }

    /**
     * Static and given the fragment explicitly, so callers outside the instance can report a
     * logout outcome; for example, success true picks the logout success string.
     */
    public static final void showLogoutResult(MyFragment fragment, boolean success) {
        int resId = success ? R.string.app_main_dashboard_logout_success
                : R.string.app_main_dashboard_logout_failed;
        ToastMessage message = new ToastMessage(fragment.getString(resId));
        // This check runs before the text is checked, so an uninitialized toaster throws even when
        // the message is empty.
        if (f_2.a == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        CharSequence text = message.text;
        // A null or empty message shows nothing, and so does a null handler in f_2.b.
        if (text != null && text.length() != 0) {
            ToastHandler toastHandler = f_2.b;
            if (toastHandler != null) {
                CacheKeys.dispatch(toastHandler, ToastHandler.handler, toastHandler, message);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; reattaching to a
        // different activity fails here, because the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing when a wrapper already exists, so repeated attaches keep the first one.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection point
            ((MyFragmentGeneratedComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not check the activity, unlike the Activity one above.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection point
            ((MyFragmentGeneratedComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        // Dropped before the superclass call so the view tree cannot be reached through the
        // binding once the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt context wrapper, so views it inflates get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error below names that view; for example, with no my_nickname child the exception
        // reports my_nickname's resource name.
        int id = R.id.my_avatar;
        // my_avatar, my_panel and my_title are only checked for presence and are not kept in the
        // binding.
        if ((ImageView) ViewLookup.findChildViewById(view, R.id.my_avatar) != null) {
            id = R.id.my_edit_username;
            TextView editUsername = (TextView) ViewLookup.findChildViewById(view, R.id.my_edit_username);
            if (editUsername != null) {
                id = R.id.my_logged_in_group;
                Group loggedInGroup = (Group) ViewLookup.findChildViewById(view, R.id.my_logged_in_group);
                if (loggedInGroup != null) {
                    id = R.id.my_logged_out_group;
                    Group loggedOutGroup = (Group) ViewLookup.findChildViewById(view, R.id.my_logged_out_group);
                    if (loggedOutGroup != null) {
                        id = R.id.my_login_button;
                        TextView loginButton = (TextView) ViewLookup.findChildViewById(view, R.id.my_login_button);
                        if (loginButton != null) {
                            id = R.id.my_logout;
                            TextView logout = (TextView) ViewLookup.findChildViewById(view, R.id.my_logout);
                            if (logout != null) {
                                id = R.id.my_nickname;
                                TextView nickname = (TextView) ViewLookup.findChildViewById(view, R.id.my_nickname);
                                if (nickname != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    id = R.id.my_panel;
                                    if ((ConstraintLayout) ViewLookup.findChildViewById(view, R.id.my_panel) != null) {
                                        id = R.id.my_register_days;
                                        TextView registerDays = (TextView) ViewLookup.findChildViewById(view, R.id.my_register_days);
                                        if (registerDays != null) {
                                            id = R.id.my_subtitle;
                                            TextView subtitle = (TextView) ViewLookup.findChildViewById(view, R.id.my_subtitle);
                                            if (subtitle != null) {
                                                id = R.id.my_switch_account;
                                                TextView switchAccount = (TextView) ViewLookup.findChildViewById(view,
                                                        R.id.my_switch_account);
                                                if (switchAccount != null) {
                                                    id = R.id.my_title;
                                                    if ((TextView) ViewLookup.findChildViewById(view, R.id.my_title) != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        this.binding = new MyBinding(editUsername, loggedInGroup, loggedOutGroup,
                                                                loginButton, logout, nickname, registerDays, subtitle, switchAccount);
                                                        // The same four views that get click listeners below
                                                        // each go through d_2.c with 0.96F.
                                                        TextView[] views = new TextView[4];
                                                        views[0] = loginButton;
                                                        views[1] = editUsername;
                                                        MyBinding switchBinding = this.binding;
                                                        Intrinsics.checkNotNull(switchBinding);
                                                        views[2] = switchBinding.switchAccount;
                                                        MyBinding logoutBinding = this.binding;
                                                        Intrinsics.checkNotNull(logoutBinding);
                                                        views[3] = logoutBinding.logout;
                                                        for (TextView textView : (List<TextView>) ArraysKt.asList(views)) {
                                                            Intrinsics.checkNotNull(textView);
                                                            d_2.c(textView, 0.96F);
                                                        }
                                                        MyBinding loginClickBinding = this.binding;
                                                        Intrinsics.checkNotNull(loginClickBinding);
                                                        // Listener numbers 0 to 3 map to login, edit
                                                        // username, switch account and logout in that order.
                                                        loginClickBinding.loginButton.setOnClickListener(new MyFragmentClickListener(this, 0));
                                                        MyBinding editClickBinding = this.binding;
                                                        Intrinsics.checkNotNull(editClickBinding);
                                                        editClickBinding.editUsername.setOnClickListener(new MyFragmentClickListener(this, 1));
                                                        MyBinding switchClickBinding = this.binding;
                                                        Intrinsics.checkNotNull(switchClickBinding);
                                                        switchClickBinding.switchAccount.setOnClickListener(new MyFragmentClickListener(this, 2));
                                                        MyBinding logoutClickBinding = this.binding;
                                                        Intrinsics.checkNotNull(logoutClickBinding);
                                                        logoutClickBinding.logout.setOnClickListener(new MyFragmentClickListener(this, 3));
                                                        // Runs in the scope that s0_2.f derives from the
                                                        // view's lifecycle owner, not the fragment's own.
                                                        CoroutineDelay.launch(s0_2.f(getViewLifecycleOwner()), null, new MyFragmentTask(this, null, 2), 3);
                                                        AccountRepository repository = getViewModel().accountRepository;
                                                        // Launched in the repository's own scope rather than
                                                        // the view's.
                                                        CoroutineDelay.launch(repository.scope, null, new SuspendTask(null, repository, null, 0), 3);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the exception message
        // identify the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext because the overridden getContext calls back into this method.
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextFixUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from both creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call is forwarded to the single manager, so all callers share its component.
        return componentManager.generatedComponent();
    }

    /** showLoginDialog under the name the switch-account task calls once the logout succeeded. */
    public final void showLoginDialogAfterLogout() {
        // Delegates to showLoginDialog with no further steps.
        showLoginDialog();
    }

    public final void showLoginDialog() {
        // Passes the account repository and three callbacks numbered 0 to 2; the dialog handles
        // the login itself.
        LoginDialogFragment dialog = new LoginDialogFragment(s0_2.f(this).b, getViewModel().accountRepository,
                new MyFragmentDialogCallback(this, 0), new MyFragmentDialogCallback(this, 1),
                new MyFragmentDialogCallback(this, 2));
        // Uses the parent fragment manager and the dialog's own tag.
        dialog.show(getParentFragmentManager(), dialog.dialogTag);
    }

    @Override
    public final c1_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this fragment come from
        // ViewModelFactories.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, its own context is null, so this returns null unless the
        // fix flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand if getContext is called before onAttach has created it.
        initializeComponentContext();
        return componentContext;
    }

    /** Shows the outcome of the logout button's request (CoroutineTask kind 3). */
    public final void applyStatus(boolean success) {
        // Forwards to the static helper with this fragment as the string and toast source.
        showLogoutResult(this, success);
    }
}
