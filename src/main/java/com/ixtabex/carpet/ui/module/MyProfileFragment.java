/*
 * Drives a profile screen: it shows the avatar, user name and ID, plan status, an energy bar and
 * buttons for edit, avatar picking, plan action, logout, login, language and settings, backed by
 * an AccountViewModel. T builds the view binding, wires the buttons to ProfileClickListener, draws
 * the plan and energy once from the view model's current values and starts a SuspendTask. Later
 * updates go through updatePlanUi, which ends in updateBatteryUi, and through loadAvatar. J drops
 * the binding, so every method that reads the binding must run between T and the next J. Hilt
 * injection state is built lazily through injectIfNeeded and e(), and a guard flag makes the
 * entry-point cast run once.
 */
package com.ixtabex.carpet.ui.module;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.lifecycle.s0_2;

import app.ui.ProgressBarWidthListener;
import app.ui.OwnerFragmentSupplier;
import app.ui.ViewModelStoreSupplier;
import app.ui.StoreOwnerSupplier;
import app.ui.FragmentEntryPoint;
import app.ui.AccountViewModel;
import app.ui.DailyCheckinStatusResponseSerializerHolder;
import app.ui.ReadyState;
import app.ui.ProfileClickListener;

import app.dialog.SuspendTask;

import com.bumptech.glide.c_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;

import da.z_2;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;

import app.carpet.UserSessionStore;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.repository.VipStatus;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;
import app.repository.EnergyAccount;

import r8.f_2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import t8.b_2;

import app.analytics.a_2;

import v1.t_2;

import v9.l_2;

import app.main.VipExpirationPresentation;

import app.binding.FragmentMyProfileBinding;

/**
 * Keeps two lifetimes apart: the binding lives only while a view exists, while the context
 * wrapper, component manager and view model live with the fragment itself.
 */
public final class MyProfileFragment extends t_2 implements b_2 {
    /**
     * Null until injectIfNeeded first runs. After that, q() returns this wrapper as the context,
     * and E compares its base with the activity being attached.
     */
    public FragmentContextWrapper viewComponentManager;
    /**
     * Created in the constructor, but it only resolves the AccountViewModel on its first getValue
     * call, through getViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Non-null only from the end of T until J clears it. Each use reads it fresh instead of
     * caching it, so a use after J sees null.
     */
    public FragmentMyProfileBinding binding = null;
    /**
     * Volatile because e() reads it without the lock first. A thread that sees it non-null must
     * also see a fully built f_2.
     */
    public volatile f_2 fragmentComponentManager = null;
    /**
     * Guards the one-time creation of fragmentComponentManager in e(), so two threads never build
     * two instances.
     */
    public final Object componentLock = new Object();
    /**
     * Taken from b0.a_2.t on the superclass context during injectIfNeeded. When it is true, q()
     * goes on to return the wrapper even if the superclass context is null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Set the first time E or F runs its entry-point step, so that step runs once per fragment
     * even when both methods are called.
     */
    public boolean injected = false;

    /**
     * Passes the profile layout ID to the superclass and sets up the view-model lazy. No view or
     * context is touched here, so this is safe to run before the fragment is attached.
     */
    public MyProfileFragment() {
        super(com.yimengai.bulu.R.layout.fragment_my_profile);
        OwnerFragmentSupplier ownerProducer = new OwnerFragmentSupplier(0, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerFragmentSupplier(1, ownerProducer));
        // createViewModelLazy takes a store producer, an extras producer and a factory producer,
        // in that order: the two ViewModelStoreSupplier instances (tags 0 and 1) and
        // StoreOwnerSupplier. All three read the same owner lazy. That lazy uses
        // LazyThreadSafetyMode.NONE, so it has no locking and its first access must not race
        // across threads.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ViewModelStoreSupplier(lazyOwner, 0), new ViewModelStoreSupplier(lazyOwner, 1), new StoreOwnerSupplier(this, lazyOwner, 0));
    }

    /**
     * Resolves the shared AccountViewModel on first use and returns the same instance afterwards.
     * R, T and updatePlanUi all read its flows through here.
     */
    public final AccountViewModel getViewModel() {
        return (AccountViewModel) this.viewModelLazy.getValue();
    }

    /** The same view model under the name ProfileClickListener uses. */
    public final AccountViewModel getProfileViewModel() {
        return getViewModel();
    }

    @Override
    public final Context q() {
        // When the superclass gives no context and the fix flag is off, this returns null without
        // injecting. Otherwise it makes sure the Hilt wrapper exists and returns that wrapper
        // instead of the superclass context.
        if (super.q() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.viewComponentManager;
    }

    @Override
    public final void E(Activity activity) {
        // K is set before the attach check, so it is already set even if that check fails.
        K = true;
        FragmentContextWrapper fragmentContextWrapper = this.viewComponentManager;
        // The condition holds when no wrapper exists yet or when the wrapper's base, as reported
        // by f_2.b, is this same activity. A second attach to a different activity fails this
        // check with the given message.
        pb.b_2.n(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The cast of the component from e() to FragmentEntryPoint fails with ClassCastException
        // if the component does not implement it. The flag keeps this from repeating when F also
        // runs.
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) e()).getClass();
        }
    }

    @Override
    public final void F(Context context) {
        // The superclass runs first, then the wrapper is built from the context it now provides,
        // then the one-time entry-point step runs, as in E.
        super.F(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((FragmentEntryPoint) e()).getClass();
        }
    }

    @Override
    public final void J() {
        K = true;
        // Drops every view reference held by the binding. Until T runs again, any call into
        // updatePlanUi, updateBatteryUi or loadAvatar would read a null binding.
        this.binding = null;
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper, so views inflated for this fragment
        // get a context tied to the fragment's component instead of the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void R() {
        K = true;
        // Refreshes only when the account state flow holds exactly TRUE. A null or FALSE value
        // skips the refresh.
        if (Intrinsics.areEqual(getViewModel().accountStateFlow.getValue(), Boolean.TRUE)) {
            getViewModel().refresh();
        }
    }

    @Override
    public final void T(View view) {
        m9.j.e(view, "view");
        int missingId;
        // Each required view is looked up in a fixed order, and the first null stops the chain.
        // Its ID is stored in missingId for the exception at the end, so the message names the
        // earliest missing view in this order, not every missing one.
        ShapeableImageView avatar = (ShapeableImageView) a_2.g(view, com.yimengai.bulu.R.id.avatar);
        if (avatar != null) {
            FrameLayout avatarPicker = (FrameLayout) a_2.g(view, com.yimengai.bulu.R.id.avatar_picker);
            if (avatarPicker != null) {
                FrameLayout battBarBg = (FrameLayout) a_2.g(view, com.yimengai.bulu.R.id.batt_bar_bg);
                if (battBarBg != null) {
                    View battBarFill = a_2.g(view, com.yimengai.bulu.R.id.batt_bar_fill);
                    if (battBarFill != null) {
                        TextView battVal = (TextView) a_2.g(view, com.yimengai.bulu.R.id.batt_val);
                        if (battVal != null) {
                            TextView daysNum = (TextView) a_2.g(view, com.yimengai.bulu.R.id.days_num);
                            if (daysNum != null) {
                                LinearLayout editBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.edit_btn);
                                if (editBtn != null) {
                                    LinearLayout languageBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.language_btn);
                                    if (languageBtn != null) {
                                        TextView languageVal = (TextView) a_2.g(view, com.yimengai.bulu.R.id.language_val);
                                        if (languageVal != null) {
                                            LinearLayout loginPrompt = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.login_prompt);
                                            if (loginPrompt != null) {
                                                LinearLayout loginPromptBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.login_prompt_btn);
                                                if (loginPromptBtn != null) {
                                                    LinearLayout logoutBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.logout_btn);
                                                    if (logoutBtn != null) {
                                                        // The root view itself is cast to ConstraintLayout,
                                                        // so a layout whose root is any other type throws
                                                        // ClassCastException here, before the remaining
                                                        // lookups.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        // name_row, plan_batt_card and user_days_card must
                                                        // be present for T to finish, even though none of
                                                        // them is passed into the binding.
                                                        LinearLayout nameRow = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.name_row);
                                                        if (nameRow != null) {
                                                            LinearLayout planActionBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.plan_action_btn);
                                                            if (planActionBtn != null) {
                                                                ImageView planActionIcon = (ImageView) a_2.g(view, com.yimengai.bulu.R.id.plan_action_icon);
                                                                if (planActionIcon != null) {
                                                                    TextView planActionText = (TextView) a_2.g(view, com.yimengai.bulu.R.id.plan_action_text);
                                                                    if (planActionText != null) {
                                                                        LinearLayout planBattCard = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.plan_batt_card);
                                                                        if (planBattCard != null) {
                                                                            TextView planExpiry = (TextView) a_2.g(view, com.yimengai.bulu.R.id.plan_expiry);
                                                                            if (planExpiry != null) {
                                                                                LinearLayout planRow = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.plan_row);
                                                                                if (planRow != null) {
                                                                                    TextView planVal = (TextView) a_2.g(view, com.yimengai.bulu.R.id.plan_val);
                                                                                    if (planVal != null) {
                                                                                        LinearLayout profilePanel = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.profile_panel);
                                                                                        if (profilePanel != null) {
                                                                                            LinearLayout settingsBtn = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.settings_btn);
                                                                                            if (settingsBtn != null) {
                                                                                                LinearLayout userDaysCard = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.user_days_card);
                                                                                                if (userDaysCard != null) {
                                                                                                    TextView userId = (TextView) a_2.g(view, com.yimengai.bulu.R.id.user_id);
                                                                                                    if (userId != null) {
                                                                                                        TextView userName = (TextView) a_2.g(view, com.yimengai.bulu.R.id.user_name);
                                                                                                        if (userName != null) {
                                                                                                            LinearLayout vipBadge = (LinearLayout) a_2.g(view, com.yimengai.bulu.R.id.vip_badge);
                                                                                                            if (vipBadge != null) {
                                                                                                                // The binding is assigned before any listener or
                                                                                                                // update method runs, because updatePlanUi and
                                                                                                                // updateBatteryUi read this field rather than the
                                                                                                                // local views.
                                                                                                                this.binding = new FragmentMyProfileBinding(avatar, avatarPicker, battBarBg, battBarFill, battVal, daysNum, editBtn, languageBtn, languageVal, loginPrompt, loginPromptBtn, logoutBtn, planActionBtn, planActionIcon, planActionText, planExpiry, planRow, planVal, profilePanel, settingsBtn, userId, userName, vipBadge);
                                                                                                                // Each button gets a ProfileClickListener on this
                                                                                                                // fragment with its own tag: 0 edit, 1 avatar
                                                                                                                // picker, 2 plan action, 3 logout, 4 login prompt, 5
                                                                                                                // language, 6 settings. Changing a tag changes which
                                                                                                                // action that button triggers.
                                                                                                                editBtn.setOnClickListener(new ProfileClickListener(this, 0));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding);
                                                                                                                fragmentMyProfileBinding.avatarPicker.setOnClickListener(new ProfileClickListener(this, 1));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding2 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding2);
                                                                                                                fragmentMyProfileBinding2.planActionBtn.setOnClickListener(new ProfileClickListener(this, 2));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding3 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding3);
                                                                                                                fragmentMyProfileBinding3.logoutBtn.setOnClickListener(new ProfileClickListener(this, 3));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding4 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding4);
                                                                                                                fragmentMyProfileBinding4.loginPromptBtn.setOnClickListener(new ProfileClickListener(this, 4));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding5 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding5);
                                                                                                                fragmentMyProfileBinding5.languageBtn.setOnClickListener(new ProfileClickListener(this, 5));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding6 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding6);
                                                                                                                fragmentMyProfileBinding6.settingsBtn.setOnClickListener(new ProfileClickListener(this, 6));
                                                                                                                FragmentMyProfileBinding fragmentMyProfileBinding7 = this.binding;
                                                                                                                m9.j.b(fragmentMyProfileBinding7);
                                                                                                                // The language label is read once from
                                                                                                                // UserSessionStore when the view is built. It is not
                                                                                                                // updated here later if the app language state
                                                                                                                // changes.
                                                                                                                fragmentMyProfileBinding7.languageVal.setText(v(UserSessionStore.appLanguageState.labelRes));
                                                                                                                // Draws the plan and energy at once from the flows'
                                                                                                                // current values, so the screen has content before
                                                                                                                // the task started next delivers anything. Both
                                                                                                                // values may be null here, which updatePlanUi
                                                                                                                // handles.
                                                                                                                VipStatus value = (VipStatus) getViewModel().vipFlow.getValue();
                                                                                                                updatePlanUi((EnergyAccount) getViewModel().energyFlow.getValue(), value);
                                                                                                                // Started after the binding and the first draw, so
                                                                                                                // whatever the SuspendTask (tag 4, holding this
                                                                                                                // fragment) does can rely on the binding being set.
                                                                                                                z_2.s(s0_2.f(x()), null, new SuspendTask(4, null, this), 3);
                                                                                                                return;
                                                                                                            }
                                                                                                            missingId = com.yimengai.bulu.R.id.vip_badge;
                                                                                                        } else {
                                                                                                            missingId = com.yimengai.bulu.R.id.user_name;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = com.yimengai.bulu.R.id.user_id;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = com.yimengai.bulu.R.id.user_days_card;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = com.yimengai.bulu.R.id.settings_btn;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = com.yimengai.bulu.R.id.profile_panel;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = com.yimengai.bulu.R.id.plan_val;
                                                                                    }
                                                                                } else {
                                                                                    missingId = com.yimengai.bulu.R.id.plan_row;
                                                                                }
                                                                            } else {
                                                                                missingId = com.yimengai.bulu.R.id.plan_expiry;
                                                                            }
                                                                        } else {
                                                                            missingId = com.yimengai.bulu.R.id.plan_batt_card;
                                                                        }
                                                                    } else {
                                                                        missingId = com.yimengai.bulu.R.id.plan_action_text;
                                                                    }
                                                                } else {
                                                                    missingId = com.yimengai.bulu.R.id.plan_action_icon;
                                                                }
                                                            } else {
                                                                missingId = com.yimengai.bulu.R.id.plan_action_btn;
                                                            }
                                                        } else {
                                                            missingId = com.yimengai.bulu.R.id.name_row;
                                                        }
                                                    } else {
                                                        missingId = com.yimengai.bulu.R.id.logout_btn;
                                                    }
                                                } else {
                                                    missingId = com.yimengai.bulu.R.id.login_prompt_btn;
                                                }
                                            } else {
                                                missingId = com.yimengai.bulu.R.id.login_prompt;
                                            }
                                        } else {
                                            missingId = com.yimengai.bulu.R.id.language_val;
                                        }
                                    } else {
                                        missingId = com.yimengai.bulu.R.id.language_btn;
                                    }
                                } else {
                                    missingId = com.yimengai.bulu.R.id.edit_btn;
                                }
                            } else {
                                missingId = com.yimengai.bulu.R.id.days_num;
                            }
                        } else {
                            missingId = com.yimengai.bulu.R.id.batt_val;
                        }
                    } else {
                        missingId = com.yimengai.bulu.R.id.batt_bar_fill;
                    }
                } else {
                    missingId = com.yimengai.bulu.R.id.batt_bar_bg;
                }
            } else {
                missingId = com.yimengai.bulu.R.id.avatar_picker;
            }
        } else {
            missingId = com.yimengai.bulu.R.id.avatar;
        }
        // Reached only when a lookup above returned null. The message ends with the resource name
        // of the first missing ID in lookup order, which is clearer than a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the Hilt context wrapper at most once, on the first call to q(), E or F after
     * construction. Later calls do nothing because the field is no longer null.
     */
    public final void injectIfNeeded() {
        if (this.viewComponentManager == null) {
            Context superContext = super.q();
            this.viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            // Computed in the same step as the wrapper, so the flag and the wrapper are always set
            // together.
            this.disableGetContextFix = b0.a_2.t(super.q());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking: the unlocked read avoids taking the lock once the manager
        // exists, and the second read inside the lock stops two threads that both saw null from
        // each creating one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new f_2(this);
                }
            }
        }
        // Each call delegates to the single f_2 built for this fragment. E and F cast the result
        // to FragmentEntryPoint.
        return this.fragmentComponentManager.e();
    }

    /**
     * Writes the "remaining / capacity" label and sizes the fill bar as a fraction of the track
     * width. If the track has not been laid out yet, it hands the sizing to a layout listener
     * instead.
     */
    public final void updateBatteryUi(EnergyAccount energy, VipStatus vip) {
        // Capacity comes from the energy account, then from the VIP status, then falls back to 30.
        // Remaining is 0 without an energy account, so with both null the label reads "0 / 30".
        int capacity = energy != null ? energy.capacity : vip != null ? vip.energyCapacity : 30;
        int remaining = energy != null ? energy.remaining : 0;
        FragmentMyProfileBinding fragmentMyProfileBinding = this.binding;
        m9.j.b(fragmentMyProfileBinding);
        // For remaining 12 and capacity 30, the label is "12 / 30".
        fragmentMyProfileBinding.battVal.setText(remaining + " / " + capacity);
        FragmentMyProfileBinding fragmentMyProfileBinding2 = this.binding;
        m9.j.b(fragmentMyProfileBinding2);
        View view = fragmentMyProfileBinding2.battBarBg;
        // The fill width depends on the track width, so wait for a layout pass first.
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            // The listener receives the same capacity and remaining so it can size the fill once
            // the track has a width. This call returns without touching the fill bar.
            view.addOnLayoutChangeListener(new ProgressBarWidthListener(capacity, remaining, this));
            return;
        }
        // A capacity of 0 or less gives a ratio of 0 rather than dividing by it. For 12 of 30 the
        // ratio 0.4 is passed with bounds 0 and 1 to c_2.d, and on a 200-pixel track the product
        // is 80.0.
        float ratio = capacity > 0 ? c_2.d((float) remaining / capacity, 0.0f, 1.0f) : 0.0f;
        int fillWidth = c_2.o(view.getWidth() * ratio);
        FragmentMyProfileBinding fragmentMyProfileBinding3 = this.binding;
        m9.j.b(fragmentMyProfileBinding3);
        View view2 = fragmentMyProfileBinding3.battBarFill;
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // Any positive remaining keeps the fill at least 4 pixels wide, so a small charge on a
        // wide track still shows. With remaining 0 the width can drop to 0.
        layoutParams.width = Math.max(fillWidth, remaining > 0 ? 4 : 0);
        FragmentMyProfileBinding fragmentMyProfileBinding4 = this.binding;
        m9.j.b(fragmentMyProfileBinding4);
        // The changed params are set back on the fill view so it is measured again with the new
        // width.
        fragmentMyProfileBinding4.battBarFill.setLayoutParams(layoutParams);
    }

    /** createRoundedDrawable under the name the language picker calls. */
    public static GradientDrawable createRoundedBackground(String color, float cornerRadius, String strokeColor, int strokeWidth) {
        return createRoundedDrawable(color, cornerRadius, strokeColor, strokeWidth);
    }

    /**
     * Builds a filled rectangle with rounded corners and an optional border. Both colors go
     * through Color.parseColor, so they must be in a format it accepts, such as #RRGGBB or
     * #AARRGGBB, or it throws IllegalArgumentException.
     */
    public static GradientDrawable createRoundedDrawable(String color, float cornerRadius, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the corner radius set below rounds it.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(cornerRadius);
        // The border is added only when there is both a stroke color and a positive width. With a
        // null color or width 0 the drawable has fill only, and the stroke color is never parsed.
        if (strokeColor != null && strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        return gradientDrawable;
    }

    /**
     * Turns the VIP status into one of two states, noPlan or ReadyState, and updates the plan row,
     * badge, avatar border, expiry text and action button to match. Every path that returns also
     * refreshes the battery views.
     */
    public final void updatePlanUi(EnergyAccount energy, VipStatus vip) {
        java.time.Instant now = java.time.Instant.now();
        m9.j.d(now, "now(...)");
        // The single shared noPlan instance. The equality check further down compares against it
        // to pick the branch that leaves the plan styling as it is.
        DailyCheckinStatusResponseSerializerHolder noPlan = DailyCheckinStatusResponseSerializerHolder.INSTANCE;
        Object state;
        if (vip == null) {
            state = noPlan;
        } else {
            boolean vipActive = vip.isVip;
            String expiresAt = vip.expiresAt;
            Integer daysLeft = null;
            // Days until expiry are only computed for an active VIP plan.
            if (expiresAt != null && vipActive) {
                ZoneId zoneId = ZoneId.systemDefault();
                m9.j.d(zoneId, "systemDefault(...)");
                // The expiry string, the current instant and the device time zone go to
                // com.bumptech.glide.f_2.i. If it returns null, daysLeft stays null and the expiry
                // line is hidden.
                VipExpirationPresentation expiration = com.bumptech.glide.f_2.i(expiresAt, now, zoneId);
                if (expiration != null) {
                    daysLeft = expiration.daysRemaining;
                }
            }
            // A VIP status that is not active still gives ReadyState(false, null), so it is drawn
            // as the free plan.
            state = new ReadyState(vipActive, daysLeft);
        }
        // Signed out there is no plan to wait for: the free plan shows, not the last account's. The
        // noPlan state below keeps the views only while a signed-in account's status loads.
        if (vip == null && Boolean.FALSE.equals(getViewModel().accountStateFlow.getValue())) {
            state = new ReadyState(false, null);
        }
        // Only the row and the button are made visible here; the badge, labels and colors from the
        // last draw stay as they were. The energy bar is still updated with whatever values are
        // present.
        if (state.equals(noPlan)) {
            FragmentMyProfileBinding fragmentMyProfileBinding = this.binding;
            m9.j.b(fragmentMyProfileBinding);
            fragmentMyProfileBinding.planRow.setVisibility(0);
            FragmentMyProfileBinding fragmentMyProfileBinding2 = this.binding;
            m9.j.b(fragmentMyProfileBinding2);
            fragmentMyProfileBinding2.planActionBtn.setVisibility(0);
            updateBatteryUi(energy, vip);
            return;
        }
        // Both the VIP and free styles go through this branch, and the rest of it depends only on
        // isVip and daysRemaining.
        if (state instanceof ReadyState) {
            ReadyState readyState = (ReadyState) state;
            boolean isVip = readyState.isVip;
            Integer daysRemaining = readyState.daysRemaining;
            FragmentMyProfileBinding fragmentMyProfileBinding3 = this.binding;
            m9.j.b(fragmentMyProfileBinding3);
            fragmentMyProfileBinding3.planRow.setVisibility(0);
            FragmentMyProfileBinding fragmentMyProfileBinding4 = this.binding;
            m9.j.b(fragmentMyProfileBinding4);
            fragmentMyProfileBinding4.planActionBtn.setVisibility(0);
            FragmentMyProfileBinding fragmentMyProfileBinding5 = this.binding;
            m9.j.b(fragmentMyProfileBinding5);
            // 0 is View.VISIBLE and 8 is View.GONE: the badge shows only for VIP and takes no
            // space otherwise.
            fragmentMyProfileBinding5.vipBadge.setVisibility(isVip ? 0 : 8);
            FragmentMyProfileBinding fragmentMyProfileBinding6 = this.binding;
            m9.j.b(fragmentMyProfileBinding6);
            // The avatar border and the VIP plan label, expiry-aligned text and icon tint share
            // the same color value, while the free plan uses different values.
            fragmentMyProfileBinding6.avatar.setStrokeColor(ColorStateList.valueOf(isVip ? -2845334 : -1));
            FragmentMyProfileBinding fragmentMyProfileBinding7 = this.binding;
            m9.j.b(fragmentMyProfileBinding7);
            fragmentMyProfileBinding7.planVal.setText(v(isVip ? com.yimengai.bulu.R.string.app_my_vip_plan : com.yimengai.bulu.R.string.app_my_free_plan));
            FragmentMyProfileBinding fragmentMyProfileBinding8 = this.binding;
            m9.j.b(fragmentMyProfileBinding8);
            fragmentMyProfileBinding8.planVal.setTextColor(isVip ? -2845334 : -10732242);
            FragmentMyProfileBinding fragmentMyProfileBinding9 = this.binding;
            m9.j.b(fragmentMyProfileBinding9);
            // The expiry line needs both an active VIP and a known day count. For example,
            // ReadyState(true, 12) shows the expires-in string formatted with 12, and
            // ReadyState(true, null) hides it.
            fragmentMyProfileBinding9.planExpiry.setVisibility((isVip && daysRemaining != null) ? 0 : 8);
            if (isVip && daysRemaining != null) {
                FragmentMyProfileBinding fragmentMyProfileBinding10 = this.binding;
                m9.j.b(fragmentMyProfileBinding10);
                fragmentMyProfileBinding10.planExpiry.setText(w(com.yimengai.bulu.R.string.app_my_plan_expires_in, daysRemaining));
            }
            // VIP shows the renew action on the secondary background; free shows the upgrade
            // action on the primary background. The icon is visible in both, and only its tint
            // changes.
            if (isVip) {
                FragmentMyProfileBinding fragmentMyProfileBinding11 = this.binding;
                m9.j.b(fragmentMyProfileBinding11);
                fragmentMyProfileBinding11.planActionBtn.setBackgroundResource(com.yimengai.bulu.R.drawable.bg_myp_btn_secondary);
                FragmentMyProfileBinding fragmentMyProfileBinding12 = this.binding;
                m9.j.b(fragmentMyProfileBinding12);
                fragmentMyProfileBinding12.planActionIcon.setVisibility(0);
                FragmentMyProfileBinding fragmentMyProfileBinding13 = this.binding;
                m9.j.b(fragmentMyProfileBinding13);
                fragmentMyProfileBinding13.planActionIcon.setImageTintList(ColorStateList.valueOf(-2845334));
                FragmentMyProfileBinding fragmentMyProfileBinding14 = this.binding;
                m9.j.b(fragmentMyProfileBinding14);
                fragmentMyProfileBinding14.planActionText.setText(v(com.yimengai.bulu.R.string.app_my_plan_renew));
                FragmentMyProfileBinding fragmentMyProfileBinding15 = this.binding;
                m9.j.b(fragmentMyProfileBinding15);
                fragmentMyProfileBinding15.planActionText.setTextColor(-2845334);
            } else {
                FragmentMyProfileBinding fragmentMyProfileBinding16 = this.binding;
                m9.j.b(fragmentMyProfileBinding16);
                fragmentMyProfileBinding16.planActionBtn.setBackgroundResource(com.yimengai.bulu.R.drawable.bg_myp_btn_primary);
                FragmentMyProfileBinding fragmentMyProfileBinding17 = this.binding;
                m9.j.b(fragmentMyProfileBinding17);
                fragmentMyProfileBinding17.planActionIcon.setVisibility(0);
                FragmentMyProfileBinding fragmentMyProfileBinding18 = this.binding;
                m9.j.b(fragmentMyProfileBinding18);
                fragmentMyProfileBinding18.planActionIcon.setImageTintList(ColorStateList.valueOf(-1));
                FragmentMyProfileBinding fragmentMyProfileBinding19 = this.binding;
                m9.j.b(fragmentMyProfileBinding19);
                fragmentMyProfileBinding19.planActionText.setText(v(com.yimengai.bulu.R.string.app_my_plan_upgrade));
                FragmentMyProfileBinding fragmentMyProfileBinding20 = this.binding;
                m9.j.b(fragmentMyProfileBinding20);
                fragmentMyProfileBinding20.planActionText.setTextColor(-1);
            }
            // The battery refresh is passed the original vip argument, not the state, so for a
            // signed-out user with no VIP status the capacity fallback still applies.
            updateBatteryUi(energy, vip);
            return;
        }
        throw new androidx.car.app.j();
    }

    /**
     * Chooses one avatar source in priority order: a local file from the custom selection, then
     * the selection's URL, then the user's URL, then the bundled default image.
     */
    public final void loadAvatar(UserInfo user, UserAvatarSelection customAvatar) {
        String selectedAvatarUrl;
        File localFile = null;
        String localPath = customAvatar != null ? customAvatar.localPath : null;
        if (localPath != null) {
            // A path for which l_2.d0 returns true is treated as absent, so the URL sources are
            // tried instead.
            String localPath2 = l_2.d0(localPath) ? null : localPath;
            if (localPath2 != null) {
                File file = new File(localPath2);
                // Only an existing regular file is used. A missing path or a directory falls
                // through to the URL sources rather than loading into an error image.
                if (!file.isFile()) {
                    file = null;
                }
                localFile = file;
            }
        }
        // Loads the file with the default avatar as placeholder and error image, center-cropped
        // into the avatar view, and skips every URL source.
        if (localFile != null) {
            RequestBuilder fileRequest = Glide.with(this).as(Drawable.class).load(localFile).placeholder(com.yimengai.bulu.R.drawable.default_avatar).error(com.yimengai.bulu.R.drawable.default_avatar).centerCrop();
            FragmentMyProfileBinding fragmentMyProfileBinding = this.binding;
            m9.j.b(fragmentMyProfileBinding);
            fileRequest.into(fragmentMyProfileBinding.avatar);
            return;
        }
        String avatarUrl = null;
        // The selection's URL wins over the user's URL, unless l_2.d0 rejects it.
        if (customAvatar != null && (selectedAvatarUrl = customAvatar.avatarUrl) != null) {
            String selectedAvatarUrl2 = l_2.d0(selectedAvatarUrl) ? null : selectedAvatarUrl;
            if (selectedAvatarUrl2 != null) {
                avatarUrl = selectedAvatarUrl2;
            }
        }
        if (avatarUrl == null) {
            avatarUrl = user != null ? user.avatarUrl : null;
        }
        // With no usable URL, the default image is set at once without starting a Glide request.
        if (avatarUrl == null || l_2.d0(avatarUrl)) {
            FragmentMyProfileBinding fragmentMyProfileBinding2 = this.binding;
            m9.j.b(fragmentMyProfileBinding2);
            fragmentMyProfileBinding2.avatar.setImageResource(com.yimengai.bulu.R.drawable.default_avatar);
            return;
        }
        // DiskCacheStrategy.NONE keeps Glide from storing this image on disk, so each load fetches
        // from the URL again. The same default image serves as placeholder and error image.
        RequestBuilder urlRequest = Glide.with(this).load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(com.yimengai.bulu.R.drawable.default_avatar).error(com.yimengai.bulu.R.drawable.default_avatar).centerCrop();
        FragmentMyProfileBinding fragmentMyProfileBinding3 = this.binding;
        m9.j.b(fragmentMyProfileBinding3);
        urlRequest.into(fragmentMyProfileBinding3.avatar);
    }

    @Override
    public final androidx.lifecycle.c1_2 g() {
        return h8.a_2.h(this, super.g());
    }

    /**
     * Multiplies by the screen density and adds 0.5 before calling c_2.o. For 8 dp at density 2.0,
     * the value passed is 16.5.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = u().getDisplayMetrics();
        return c_2.o((dp * displayMetrics.density) + 0.5f);
    }
}
