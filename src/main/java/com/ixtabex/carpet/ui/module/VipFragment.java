/*
 * Shows a membership purchase screen. When the view is created it looks up every required view,
 * bundles them into a VipBinding, wires listeners on the three plan rows, the auto-renew controls
 * and the action button, and turns the two agreement prompts into text with a clickable title.
 * Data comes from a MainViewModel obtained lazily; onResume asks it to reload shop items and
 * balance, and a coroutine runs in the view's lifecycle scope while the view exists.
 * updatePlanView draws one plan row's price, unit, background and colors. The remaining members
 * wire the fragment into Hilt: a lazily built component manager, a context wrapper made on attach,
 * and a wrapped inflater and view model factory.
 */
package com.ixtabex.carpet.ui.module;

import android.text.method.LinkMovementMethod;

import app.dialog.ClickableLinkSpan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.VipAgreementAction;
import app.ui.VipClickListener;
import app.ui.VipFlowCoroutine;
import app.ui.VipViewModelProvider;
import app.ui.VipFragmentEntryPoint;

import app.anim.PressScale;
import app.main.PriceFormat;
import com.yimengai.bulu.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.internal.Preconditions;

import app.repository.VipPlan;

import app.binding.VipBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import tech.ixtabex.component.widgets.basic.TextView;

import app.analytics.AppUtils;

import base.BaseFragment;

import kotlin.text.StringsKt;

import app.main.MainViewModel;

import kotlin.collections.ArraysKt;

/**
 * Implements GeneratedComponentManager so Hilt can ask this fragment for its component through
 * generatedComponent(). It passes its layout to the BaseFragment constructor and binds its views
 * by hand in onViewCreated.
 */
public final class VipFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Holds the looked-up views. It is set at the end of a successful onViewCreated and cleared in
     * onDestroyView, so it is null before the view exists and after it is destroyed. Every later
     * read goes through Intrinsics.checkNotNull, which throws instead of working on stale views.
     */
    public VipBinding binding;
    /**
     * Resolved on first getValue() in getViewModel(). createViewModelLazy takes the MainViewModel
     * class followed by the store, extras and factory producers, in that order, so
     * VipViewModelProvider indices 0, 1 and 2 supply those three pieces.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new VipViewModelProvider(this, 0), new VipViewModelProvider(this, 1), new VipViewModelProvider(this, 2));

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by initComponentManager from the base context and then returned by getContext.
     * onAttach(Activity) compares its activity with the new one so that the fragment is not
     * reattached to a different activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix in initComponentManager. getContext reads it only when the
     * base context is null: when false, getContext returns null; when true, it returns the
     * wrapper.
     */
    public boolean contextFixEnabled;
    /**
     * Monitor that guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock;
    /**
     * Makes the entry-point lookup in both onAttach overloads happen only once per instance, even
     * when both overloads run or the fragment is attached again.
     */
    public boolean injected;

    public VipFragment() {
        // The layout id goes to BaseFragment. The Hilt fields start in their unset state until the
        // first attach.
        super(R.layout.fragment_vip);
        this.contextFixEnabled = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Rejects reattachment to a different activity. The check passes when no wrapper exists
        // yet (first attach) or when the wrapper's activity is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must run before generatedComponent so that the context wrapper exists for the component
        // manager.
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            VipFragmentEntryPoint entryPoint = (VipFragmentEntryPoint) this.generatedComponent();
            // The cast to VipFragmentEntryPoint and the getClass() call act only as a type and
            // non-null check on the component. Nothing is assigned to this fragment here.
            entryPoint.getClass();
        }
    }

    /**
     * Same flow as the Activity overload but without the same-activity check. The injected flag
     * keeps the component lookup from running twice when both overloads fire.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            VipFragmentEntryPoint entryPoint = (VipFragmentEntryPoint) this.generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        // Drops the view references before the superclass tears the view down, so nothing keeps
        // views that are going away. Any later use of binding then fails its checkNotNull.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so that views inflated for this fragment
        // see the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so shop items and balance are reloaded each
        // time the screen comes back to the front. Both calls create the view model on first use.
        this.getViewModel().loadShopItems();
        this.getViewModel().loadBalance();
    }

    /**
     * Binds views by hand. Each id is looked up in a fixed order with
     * AppUtils.findViewByIdRecursive, and missingId always holds the id being looked up at that
     * moment. When a lookup returns null, control falls through all the nested ifs to the throw at
     * the end, which names that id. Some views (content, cards, titles, panel, scroll, rules) are
     * only checked for presence and are not stored in the binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Seeded with the first id so that a missing vip_action is reported correctly; each later
        // step overwrites it before its own lookup.
        int missingId = R.id.vip_action;
        TextView vipAction = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_action);
        if (vipAction != null) {
            missingId = R.id.vip_auto_renew_agreement;
            TextView vipAutoRenewAgreement = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_auto_renew_agreement);
            if (vipAutoRenewAgreement != null) {
                missingId = R.id.vip_auto_renew_checkbox;
                CheckBox vipAutoRenewCheckbox = (CheckBox) AppUtils.findViewByIdRecursive(view, R.id.vip_auto_renew_checkbox);
                if (vipAutoRenewCheckbox != null) {
                    missingId = R.id.vip_auto_renew_control;
                    LinearLayout vipAutoRenewControl = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_auto_renew_control);
                    if (vipAutoRenewControl != null) {
                        missingId = R.id.vip_auto_renew_row;
                        ConstraintLayout vipAutoRenewRow = (ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_auto_renew_row);
                        if (vipAutoRenewRow != null) {
                            missingId = R.id.vip_auto_renew_switch;
                            AppCompatCheckBox vipAutoRenewSwitch = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(view, R.id.vip_auto_renew_switch);
                            if (vipAutoRenewSwitch != null) {
                                missingId = R.id.vip_badge;
                                TextView vipBadge = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_badge);
                                if (vipBadge != null) {
                                    missingId = R.id.vip_content;
                                    // Presence-only checks like this one still abort the setup
                                    // when the view is absent, even though the view itself is not
                                    // used afterwards.
                                    if ((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_content) != null) {
                                        missingId = R.id.vip_membership_agreement;
                                        TextView vipMembershipAgreement = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_membership_agreement);
                                        if (vipMembershipAgreement != null) {
                                            missingId = R.id.vip_membership_card;
                                            LinearLayout vipMembershipCard = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_membership_card);
                                            if (vipMembershipCard != null) {
                                                missingId = R.id.vip_membership_expiry;
                                                android.widget.TextView vipMembershipExpiry = (android.widget.TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_membership_expiry);
                                                if (vipMembershipExpiry != null) {
                                                    missingId = R.id.vip_membership_plan;
                                                    android.widget.TextView vipMembershipPlan = (android.widget.TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_membership_plan);
                                                    if (vipMembershipPlan != null) {
                                                        missingId = R.id.vip_normal_card;
                                                        if ((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_normal_card) != null) {
                                                            missingId = R.id.vip_normal_features;
                                                            TextView vipNormalFeatures = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_normal_features);
                                                            if (vipNormalFeatures != null) {
                                                                missingId = R.id.vip_normal_title;
                                                                if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_normal_title) != null) {
                                                                    missingId = R.id.vip_order_list;
                                                                    LinearLayout vipOrderList = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_order_list);
                                                                    if (vipOrderList != null) {
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        missingId = R.id.vip_pajamas_gift_image;
                                                                        ImageView vipPajamasGiftImage = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.vip_pajamas_gift_image);
                                                                        if (vipPajamasGiftImage != null) {
                                                                            missingId = R.id.vip_panel;
                                                                            if ((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_panel) != null) {
                                                                                missingId = R.id.vip_plan_month;
                                                                                LinearLayout vipPlanMonth = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_month);
                                                                                if (vipPlanMonth != null) {
                                                                                    missingId = R.id.vip_plan_month_price;
                                                                                    TextView vipPlanMonthPrice = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_month_price);
                                                                                    if (vipPlanMonthPrice != null) {
                                                                                        missingId = R.id.vip_plan_month_unit;
                                                                                        TextView vipPlanMonthUnit = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_month_unit);
                                                                                        if (vipPlanMonthUnit != null) {
                                                                                            missingId = R.id.vip_plan_quarter;
                                                                                            LinearLayout vipPlanQuarter = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_quarter);
                                                                                            if (vipPlanQuarter != null) {
                                                                                                missingId = R.id.vip_plan_quarter_price;
                                                                                                TextView vipPlanQuarterPrice = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_quarter_price);
                                                                                                if (vipPlanQuarterPrice != null) {
                                                                                                    missingId = R.id.vip_plan_quarter_unit;
                                                                                                    TextView vipPlanQuarterUnit = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_quarter_unit);
                                                                                                    if (vipPlanQuarterUnit != null) {
                                                                                                        missingId = R.id.vip_plan_title;
                                                                                                        TextView vipPlanTitle = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_title);
                                                                                                        if (vipPlanTitle != null) {
                                                                                                            missingId = R.id.vip_plan_year;
                                                                                                            LinearLayout vipPlanYear = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_year);
                                                                                                            if (vipPlanYear != null) {
                                                                                                                missingId = R.id.vip_plan_year_price;
                                                                                                                TextView vipPlanYearPrice = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_year_price);
                                                                                                                if (vipPlanYearPrice != null) {
                                                                                                                    missingId = R.id.vip_plan_year_unit;
                                                                                                                    TextView vipPlanYearUnit = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_plan_year_unit);
                                                                                                                    if (vipPlanYearUnit != null) {
                                                                                                                        missingId = R.id.vip_plans;
                                                                                                                        LinearLayout vipPlans = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_plans);
                                                                                                                        if (vipPlans != null) {
                                                                                                                            missingId = R.id.vip_premium_card;
                                                                                                                            if ((ConstraintLayout) AppUtils.findViewByIdRecursive(view, R.id.vip_premium_card) != null) {
                                                                                                                                missingId = R.id.vip_premium_features;
                                                                                                                                TextView vipPremiumFeatures = (TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_premium_features);
                                                                                                                                if (vipPremiumFeatures != null) {
                                                                                                                                    missingId = R.id.vip_premium_title;
                                                                                                                                    if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_premium_title) != null) {
                                                                                                                                        missingId = R.id.vip_rule_desc;
                                                                                                                                        if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_rule_desc) != null) {
                                                                                                                                            missingId = R.id.vip_rule_title;
                                                                                                                                            if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_rule_title) != null) {
                                                                                                                                                missingId = R.id.vip_scroll;
                                                                                                                                                if ((NestedScrollView) AppUtils.findViewByIdRecursive(view, R.id.vip_scroll) != null) {
                                                                                                                                                    missingId = R.id.vip_title;
                                                                                                                                                    if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.vip_title) != null) {
                                                                                                                                                        // Reached only when all required views were found.
                                                                                                                                                        // The binding takes 26 views in a fixed order that
                                                                                                                                                        // must match the VipBinding constructor's parameter
                                                                                                                                                        // order.
                                                                                                                                                        this.binding = new VipBinding(vipAction, vipAutoRenewAgreement, vipAutoRenewCheckbox, vipAutoRenewControl, vipAutoRenewRow, vipAutoRenewSwitch, vipBadge, vipMembershipAgreement, vipMembershipCard, vipMembershipExpiry, vipMembershipPlan, vipNormalFeatures, vipOrderList, vipPajamasGiftImage, vipPlanMonth, vipPlanMonthPrice, vipPlanMonthUnit, vipPlanQuarter, vipPlanQuarterPrice, vipPlanQuarterUnit, vipPlanTitle, vipPlanYear, vipPlanYearPrice, vipPlanYearUnit, vipPlans, vipPremiumFeatures);
                                                                                                                                                        VipBinding yearBinding = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(yearBinding);
                                                                                                                                                        LinearLayout planYear = yearBinding.vipPlanYear;
                                                                                                                                                        VipBinding actionBinding = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(actionBinding);
                                                                                                                                                        TextView action = actionBinding.vipAction;
                                                                                                                                                        VipBinding current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        // Five views share the same press treatment: the
                                                                                                                                                        // three plan rows, the action button and the
                                                                                                                                                        // auto-renew row.
                                                                                                                                                        Iterator scaleTargets = ArraysKt.asList(new View[]{vipPlanMonth, vipPlanQuarter, planYear, action, current.vipAutoRenewRow}).iterator();

                                                                                                                                                        while(scaleTargets.hasNext()) {
                                                                                                                                                            // Each of the five views is passed to PressScale.c
                                                                                                                                                            // with the factor 0.96.
                                                                                                                                                            PressScale.c((View)scaleTargets.next(), 0.96F);
                                                                                                                                                        }

                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        // Each listener carries an index: 0, 1 and 2 for the
                                                                                                                                                        // month, quarter and year plans, then 3 to 5 for the
                                                                                                                                                        // auto-renew row, the auto-renew switch and the
                                                                                                                                                        // action button.
                                                                                                                                                        current.vipPlanMonth.setOnClickListener(new VipClickListener(this, 0));
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        current.vipPlanQuarter.setOnClickListener(new VipClickListener(this, 1));
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        current.vipPlanYear.setOnClickListener(new VipClickListener(this, 2));
                                                                                                                                                        // The membership title goes into a one-element
                                                                                                                                                        // argument array that formats the prompt string. The
                                                                                                                                                        // same title string is searched for later, so the
                                                                                                                                                        // link covers exactly the text that was inserted.
                                                                                                                                                        Object[] promptArgs = new Object[1];
                                                                                                                                                        String membershipAgreement = this.getString(R.string.app_vip_membership_service_agreement);
                                                                                                                                                        promptArgs[0] = membershipAgreement;
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(membershipAgreement, "getString(...)");
                                                                                                                                                        String autoRenewAgreement = this.getString(R.string.app_vip_auto_renewal_service_agreement);
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(autoRenewAgreement, "getString(...)");
                                                                                                                                                        // The formatted prompt contains the agreement title
                                                                                                                                                        // wherever the localized format string puts its
                                                                                                                                                        // placeholder.
                                                                                                                                                        String prompt = this.getString(R.string.app_vip_membership_agreement_prompt, promptArgs);
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(prompt, "getString(...)");
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        TextView membershipAgreementView = current.vipMembershipAgreement;
                                                                                                                                                        // LinkMovementMethod is needed for the ClickableSpan
                                                                                                                                                        // to receive taps. Without it the title would look
                                                                                                                                                        // like a link but would not respond.
                                                                                                                                                        membershipAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                                                        // A transparent highlight stops the default colored
                                                                                                                                                        // box from flashing over the link when it is tapped.
                                                                                                                                                        membershipAgreementView.setHighlightColor(android.graphics.Color.TRANSPARENT);
                                                                                                                                                        SpannableString membershipText = new SpannableString(prompt);
                                                                                                                                                        VipAgreementAction membershipAction = new VipAgreementAction(this, 0);
                                                                                                                                                        // Finds the first occurrence of the title,
                                                                                                                                                        // case-sensitive. For example, if the title has 6
                                                                                                                                                        // characters and starts at index 10 of the prompt,
                                                                                                                                                        // the span covers 10 to 16. If the localized prompt
                                                                                                                                                        // lacks the title, the result is -1 and the text
                                                                                                                                                        // stays plain.
                                                                                                                                                        int linkStart = StringsKt.indexOf(prompt, membershipAgreement, 0, false);
                                                                                                                                                        // Only the agreement title inside the prompt is made clickable.
                                                                                                                                                        if (linkStart >= 0) {
                                                                                                                                                            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                                                                                                                            // so the span does not grow to cover text inserted
                                                                                                                                                            // at either edge. VipAgreementAction index 0 is the
                                                                                                                                                            // membership agreement's action.
                                                                                                                                                            membershipText.setSpan(new ClickableLinkSpan(membershipAction, this), linkStart, membershipAgreement.length() + linkStart, 33);
                                                                                                                                                        }

                                                                                                                                                        membershipAgreementView.setText(membershipText);
                                                                                                                                                        // Repeats the membership steps for the auto-renewal
                                                                                                                                                        // prompt. Here the title is passed directly as the
                                                                                                                                                        // vararg format argument instead of through an
                                                                                                                                                        // array.
                                                                                                                                                        prompt = this.getString(R.string.app_vip_auto_renew_agreement_prompt, autoRenewAgreement);
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(prompt, "getString(...)");
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        TextView autoRenewAgreementView = current.vipAutoRenewAgreement;
                                                                                                                                                        autoRenewAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                                                        autoRenewAgreementView.setHighlightColor(android.graphics.Color.TRANSPARENT);
                                                                                                                                                        SpannableString autoRenewText = new SpannableString(prompt);
                                                                                                                                                        VipAgreementAction autoRenewAction = new VipAgreementAction(this, 1);
                                                                                                                                                        // Reuses linkStart. As before, a missing title
                                                                                                                                                        // leaves the auto-renewal prompt without a link. The
                                                                                                                                                        // action for this span is VipAgreementAction index
                                                                                                                                                        // 1.
                                                                                                                                                        linkStart = StringsKt.indexOf(prompt, autoRenewAgreement, 0, false);
                                                                                                                                                        if (linkStart >= 0) {
                                                                                                                                                            autoRenewText.setSpan(new ClickableLinkSpan(autoRenewAction, this), linkStart, autoRenewAgreement.length() + linkStart, 33);
                                                                                                                                                        }

                                                                                                                                                        autoRenewAgreementView.setText(autoRenewText);
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        // The whole row and the switch inside it get
                                                                                                                                                        // separate listeners, indices 3 and 4, so a tap on
                                                                                                                                                        // either is handled.
                                                                                                                                                        current.vipAutoRenewRow.setOnClickListener(new VipClickListener(this, 3));
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        current.vipAutoRenewSwitch.setOnClickListener(new VipClickListener(this, 4));
                                                                                                                                                        current = this.binding;
                                                                                                                                                        Intrinsics.checkNotNull(current);
                                                                                                                                                        current.vipAction.setOnClickListener(new VipClickListener(this, 5));
                                                                                                                                                        // Launched in the view lifecycle owner's scope, not
                                                                                                                                                        // the fragment's, so the coroutine is cancelled when
                                                                                                                                                        // the view is destroyed and cannot touch binding
                                                                                                                                                        // after it has been cleared. CoroutineStart.DEFAULT
                                                                                                                                                        // schedules it to start immediately.
                                                                                                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipFlowCoroutine(this, null, 1));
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. getResourceName turns the id into its
        // "package:type/name" form so the message names the view that is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws NullPointerException to match the missing-view contract of view binding. The
        // fragment's view setup does not continue.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every call goes through the lazy, so the first call creates or fetches the MainViewModel and
     * later calls return that same instance.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Idempotent: only the first call does any work, and later calls keep the existing wrapper and
     * flag. It is called from both onAttach overloads and from getContext.
     */
    public final void initComponentManager() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            // Wraps the base context so that this fragment's Hilt component can be reached through
            // getContext and through inflated views.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Computed once, together with the wrapper, and read by getContext when the base
            // context is null.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Draws one plan row. A null plan still gives a consistent row: the price is empty and the
     * unit reads just "/", while the background and colors still follow selected. It needs an
     * attached fragment because requireContext throws otherwise.
     */
    public final void updatePlanView(VipPlan plan, View planView, android.widget.TextView priceView, android.widget.TextView unitView, boolean selected) {
        // The selected and unselected rows use different backgrounds, so calling this method with
        // each plan's selection state shows which plan is chosen.
        planView.setBackgroundResource(selected ? R.drawable.bg_vip_plan_selected : R.drawable.bg_vip_plan_normal);
        String unit = null;
        String price;
        // Price is stored in cents and formatted by PriceFormat. Both a missing plan and a null
        // result from the formatter end up as an empty string below.
        if (plan != null) {
            price = PriceFormat.format(plan.priceCents);
        } else {
            price = null;
        }
        // Guards setText against a null price, whether from a missing plan or from the formatter.
        if (price == null) {
             price="";
        }

        priceView.setText(price);
        if (plan != null) {
            unit = plan.unit;
        }

        // A plan with a null unit, or no plan at all, still shows the slash. For example, unit
        // "month" gives "/month" and null gives "/".
        if (unit == null) {
           unit=""  ;
        }

        // The slash is added here, so plan.unit should hold only the bare unit text.
        unitView.setText("/" + unit);
        // The price and the unit share one color: the on-primary font color when selected, the
        // brand text color otherwise.
        int textColor = this.requireContext().getColor(selected ? R.color.color_font_font_on_primary : R.color.color_brand_dress_text_primary);
        priceView.setTextColor(textColor);
        unitView.setTextColor(textColor);
    }

    /**
     * Builds the Hilt component manager lazily, the first time this method is called, and hands
     * back that manager's component.
     */
    @Override
    public final Object generatedComponent() {
        // Fast path without the lock. Once the manager exists, later calls skip synchronization.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // Only one thread at a time can create the manager, so two concurrent first calls
            // cannot build two managers.
            synchronized(lock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Delegates to the single manager, which owns the component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the superclass's default factory so that Hilt-aware view models can be built. The
        // lazy in viewModelLazy may use this factory through its factory producer.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Context getContext() {
        // When the fragment has no base context and contextFixEnabled is false, this returns null,
        // as an unattached fragment does.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        } else {
            // Otherwise, for example after attach, it makes sure the wrapper exists and returns it
            // instead of the raw base context. Callers then reach the Hilt component through it.
            this.initComponentManager();
            return this.componentContext;
        }
    }


}
