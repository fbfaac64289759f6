/*
 * Shows the diary as a flipbook drawn in a web view that the host MainShellActivity owns and lends
 * to this fragment. attachController moves that web view into this fragment's host frame and makes
 * this fragment the renderer's listener; onDestroyView gives both back to the activity and parks
 * the web view in the activity's frame. The diaryState flow in MainViewModel drives the content:
 * onReady turns the current state into a payload for the renderer, and the observer in
 * onViewCreated calls onReady again once entries arrive. Page reports from the renderer update the
 * nav buttons and write the new spread index back into diaryState. A render failure switches to
 * the error panel.
 */
package com.ixtabex.carpet.ui.module;

import app.dialog.DialogActionListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.fragment.app.FragmentActivity;
import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.main.MainViewModel;

import app.ui.DialogShowListener;
import app.ui.DiaryFlipClickListener;
import modulesupport.DiaryFlipComponent;
import app.ui.FragmentViewModelSupplier;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.diary.DiaryEmptyPageCopy;
import com.ixtabex.carpet.ui.diary.DiaryEventListener;
import com.ixtabex.carpet.ui.diary.DiaryWebRenderer;
import com.ixtabex.carpet.ui.diary.FlipState;
import com.ixtabex.carpet.ui.diary.PageChanged;
import com.ixtabex.carpet.ui.view.ArtworkRegistrationLayout;
import com.ixtabex.carpet.ui.view.ScaleToFitLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.repository.DiaryEntry;
import app.repository.DiaryUiState;

import kotlin.Result;

import app.support.ComponentParser;

import kotlin.text.StringsKt;

import util.CollectionUtils;

import viewbinding.FragmentDiaryFlipBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The DiaryEventListener overrides are this fragment's side of the attachListener call in
 * attachController. The GeneratedComponentManager members supply the Hilt component and the
 * context wrapper.
 */
public final class DiaryFlipFragment extends BaseFragment implements DiaryEventListener, GeneratedComponentManager {

    /**
     * Built on the first attach by initializeComponentContextOnce and returned by getContext from
     * then on. It is null before the first attach.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hiltContextReady = false;

    /**
     * Volatile so that the unlocked first read in generatedComponent sees a manager that is fully
     * built. It is created at most once under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run. This flag means the component lookup happens on whichever
     * runs first and is skipped by the other.
     */
    public boolean injected = false;
    public FragmentDiaryFlipBinding binding;
    public DiaryWebRenderer flipController;
    /**
     * Set to true at the start of onReady and cleared by showError and onDestroyView. The
     * diaryState observer calls onReady only while this is true, so it never starts rendering on
     * its own.
     */
    public boolean isLoading;
    /**
     * nextEnabled and prevEnabled hold the last page flags the renderer reported and drive
     * updateNavButtons. showError forces both to false. onDestroyView does not reset them.
     */
    public boolean nextEnabled;
    public boolean prevEnabled;
    /**
     * Written only by onStateChanged.
     */
    public boolean isFlipping;
    /**
     * Anchor entry id from the last PageChanged. It lets onPageChanged skip a page it has already
     * handled, and it is cleared when the view is destroyed.
     */
    public String currentPageId;
    public final Lazy viewModel$delegate;
    public DiaryFlipFragment() {
        super(com.yimengai.bulu.R.layout.fragment_diary_flip);
        // createViewModelLazy takes the store, creation-extras and factory producers in that
        // order. The view model is created on the first getValue().
        viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new FragmentViewModelSupplier(this, 0), new FragmentViewModelSupplier(this, 1),
                new FragmentViewModelSupplier(this, 2));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper is built before generatedComponent is asked for the component.
        initializeComponentContextOnce();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component lookup remains.
            ((DiaryFlipComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // The wrapper keeps the first activity's context. A fragment that is attached again to a
        // different activity fails this check instead of running with the stale context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContextOnce();
        if (!injected) {
            injected = true;
            ((DiaryFlipComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a FragmentComponentManager wrapper around the base
        // inflater's context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /** Hands the shared renderer and web view back to the host activity. */
    @Override
    public final void onDestroyView() {
        // The renderer and web view are handed back only when this fragment holds the activity's
        // own diaryRenderer. A null or foreign renderer just gets cleared below.
        DiaryWebRenderer renderer = this.flipController;
        if (renderer != null) {
            FragmentActivity baseActivity = getActivity();
            MainShellActivity hostActivity;
            if (baseActivity instanceof MainShellActivity) {
                hostActivity = (MainShellActivity) baseActivity;
            } else {
                hostActivity = null;
            }
            if (hostActivity != null && renderer == hostActivity.diaryRenderer) {
                // Pointing the renderer back at the activity's listener stops callbacks from
                // reaching this fragment after its binding is cleared.
                renderer.attachListener(hostActivity.diaryListener);
                View webView = hostActivity.diaryWebView;
                if (webView != null) {
                    ViewParent parent = webView.getParent();
                    ViewGroup oldParent;
                    if (parent instanceof ViewGroup) {
                        oldParent = (ViewGroup) parent;
                    } else {
                        oldParent = null;
                    }
                    // A view that still has a parent cannot be added to another ViewGroup (addView
                    // throws IllegalStateException), so the web view is detached from the
                    // fragment's host first.
                    if (oldParent != null) {
                        oldParent.removeView(webView);
                    }
                    // diaryParkingHost is a Lazy, so the parking frame is created on first use.
                    // The web view fills it (-1 is MATCH_PARENT).
                    Object parkingHost = hostActivity.diaryParkingHost.getValue();
                    ((FrameLayout) parkingHost).addView(webView, new FrameLayout.LayoutParams(-1, -1));
                }
            }
        }
        // The view state is reset so that a recreated view starts with loading off and no known
        // page.
        this.flipController = null;
        isLoading = false;
        isFlipping = false;
        currentPageId = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        // Every resume asks for fresh data. The results reach the screen through the diaryState
        // observer set up in onViewCreated.
        super.onResume();
        ((MainViewModel) viewModel$delegate.getValue()).refreshAll();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id = com.yimengai.bulu.R.id.diary_flip_backplate;
        if ((ImageView) ViewBindings.findChildViewById(view, com.yimengai.bulu.R.id.diary_flip_backplate) != null) {
            id = com.yimengai.bulu.R.id.diary_flip_design;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, com.yimengai.bulu.R.id.diary_flip_design) != null) {
                id = com.yimengai.bulu.R.id.diary_flip_error;
                LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        com.yimengai.bulu.R.id.diary_flip_error);
                if (errorLayout != null) {
                    id = com.yimengai.bulu.R.id.diary_flip_error_text;
                    TextView errorText = (TextView) ViewBindings.findChildViewById(view,
                            com.yimengai.bulu.R.id.diary_flip_error_text);
                    if (errorText != null) {
                        id = com.yimengai.bulu.R.id.diary_flip_fit_area;
                        if ((ScaleToFitLayout) ViewBindings.findChildViewById(view,
                                com.yimengai.bulu.R.id.diary_flip_fit_area) != null) {
                            id = com.yimengai.bulu.R.id.diary_flip_loading;
                            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    com.yimengai.bulu.R.id.diary_flip_loading);
                            if (loadingLayout != null) {
                                id = com.yimengai.bulu.R.id.diary_flip_next;
                                ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(view,
                                        com.yimengai.bulu.R.id.diary_flip_next);
                                if (nextButton != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = com.yimengai.bulu.R.id.diary_flip_panel;
                                    if ((FrameLayout) ViewBindings.findChildViewById(view,
                                            com.yimengai.bulu.R.id.diary_flip_panel) != null) {
                                        id = com.yimengai.bulu.R.id.diary_flip_paper_bed;
                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                com.yimengai.bulu.R.id.diary_flip_paper_bed) != null) {
                                            id = com.yimengai.bulu.R.id.diary_flip_prev;
                                            ImageButton prevButton = (ImageButton) ViewBindings.findChildViewById(view,
                                                    com.yimengai.bulu.R.id.diary_flip_prev);
                                            if (prevButton != null) {
                                                id = com.yimengai.bulu.R.id.diary_flip_registered_layers;
                                                if ((ArtworkRegistrationLayout) ViewBindings.findChildViewById(view,
                                                        com.yimengai.bulu.R.id.diary_flip_registered_layers) != null) {
                                                    id = com.yimengai.bulu.R.id.diary_flip_retry;
                                                    TextView retryText = (TextView) ViewBindings.findChildViewById(view,
                                                            com.yimengai.bulu.R.id.diary_flip_retry);
                                                    if (retryText != null) {
                                                        id = com.yimengai.bulu.R.id.diary_flip_surface;
                                                        if ((FrameLayout) ViewBindings.findChildViewById(view,
                                                                com.yimengai.bulu.R.id.diary_flip_surface) != null) {
                                                            id = com.yimengai.bulu.R.id.diary_flip_webview_host;
                                                            FrameLayout webviewHost = (FrameLayout) ViewBindings
                                                                    .findChildViewById(view,
                                                                            com.yimengai.bulu.R.id.diary_flip_webview_host);
                                                            if (webviewHost != null) {
                                                                // Only the seven children that the fragment uses go
                                                                // into the binding. The rest are checked for
                                                                // presence and then dropped.
                                                                binding = new FragmentDiaryFlipBinding(errorLayout,
                                                                        errorText, loadingLayout, nextButton,
                                                                        prevButton, retryText, webviewHost);
                                                                app.anim.PressScale.c(retryText, 0.96F);
                                                                ((ImageButton) binding.diaryFlipNext)
                                                                        .setOnClickListener(new DiaryFlipClickListener(this, 0));
                                                                ((ImageButton) binding.diaryFlipPrev)
                                                                        .setOnClickListener(new DiaryFlipClickListener(this, 1));
                                                                ((TextView) binding.diaryFlipRetry)
                                                                        .setOnClickListener(new DiaryFlipClickListener(this, 2));
                                                                // attachController fails when the host is not a
                                                                // MainShellActivity or has no renderer. In that case
                                                                // the error panel shows at once and both nav buttons
                                                                // are disabled.
                                                                if (!attachController()) {
                                                                    showError();
                                                                }
                                                                // Applies the current flags. On a fresh fragment
                                                                // both are false, so both buttons start dimmed at
                                                                // 0.32 alpha and cannot be clicked.
                                                                updateNavButtons();
                                                                // The book waits behind the loading panel until the diary's entries arrive.
                                                                androidx.lifecycle.FlowLiveDataConversions.asLiveData(((MainViewModel) viewModel$delegate.getValue()).diaryState)
                                                                        .observe(getViewLifecycleOwner(), state -> {
                                                                            // Visibility 0 is View.VISIBLE. The check matches
                                                                            // only the case where onReady ran, found loading
                                                                            // with no entries, and left the loading panel up.
                                                                            // Each new state then retries onReady until entries
                                                                            // exist.
                                                                            if (isLoading && ((LinearLayout) binding.diaryFlipLoading).getVisibility() == 0) {
                                                                                onReady();
                                                                            }
                                                                        });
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
            }
        }
        // id still holds the last view that was looked up, which is the first one missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStateChanged(FlipState state) {
        // Any other FlipState clears the flag.
        isFlipping = state == FlipState.FLIPPING || state == FlipState.USER_FOLD || state == FlipState.FOLD_CORNER;
    }

    /** Moves the shared diary web view from the host activity into this fragment. */
    public final boolean attachController() {
        // Returns true only when the host is a MainShellActivity and ensureDiaryController gives a
        // non-null renderer. Otherwise flipController is left as it was.
        FragmentActivity baseActivity = getActivity();
        boolean isShell = baseActivity instanceof MainShellActivity;
        ViewGroup oldParent = null;
        DiaryWebRenderer attached = null;
        MainShellActivity hostActivity;
        if (isShell) {
            hostActivity = (MainShellActivity) baseActivity;
        } else {
            hostActivity = null;
        }
        if (hostActivity != null) {
            ViewGroup paperHost = (FrameLayout) binding.diaryFlipWebviewHost;
            DiaryWebRenderer renderer = hostActivity.ensureDiaryController();
            if (renderer != null) {
                hostActivity.updateDiaryLocale();
                View webView = hostActivity.diaryWebView;
                if (webView != null) {
                    ViewParent parent = webView.getParent();
                    // The web view may still sit in the activity's parking frame or in an earlier
                    // host, so it is removed from that parent before it is added here at full
                    // size.
                    if (parent instanceof ViewGroup) {
                        oldParent = (ViewGroup) parent;
                    }
                    if (oldParent != null) {
                        oldParent.removeView(webView);
                    }
                    paperHost.addView(webView, new FrameLayout.LayoutParams(-1, -1));
                }
                // The listener is attached even when the activity has no web view to move.
                renderer.attachListener(this);
                attached = renderer;
            }
            if (attached != null) {
                flipController = attached;
                // Reading the setting is wrapped so that any Throwable becomes a Result failure,
                // which maps to false. For example, a scale of 0.0 gives true; a scale of 1.0, or
                // a missing setting (default 1.0), gives false.
                Object reduceMotionResult;
                try {
                    // Animations switched off system-wide mean reduced motion.
                    reduceMotionResult = Settings.Global.getFloat(requireContext().getContentResolver(),
                            "animator_duration_scale", 1.0F) == 0.0F;
                } catch (Throwable t) {
                    reduceMotionResult = kotlin.ResultKt.createFailure(t);
                }
                Boolean fallback = Boolean.FALSE;
                attached.reducedMotion = (Boolean) (reduceMotionResult instanceof Result.Failure ? fallback
                        : reduceMotionResult);
                // Runs after the field is set, so the renderer syncs the value just read.
                attached.syncReducedMotion();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onReady() {
        // Set before anything else so that an early return below still leaves the observer able to
        // call onReady again.
        isLoading = true;
        ((LinearLayout) binding.diaryFlipError).setVisibility(8);
        ((LinearLayout) binding.diaryFlipLoading).setVisibility(8);
        // Reads a single snapshot of diaryState. Later changes arrive through the observer.
        DiaryUiState uiState = (DiaryUiState) ((MainViewModel) viewModel$delegate.getValue()).diaryState.getValue();
        if (binding != null && isLoading) {
            boolean loading = uiState.loading;
            List entries = uiState.entries;
            // Still loading with no entries means there is nothing to draw yet, so the loading
            // panel stays up. If entries are already present while loading, they are rendered
            // straight away.
            if (loading && entries.isEmpty()) {
                ((LinearLayout) binding.diaryFlipLoading).setVisibility(0);
                return;
            }
            ((LinearLayout) binding.diaryFlipLoading).setVisibility(8);
            ((LinearLayout) binding.diaryFlipError).setVisibility(8);
            // Uses the first configured locale's BCP 47 tag, for example "en-US". A null locale or
            // a blank tag falls back to "zh-CN".
            LocaleList locales = getResources().getConfiguration().getLocales();
            Locale locale = locales.get(0);
            String safeLocaleTag;
            if (locale != null) {
                safeLocaleTag = locale.toLanguageTag();
            } else {
                safeLocaleTag = null;
            }
            if (safeLocaleTag == null) {
                safeLocaleTag = "";
            }
            if (StringsKt.isBlank(safeLocaleTag)) {
                safeLocaleTag = "zh-CN";
            }
            DiaryWebRenderer renderer = flipController;
            // Without an attached renderer the panels are hidden but no payload is sent.
            if (renderer != null) {
                String primaryText = uiState.currentSpreadText();
                String blankTitle = getString(com.yimengai.bulu.R.string.app_diary_empty_right_title);
                String blankDesc = getString(com.yimengai.bulu.R.string.app_diary_empty_right_desc);
                // Besides the entries and locale, the payload carries the state's current spread
                // text and the copy for an empty page, taken from string resources.
                renderer.setPayload(CollectionUtils.buildDiaryPayload(entries, safeLocaleTag, primaryText,
                        new DiaryEmptyPageCopy(blankTitle, blankDesc)));
            }
        }
    }

    @Override
    public final void onRenderError(String place, String message) {
        // A report that arrives after the view is gone is ignored. Otherwise place and message do
        // not change what is shown, which is a fixed string.
        if (binding == null) {
            return;
        }
        showError();
    }

    /**
     * Needs a live binding. Clearing isLoading stops the diaryState observer from calling onReady,
     * and both nav buttons are disabled until the next page report.
     */
    public final void showError() {
        isLoading = false;
        ((LinearLayout) binding.diaryFlipLoading).setVisibility(8);
        ((LinearLayout) binding.diaryFlipError).setVisibility(0);
        ((TextView) binding.diaryFlipErrorText).setText(getString(com.yimengai.bulu.R.string.app_diary_flip_error));
        nextEnabled = false;
        prevEnabled = false;
        updateNavButtons();
    }

    @Override
    public final void onPageChanged(PageChanged message) {
        boolean canGoPrevious = message.canGoPrevious;
        boolean nextEnabled = this.nextEnabled;
        boolean canGoNext = message.canGoNext;
        // The buttons are refreshed only when at least one flag differs from the stored pair.
        if (nextEnabled != canGoNext || prevEnabled != canGoPrevious) {
            this.nextEnabled = canGoNext;
            prevEnabled = canGoPrevious;
            updateNavButtons();
        }
        String entryId = message.anchorEntryId;
        // Nothing is written when the anchor is null, when it matches the last reported page, or
        // when it equals the state's currentSpreadText().
        if (entryId != null && !entryId.equals(currentPageId)) {
            Lazy viewModelLazy = this.viewModel$delegate;
            if (!entryId.equals(((DiaryUiState) ((MainViewModel) viewModelLazy.getValue()).diaryState.getValue())
                    .currentSpreadText())) {
                MutableStateFlow state = ((MainViewModel) viewModelLazy.getValue()).diaryState;
                Object expected;
                DiaryUiState updated;
                // Compare-and-set loop: it reads the state, builds the updated copy and retries if
                // another writer changed diaryState in between. If findSpreadIndex returns null,
                // the current value is written back unchanged.
                do {
                    Object current;
                    expected = current = state.getValue();
                    updated = (DiaryUiState) current;
                    Integer index = updated.findSpreadIndex(entryId);
                    if (index != null) {
                        updated = DiaryUiState.copy(updated, false, null, index, 3);
                    }
                } while (!state.compareAndSet(expected, updated));
            }
        }
        // Recorded even when the anchor is null, so the next non-null anchor is always treated as
        // new.
        currentPageId = entryId;
    }

    @Override
    public final void onImageClick(String entryId) {
        // Linear search for the first entry whose id equals entryId. Objects.equals lets a null
        // entryId match an entry whose id is null.
        Iterator iterator = ((DiaryUiState) ((MainViewModel) viewModel$delegate.getValue()).diaryState.getValue())
                .entries.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Objects.equals(((DiaryEntry) found).id, entryId));
        DiaryEntry entry = (DiaryEntry) found;
        if (entry != null) {
            // imageUrl is preferred and imageAsset is the fallback. If both are null, no dialog
            // opens.
            String imageUrl = entry.imageUrl;
            if (imageUrl == null) {
                imageUrl = entry.imageAsset;
                if (imageUrl == null) {
                    return;
                }
            }
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar);
            // Feature 1 is Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            ImageView imageView = new ImageView(requireContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            imageView.setAdjustViewBounds(true);
            imageView.setContentDescription(entry.displayDate);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout container = new FrameLayout(requireContext());
            // #E6000000 is black at alpha 0xE6, about 90% opaque, behind the picture.
            container.setBackgroundColor(Color.parseColor("#E6000000"));
            // The image is inset by 96dp on the left and right and 72dp on the top and bottom,
            // converted to pixels.
            container.setPadding(ComponentParser.dpToPx(96), ComponentParser.dpToPx(72), ComponentParser.dpToPx(96),
                    ComponentParser.dpToPx(72));
            container.setOnClickListener(new DialogActionListener(5, dialog));
            container.addView(imageView);
            dialog.setContentView(container);
            dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.show();
            // The image loads after the dialog is shown. Glide.with(this) ties the request to this
            // fragment's lifecycle.
            com.bumptech.glide.Glide.with(this).as(Drawable.class).load(imageUrl).into(imageView);
        }
    }

    public final void updateNavButtons() {
        FragmentDiaryFlipBinding binding = this.binding;
        // Does nothing while there is no view, for example when a page report arrives after
        // onDestroyView.
        if (binding == null) {
            return;
        }
        ((ImageButton) binding.diaryFlipNext).setEnabled(nextEnabled);
        ((ImageButton) this.binding.diaryFlipPrev).setEnabled(prevEnabled);
        ((ImageButton) this.binding.diaryFlipNext).setClickable(nextEnabled);
        ((ImageButton) this.binding.diaryFlipPrev).setClickable(prevEnabled);
        ((ImageButton) this.binding.diaryFlipNext).setAlpha(nextEnabled ? 1.0f : 0.32f);
        ((ImageButton) this.binding.diaryFlipPrev).setAlpha(prevEnabled ? 1.0f : 0.32f);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
        // stops two threads from each creating a manager.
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
            // super.getContext() is used because this class's own getContext returns the wrapper
            // being built here.
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, and after detach unless the FragmentGetContextFix
        // flag was set. Otherwise it returns the same wrapper every time.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initializeComponentContextOnce();
        return componentContext;
    }

}
