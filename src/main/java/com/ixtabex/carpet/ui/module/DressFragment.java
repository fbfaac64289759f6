/*
 * Shows a two-column grid of assets through an AssetListAdapter that lives as long as the
 * fragment, with a row of tabs of which only the fashion tab is visible, plus an action button.
 * onViewCreated checks the layout, builds the binding, sets up the grid and clicks, and starts a
 * DressFlowCoroutine on the view lifecycle scope. onDestroyView detaches the adapter and drops the
 * binding. The Hilt wiring works as in the diary fragment: a component manager created lazily
 * under a lock, and a context wrapper built on first attach.
 */
package com.ixtabex.carpet.ui.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import decoration.GridSpacingDecoration;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.List;

import layoutbinding.DressBinding;

import app.main.MainViewModel;

import app.ui.AssetListAdapter;
import app.ui.CallbackDispatcher;
import modulesupport.DressComponent;
import app.ui.DressFlowCoroutine;
import app.ui.DressViewModelProvider;
import app.ui.FragmentClickListener;

import kotlin.jvm.internal.Reflection;

import app.support.ComponentParser;

import tech.ixtabex.component.widgets.basic.TextView;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

public final class DressFragment extends BaseFragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    public boolean hiltContextReady = false;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public DressBinding binding;
    /**
     * Created on the first getValue(). The providers passed in are the store, creation-extras and
     * factory producers, in that order.
     */
    public final Lazy viewModel;
    /** The same lazy view model, typed as FragmentClickListener reads it. */
    public final androidx.lifecycle.ViewModelLazy viewModelLazy;
    public final AssetListAdapter assetAdapter;
    public DressFragment() {
        super(com.yimengai.bulu.R.layout.fragment_dress);
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new DressViewModelProvider(this, 0), new DressViewModelProvider(this, 1),
                new DressViewModelProvider(this, 2));
        // createViewModelLazy returns a ViewModelLazy, so the cast holds and both fields refer to
        // one object.
        viewModelLazy = (androidx.lifecycle.ViewModelLazy) viewModel;
        // Built in the constructor, so one adapter outlives each view and is reattached when the
        // view is recreated.
        assetAdapter = new AssetListAdapter(new CallbackDispatcher(0, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper exists before the component is looked up. The injected flag keeps the lookup
        // to whichever onAttach overload runs first.
        initializeComponentContextOnce();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component lookup remains.
            ((DressComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Fails if this fragment is attached again to a different activity after its wrapper was
        // built.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContextOnce();
        if (!injected) {
            injected = true;
            ((DressComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a FragmentComponentManager wrapper around the base
        // inflater's context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id = com.yimengai.bulu.R.id.dress_action_button;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, com.yimengai.bulu.R.id.dress_action_button);
        if (actionButton != null) {
            id = com.yimengai.bulu.R.id.dress_asset_list;
            RecyclerView assetList = (RecyclerView) ViewBindings.findChildViewById(view,
                    com.yimengai.bulu.R.id.dress_asset_list);
            if (assetList != null) {
                id = com.yimengai.bulu.R.id.dress_empty;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, com.yimengai.bulu.R.id.dress_empty);
                if (emptyText != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = com.yimengai.bulu.R.id.dress_panel;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, com.yimengai.bulu.R.id.dress_panel) != null) {
                        id = com.yimengai.bulu.R.id.dress_tab_expression;
                        TextView tabExpression = (TextView) ViewBindings.findChildViewById(view,
                                com.yimengai.bulu.R.id.dress_tab_expression);
                        if (tabExpression != null) {
                            id = com.yimengai.bulu.R.id.dress_tab_fashion;
                            TextView tabFashion = (TextView) ViewBindings.findChildViewById(view,
                                    com.yimengai.bulu.R.id.dress_tab_fashion);
                            if (tabFashion != null) {
                                id = com.yimengai.bulu.R.id.dress_tab_other;
                                TextView tabOther = (TextView) ViewBindings.findChildViewById(view,
                                        com.yimengai.bulu.R.id.dress_tab_other);
                                if (tabOther != null) {
                                    id = com.yimengai.bulu.R.id.dress_tabs;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view,
                                            com.yimengai.bulu.R.id.dress_tabs) != null) {
                                        id = com.yimengai.bulu.R.id.dress_title;
                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                com.yimengai.bulu.R.id.dress_title) != null) {
                                            binding = new DressBinding(actionButton, assetList, emptyText,
                                                    tabExpression, tabFashion, tabOther, 4);
                                            requireContext();
                                            // Two columns. GridSpacingDecoration is given the same
                                            // count of 2 and a gap of 36dp converted to pixels.
                                            assetList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                                            ((RecyclerView) binding.assetList).setAdapter(assetAdapter);
                                            RecyclerView list = (RecyclerView) binding.assetList;
                                            int spacing = ComponentParser.dpToPx(36);
                                            list.addItemDecoration(new GridSpacingDecoration(2, spacing, 1));
                                            ((TextView) binding.tabFashion).setOnClickListener(new FragmentClickListener(this, 0));
                                            ((TextView) binding.tabExpression).setVisibility(8);
                                            ((TextView) binding.tabOther).setVisibility(8);
                                            // The list holds only the fashion tab, which is the
                                            // one tab left visible.
                                            for (TextView tab : (List<TextView>) CollectionsKt
                                                    .listOf((TextView) binding.tabFashion)) {
                                                app.anim.PressScale.c(tab, 0.96F);
                                            }
                                            app.anim.PressScale.c((TextView) binding.actionButton, 0.97F);
                                            ((TextView) binding.actionButton).setOnClickListener(new FragmentClickListener(this, 1));
                                            // The lifecycle scope of the view owner cancels this
                                            // coroutine when the view is destroyed. A recreated
                                            // view starts a new one.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    new DressFlowCoroutine(this, null, 1));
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
        // id names the first required view that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        ((RecyclerView) binding.assetList).setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile and created at most once.
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the one Hilt supplies for fragments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContextOnce() {
        if (componentContext == null) {
            // super.getContext() is used because the overridden getContext returns the wrapper
            // built here.
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless the FragmentGetContextFix flag was
        // set.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initializeComponentContextOnce();
        return componentContext;
    }

}
