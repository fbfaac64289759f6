/*
 * Settings screen whose feedback view model is built through a Hilt component manager. onCreate
 * runs the base onCreate, takes the saved-state holder from the lazily built component manager and
 * hands it the default creation extras when it reports invalid. The view model lazy calls the
 * three provider methods at the bottom for its store, factory and extras, and the factory is the
 * base one wrapped by the Hilt activity factory. onCreate then registers a back callback and
 * starts a lifecycle-scoped coroutine, and onDestroy clears the holder.
 */
package com.ixtabex.carpet.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import base.BaseActivity;

import callbacks.ContextAvailableListener;

import com.yimengai.bulu.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.CooldownTicker;

import app.ui.CallbackDispatcher;



import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.main.FeedbackViewModel;
import app.main.SettingsValueProvider;


public final class SettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /** Read (and ignored) by the back-press callback; no state is kept here. */
    public static final int INITIAL_STATE = 0;
    /**
     * Set in initComponent and cleared in onDestroy; stays null if onCreate never ran.
     */
    public SavedStateHandleHolder holder;
    /**
     * Built on the first componentManager call, with lock guarding creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected = false;
    public final int layoutId;
    public final ViewModelLazy viewModel;

    public SettingsActivity() {
        // The listener runs once a context is available, which is before onCreate.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 3));
        this.lock = new Object();
        this.injected = false;
        this.layoutId = R.layout.activity_settings;
        // Arguments run class, store, factory, extras; the model is created only when getViewModel
        // first calls getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new SettingsValueProvider(this, 1), new SettingsValueProvider(this, 0), new SettingsValueProvider(this, 2));
    }

    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
        // componentManager builds the manager on first use; the holder it returns is kept so
        // onDestroy can clear it.
        SavedStateHandleHolder componentHolder = this.componentManager().getSavedStateHandleHolder();
        this.holder = componentHolder;
        // Hand the creation extras to the holder once
        if (componentHolder.isInvalid()) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            componentHolder.setExtras(extras);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull fails fast on a null base factory; the wrapper lets Hilt create injected
        // view models and falls back to the base factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.initComponent(bundle);
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        CallbackDispatcher onBackPressed = new CallbackDispatcher(15, this);
        // Registered enabled with this activity as owner, so it handles back presses only while
        // the activity is at least started and is removed when it is destroyed.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, onBackPressed);
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CooldownTicker(14, null, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder after the base onDestroy; the null check covers an activity destroyed
        // before initComponent set it.
        SavedStateHandleHolder componentHolder = this.holder;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final ViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModel.getValue();
    }

    public final ActivityComponentManager componentManager() {
        // Same double-checked pattern as in generatedComponent: the second null test inside the
        // lock keeps concurrent callers from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /** Factory of the feedback view model (SettingsValueProvider type 0). */
    public final ViewModelProvider.Factory createPrimaryValue() {
        return getDefaultViewModelProviderFactory();
    }

    /** Store of the feedback view model (SettingsValueProvider type 1). */
    public final androidx.lifecycle.ViewModelStore createSecondaryValue() {
        return getViewModelStore();
    }

    /** Creation extras of the feedback view model (SettingsValueProvider's other types). */
    public final CreationExtras createFallbackValue() {
        return getDefaultViewModelCreationExtras();
    }
}
