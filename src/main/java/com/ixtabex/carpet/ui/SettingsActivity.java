package com.ixtabex.carpet.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import activity.LambdaOnBackPressedCallback;
import activity.OnBackPressedDispatcher;

import app.webview.compat.CompatAdapter;

import base.BaseActivity;

import callbacks.ContextAvailableListener;

import com.yimengai.bulu.R;

import component.ActivityComponentManager;

import componentholder.ComponentManagerHolder;

import coroutines.CoroutineDelay;

import di.ViewModelEntryPoint;

import app.dialog.CooldownTicker;

import app.ui.CallbackDispatcher;

import entrypoints.EntryPointAccessors;

import extras.ActivityExtras;

import holders.ActivityComponentHolder;

import java.util.Objects;

import kotlinsupport.Reflection;

import app.main.FeedbackViewModel;
import app.main.SettingsValueProvider;

import pairs.FactoryPair;

import preconditions.Preconditions;

import providers.ViewModelProvidersHolder;

import viewmodel.hilt.DelegatingViewModelFactory;
import viewmodelfactory.ViewModelFactoryEntryPoint;

/**
 * Settings screen whose dependency component and view-model factory come from the component
 * manager.
 */
public final class SettingsActivity extends BaseActivity implements ComponentManagerHolder {
    public ActivityComponentHolder holder;
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected = false;
    public final int layoutId;
    public final ViewModelLazy viewModel;

    public SettingsActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available in onCreate.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 3));
        this.lock = new Object();
        this.injected = false;
        this.layoutId = R.layout.activity_settings;
        // The FeedbackViewModel is created on the first getValue, using the factory from
        // getDefaultViewModelProviderFactory.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new SettingsValueProvider(this, 1), new SettingsValueProvider(this, 0), new SettingsValueProvider(this, 2));
    }

    /**
     * Also performs super.onCreate, so it must run before anything else in onCreate.
     */
    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentHolder componentHolder = this.componentManager().getComponentHolder();
        this.holder = componentHolder;
        // Hand the creation extras to the holder once
        if (componentHolder.extras == null) {
            ActivityExtras extras = getDefaultViewModelCreationExtras();
            // Throws unless the holder belongs to a ComponentActivity.
            Preconditions.checkState(componentHolder.componentActivity, "setExtras should only be called for an Activity that extends ComponentActivity");
            componentHolder.extras = extras;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        FactoryPair factoryPair = ((ViewModelEntryPoint) (ViewModelFactoryEntryPoint) EntryPointAccessors.get(this, ViewModelFactoryEntryPoint.class)).getViewModelFactoryPair();
        // Wraps the default factory; requireNonNull throws if the superclass returns null.
        return new DelegatingViewModelFactory((ViewModelProvidersHolder) factoryPair.first, Objects.requireNonNull(defaultFactory), (CompatAdapter) factoryPair.second);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.initComponent(bundle);
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        CallbackDispatcher onBackPressed = new CallbackDispatcher(15, this);
        dispatcher.addCallback(this, new LambdaOnBackPressedCallback(onBackPressed));
        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        CoroutineDelay.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new CooldownTicker(14, null, this), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder componentHolder = this.holder;
        if (componentHolder != null) {
            // Clearing the extras lets the next creation hand in fresh ones through the null check
            // in initComponent.
            componentHolder.extras = null;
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
        // Double-checked locking on the volatile field creates at most one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return this.componentManager;
    }
}
