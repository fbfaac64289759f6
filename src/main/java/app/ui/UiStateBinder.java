/*
 * Turns flow emissions into screen updates and repository state changes, with one collector class
 * serving seven kinds of target. The integer kind picks both the cast applied to target and the
 * branch run in emit. Kinds 0 to 4 redraw asset tabs, the user panel, personality bars, the shop
 * and VIP purchase views from their state objects. Kind 5 moves the speech recognition repository
 * through its session states. Any other kind passes chat stream events to ChatRepository and may
 * suspend. getFunctionDelegate, equals and hashCode all switch on the same kind, so kind and
 * target must agree.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import a2.Strings;
import kotlin.coroutines.Continuation;
import app.personality.PersonalityAvatar;
import app.personality.PersonalityHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.ixtabex.carpet.ui.module.DressFragment;
import com.ixtabex.carpet.ui.module.MyFragment;
import com.ixtabex.carpet.ui.module.PersonalityFragment;
import com.ixtabex.carpet.ui.module.ShopFragment;
import com.ixtabex.carpet.ui.module.VipFragment;
import com.yimengai.bulu.R;
import kotlinx.coroutines.flow.FlowCollector;
import app.vip.PlanTitleResolver;
import m9.FunctionAdapter;
import m9.Intrinsics;
import pc.Logger2;
import tech.ixtabex.component.widgets.basic.TextView;
import ui.display.DaysSinceCalculator;
import w8.Function;
import w8.Pair;
import w8.Unit;
import x8.EmptyList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.repository.AssetCategory;
import app.repository.AsrRepository;
import app.repository.AsrState;
import app.repository.ChatRepository;
import app.repository.DressAsset;
import app.repository.DressUiState;
import app.repository.FinalResult;
import app.repository.PersonalityDimension;
import app.repository.PersonalityProfile;
import app.repository.PersonalityUiState;
import app.repository.ShopUiState;
import app.repository.UserInfo;
import app.repository.VipPlan;
import app.repository.VipStatus;
import app.repository.VipUiState;
import app.binding.ProgressBarBindingBase;
import app.binding.VipBinding;
import app.speech.AsrEvent;
import app.speech.AsrMicError;
import app.speech.AsrStarted;
import app.speech.AsrVad;
import app.speech.AudioLevelEvent;
import app.speech.ErrorEvent;
import app.speech.FinalResultEvent;
import app.speech.PartialResultEvent;
import app.realtime.ChatStreamEvent;
import app.main.DiaryVipMapper;
import app.main.VipMembershipPresentation;

/**
 * Flow collector that forwards each emitted value to the render or event handler
 * selected by {@link #kind}; equality follows the bound function reference.
 */
public final class UiStateBinder implements FlowCollector, FunctionAdapter {

    /**
     * Chooses the branch in every method: 0 asset tabs, 1 user panel, 2 personality, 3 shop, 4
     * VIP, 5 speech events. Every value outside 0 to 5 falls to the default chat branch rather
     * than failing.
     */
    public final int kind;
    /**
     * Receiver of all work. Each branch casts it to the type its kind expects, so a target that
     * does not match kind throws ClassCastException on the first emit, equals or hashCode, not at
     * construction.
     */
    public final Object target;

    /**
     * Stores both values with no checks. The binder never changes them afterwards, so one instance
     * keeps a single behaviour for its whole life.
     */
    public UiStateBinder(int kindArg, Object targetArg) {
        this.kind = kindArg;
        this.target = targetArg;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Builds a new method reference on every call, naming the target's render or handler
        // method and its JVM signature. equals and hashCode depend on what this returns for the
        // same kind.
        switch (this.kind) {
            case 0:
                DressFragment dressFragment = (DressFragment) this.target;
                return new m9.a_2(dressFragment, DressFragment.class, "renderDressState", "renderDressState(Lcom/ixtabex/carpet/data/repository/DressUiState;)V");
            case 1:
                MyFragment myFragment = (MyFragment) this.target;
                return new m9.a_2(myFragment, MyFragment.class, "render", "render(Lcom/ixtabex/carpet/data/repository/UserInfo;)V");
            case 2:
                PersonalityFragment personalityFragment = (PersonalityFragment) this.target;
                return new m9.a_2(personalityFragment, PersonalityFragment.class, "renderPersonalityState", "renderPersonalityState(Lcom/ixtabex/carpet/data/repository/PersonalityUiState;)V");
            case 3:
                ShopFragment shopFragment = (ShopFragment) this.target;
                return new m9.a_2(shopFragment, ShopFragment.class, "renderShopState", "renderShopState(Lcom/ixtabex/carpet/data/repository/ShopUiState;)V");
            case 4:
                VipFragment vipFragment = (VipFragment) this.target;
                return new m9.a_2(vipFragment, VipFragment.class, "renderVipState", "renderVipState(Lcom/ixtabex/carpet/data/repository/VipUiState;)V");
            case 5:
                AsrRepository asrRepository = (AsrRepository) this.target;
                return new m9.a_2(asrRepository, AsrRepository.class, "handleEvent", "handleEvent(Lcom/ixtabex/carpet/asr/AsrEvent;)V");
            default:
                ChatRepository chatRepository = (ChatRepository) this.target;
                // The chat handler takes the event plus a Continuation and returns Object, so this
                // reference is built with arity 2 and a different reference type from the other
                // kinds.
                return new m9.i(2, chatRepository, ChatRepository.class, "handleEventSafely", "handleEventSafely(Lcom/ixtabex/carpet/data/network/ChatStreamEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                DressUiState dressUiState = (DressUiState) value;
                DressFragment dressFragment = (DressFragment) this.target;
                AssetListAdapter assetListAdapter = dressFragment.assetAdapter;
                AssetCategory assetCategory = dressUiState.selectedCategory;
                // Only the skin tab is paired with its category here, so the loop below styles
                // exactly one tab.
                Pair skinTab = new Pair(AssetCategory.SKIN, (TextView) dressFragment.binding.skinTab);
                Iterator tabs = ((List) j8.a_2.o(skinTab)).iterator();
                while (tabs.hasNext()) {
                    Pair tab = (Pair) tabs.next();
                    AssetCategory tabCategory = (AssetCategory) tab.a;
                    Object tabView = tab.b;
                    Intrinsics.d(tabView, "component2(...)");
                    TextView textView = (TextView) tabView;
                    // Enum identity comparison: the tab is selected only when its category equals
                    // the state's selectedCategory. A null selectedCategory leaves it unselected.
                    boolean selected = tabCategory == assetCategory;
                    textView.setBackgroundResource(selected ? R.drawable.bg_shop_tab_selected : R.drawable.bg_shop_tab_normal);
                    textView.setTextColor(dressFragment.requireContext().getColor(selected ? R.color.color_brand_dress_text_primary : R.color.color_brand_dress_text_secondary));
                    // Bold for the selected tab; an unselected tab gets null here and then falls
                    // back to the default typeface.
                    Typeface typeface = selected ? Typeface.DEFAULT_BOLD : null;
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                    }
                    textView.setTypeface(typeface);
                }
                // The adapter is attached only when the list does not already hold it. Repeated
                // emissions therefore update the same adapter in place instead of handing the
                // RecyclerView a fresh adapter each time.
                if (((RecyclerView) dressFragment.binding.assetList).getAdapter() != assetListAdapter) {
                    ((RecyclerView) dressFragment.binding.assetList).setAdapter(assetListAdapter);
                }
                // The items and the selected id are both stored before refresh, so refresh sees a
                // consistent pair. Calling refresh before either assignment would draw stale data.
                ArrayList assetsInCategory = dressUiState.getAssetsInCategory();
                String selectedAssetId = dressUiState.selectedAssetId;
                assetListAdapter.getClass();
                assetListAdapter.items = assetsInCategory;
                assetListAdapter.selectedId = selectedAssetId;
                assetListAdapter.refresh();
                ((TextView) dressFragment.binding.emptyText).setVisibility(dressUiState.getAssetsInCategory().isEmpty() ? 0 : 8);
                ((RecyclerView) dressFragment.binding.assetList).setVisibility(!dressUiState.getAssetsInCategory().isEmpty() ? 0 : 8);
                ((TextView) dressFragment.binding.actionButton).setVisibility(0);
                ((TextView) dressFragment.binding.actionButton).setText(dressFragment.getString(dressUiState.getActionTextRes()));
                ((TextView) dressFragment.binding.actionButton).setEnabled(dressUiState.canApplySkin());
                ((TextView) dressFragment.binding.actionButton).setAlpha(dressUiState.canApplySkin() ? 1.0f : 0.45f);
                // The button switches to the outline background only when a selected asset exists
                // and is equipped. No selection, or an unequipped one, keeps the filled
                // background.
                TextView actionButton = (TextView) dressFragment.binding.actionButton;
                DressAsset selectedAsset = dressUiState.findSelectedAsset();
                actionButton.setBackgroundResource((selectedAsset == null || !selectedAsset.equipped) ? R.drawable.bg_dress_action_button : R.drawable.bg_dress_action_button_outline);
                android.widget.TextView actionText = (TextView) dressFragment.binding.actionButton;
                Context context = dressFragment.requireContext();
                DressAsset equippedCheckAsset = dressUiState.findSelectedAsset();
                // Text color follows the same equipped test as the background, so the filled and
                // outline styles always pair with their own text color.
                actionText.setTextColor(context.getColor((equippedCheckAsset == null || !equippedCheckAsset.equipped) ? R.color.color_font_font_on_primary : R.color.color_brand_dress_primary));
                return Unit.a;
            }
            case 1: {
                UserInfo userInfo = (UserInfo) value;
                MyFragment myFragment = (MyFragment) this.target;
                // A null UserInfo is the guest case: the guest panel shows, the user panel hides,
                // and fixed guest strings replace the name and phone. Visibility 0 is VISIBLE and
                // 8 is GONE.
                boolean loggedIn = userInfo != null;
                myFragment.binding.guestPanel.setVisibility(loggedIn ? 8 : 0);
                myFragment.binding.userPanel.setVisibility(loggedIn ? 0 : 8);
                if (userInfo == null) {
                    myFragment.binding.nameText.setText(myFragment.getString(R.string.app_my_guest_title));
                    myFragment.binding.phoneText.setText(myFragment.getString(R.string.app_my_guest_subtitle));
                } else {
                    android.widget.TextView nameText = myFragment.binding.nameText;
                    String nickname = userInfo.nickname;
                    // An empty nickname is replaced by a placeholder string, so the name row never
                    // shows blank for a logged-in user.
                    if (nickname.length() == 0) {
                        nickname = myFragment.getString(R.string.app_main_dialog_user_no_username);
                        Intrinsics.d(nickname, "getString(...)");
                    }
                    nameText.setText(nickname);
                    android.widget.TextView phoneText = myFragment.binding.phoneText;
                    String raw = userInfo.mobile;
                    // Mask the middle digits of an 11-digit phone number.
                    if (raw.length() == 11) {
                        // Only a value of exactly 11 characters is altered; every other length is
                        // shown as stored. Masking runs before the empty check, so an empty mobile
                        // still gets the logged-in subtitle.
                        raw = v9.l_2.j0(3, 7, raw, "****").toString();
                    }
                    if (raw.length() == 0) {
                        raw = myFragment.getString(R.string.app_my_logged_in_subtitle);
                        Intrinsics.d(raw, "getString(...)");
                    }
                    phoneText.setText(raw);
                    android.widget.TextView registerDaysText = myFragment.binding.registerDaysText;
                    // The day count is clamped to at least 1. An account created today that yields
                    // 0 is shown as 1 day, and so is a negative result.
                    int daysSince = DaysSinceCalculator.daysSince(userInfo.createdAt);
                    registerDaysText.setText(myFragment.getString(R.string.app_main_dialog_user_register_duration, Integer.valueOf(daysSince < 1 ? 1 : daysSince)));
                }
                return Unit.a;
            }
            case 2: {
                PersonalityUiState personalityUiState = (PersonalityUiState) value;
                PersonalityFragment personalityFragment = (PersonalityFragment) this.target;
                PersonalityProfile personalityProfile = personalityUiState.profile;
                // Awakened needs both a profile and its awakened flag, so a null profile always
                // renders the unawakened layout.
                boolean awakened = personalityProfile != null && personalityProfile.awakened;
                PersonalityHelper personalityHelper = PersonalityHelper.INSTANCE;
                PersonalityAvatar avatarFor = PersonalityHelper.avatarFor(personalityProfile != null ? personalityProfile.mbtiType : null);
                // The avatar image and subtitleOne show in turn: the image only when awakened and
                // an avatar exists for the type, the subtitle in every other case.
                personalityFragment.binding.avatarImage.setVisibility((!awakened || avatarFor == null) ? 8 : 0);
                personalityFragment.binding.subtitleOne.setVisibility((!awakened || avatarFor == null) ? 0 : 8);
                personalityFragment.binding.subtitleOne.setText(awakened ? "B" : "?");
                // The drawable is set whenever an avatar is found, even when unawakened and
                // hidden, so it is ready once the view becomes visible.
                if (avatarFor != null) {
                    personalityFragment.binding.avatarImage.setImageResource(avatarFor.drawableRes);
                }
                android.widget.TextView footerOne = personalityFragment.binding.footerOne;
                String typeLabel = PersonalityHelper.typeLabel(personalityFragment.requireContext(), personalityProfile != null ? personalityProfile.mbtiType : null);
                // Falls back to the unknown-type string when no label exists for the type,
                // including a null profile.
                if (typeLabel == null) {
                    typeLabel = personalityFragment.getString(R.string.app_personality_unknown_type);
                    Intrinsics.d(typeLabel, "getString(...)");
                }
                footerOne.setText(typeLabel);
                personalityFragment.binding.footerOne.setBackgroundResource(awakened ? R.drawable.bg_personality_type : R.drawable.bg_personality_type_unknown);
                android.widget.TextView titleThree = personalityFragment.binding.titleThree;
                // Missing title falls back to the unawakened text; a missing description becomes
                // an empty string rather than null.
                String title = personalityProfile != null ? personalityProfile.title : null;
                if (title == null) {
                    title = personalityFragment.getString(R.string.app_personality_unawakened);
                    Intrinsics.d(title, "getString(...)");
                }
                titleThree.setText(title);
                android.widget.TextView titleOne = personalityFragment.binding.titleOne;
                String description = personalityProfile != null ? personalityProfile.description : null;
                if (description == null) {
                    description = "";
                }
                titleOne.setText(description);
                // The divider and description appear only when awakened; rowContainer shows only
                // when not awakened.
                personalityFragment.binding.dividerView.setVisibility(awakened ? 0 : 8);
                personalityFragment.binding.titleOne.setVisibility(awakened ? 0 : 8);
                personalityFragment.binding.rowContainer.setVisibility(!awakened ? 0 : 8);
                // Without a profile or dimensions the list is empty, so every row below falls back
                // to its default letters and zero percent.
                List dimensions = personalityProfile != null ? (List) personalityProfile.dimensions : null;
                if (dimensions == null) {
                    dimensions = EmptyList.a;
                }
                // Four bars in a fixed order, E/I, S/N, T/F and J/P. The row at position i reads
                // dimension i, so the profile's dimension list must follow the same order. Note
                // the bindings are actionOne, actionThree, actionFour and actionTwo.
                Iterator rows = x8.l_2.h0(new PersonalityRow[]{
                        new PersonalityRow(personalityFragment.binding.actionOne, "E", "I", R.drawable.bg_personality_stat_e, "#E3A06E"),
                        new PersonalityRow(personalityFragment.binding.actionThree, "S", "N", R.drawable.bg_personality_stat_s, "#92C4AD"),
                        new PersonalityRow(personalityFragment.binding.actionFour, "T", "F", R.drawable.bg_personality_stat_t, "#B9A0D8"),
                        new PersonalityRow(personalityFragment.binding.actionTwo, "J", "P", R.drawable.bg_personality_stat_j, "#E8A0C8")}).iterator();
                int index = 0;
                while (rows.hasNext()) {
                    Object row = rows.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        x8.n_2.C();
                        throw null;
                    }
                    PersonalityRow personalityRow = (PersonalityRow) row;
                    // A profile with fewer than four dimensions leaves the later rows with a null
                    // dimension, which the fallbacks below handle.
                    PersonalityDimension personalityDimension = (PersonalityDimension) x8.m_2.K((List) dimensions, index);
                    ProgressBarBindingBase progressBarBindingBase = personalityRow.binding;
                    android.widget.TextView leftLabel = progressBarBindingBase.leftLabel;
                    android.widget.TextView rightLabel = progressBarBindingBase.rightLabel;
                    String leftText;
                    // The label text comes from the dimension when it has one; otherwise the row's
                    // default letter is used, and the same applies to the right side.
                    if (personalityDimension == null || (leftText = personalityDimension.left) == null) {
                        leftText = personalityRow.left;
                    }
                    leftLabel.setText(leftText);
                    View view = progressBarBindingBase.fillFrame;
                    String rightText;
                    if (personalityDimension == null || (rightText = personalityDimension.right) == null) {
                        rightText = personalityRow.right;
                    }
                    rightLabel.setText(rightText);
                    // Percent counts only when awakened and a dimension exists; otherwise it is 0.
                    // leansLeft treats exactly 50 as leaning left.
                    boolean hasDimension = awakened && personalityDimension != null;
                    int percent = hasDimension ? personalityDimension.percent : 0;
                    boolean leansLeft = percent >= 50;
                    int parseColor = Color.parseColor(personalityRow.accentColor);
                    int leftColor = Color.parseColor("#9A7B67");
                    android.widget.TextView leftLabelView = progressBarBindingBase.leftLabel;
                    // The left label takes the accent color when there is no dimension or the
                    // result leans left, and the muted color otherwise. The right label gets the
                    // opposite. Example: percent 30 gives a muted left label and an accented right
                    // label. With no dimension, left is accented and right muted.
                    if (!hasDimension || leansLeft) {
                        leftColor = parseColor;
                    }
                    leftLabelView.setTextColor(leftColor);
                    int mutedColor = Color.parseColor("#9A7B67");
                    if (!hasDimension || leansLeft) {
                        parseColor = mutedColor;
                    }
                    rightLabel.setTextColor(parseColor);
                    int shownPercent = percent;
                    // The percent text shows the dominant side. 30 becomes 70 and 80 stays 80,
                    // while the bar itself still receives the raw percent.
                    if (shownPercent < 50) {
                        shownPercent = 100 - shownPercent;
                    }
                    // Rows without a dimension show no percent text rather than 0%.
                    progressBarBindingBase.percentText.setText(hasDimension ? shownPercent + "%" : "");
                    // Unawakened profiles use the shared disabled track instead of the row's
                    // colored fill.
                    progressBarBindingBase.trackView.setBackgroundResource(awakened ? personalityRow.fillDrawable : R.drawable.bg_personality_stat_disabled);
                    // Size the bar now if laid out, otherwise once layout happens.
                    if (view.getWidth() > 0) {
                        // Each sizing path passes the raw percent, not shownPercent, so the fill
                        // measures the left-side value.
                        PersonalityFragment.setStatBarPercent(progressBarBindingBase, percent);
                    } else if (!view.isLaidOut() || view.isLayoutRequested()) {
                        view.addOnLayoutChangeListener(new OnceLayoutChangeListener(percent, 0, personalityFragment, personalityRow));
                    } else {
                        PersonalityFragment.setStatBarPercent(progressBarBindingBase, percent);
                    }
                    index = nextIndex;
                }
                return Unit.a;
            }
            case 3:
                // Shop rendering is left entirely to ShopFragment.bindState.
                ShopFragment.bindState((ShopFragment) this.target, (ShopUiState) value);
                return Unit.a;
            case 4:
                VipUiState vipUiState = (VipUiState) value;
                VipFragment vipFragment = (VipFragment) this.target;
                VipStatus vipStatus = vipUiState.status;
                VipStatus vipStatus2 = vipUiState.status;
                boolean isVip = vipStatus != null && vipStatus.vip;
                boolean canceling = vipUiState.canceling;
                boolean signing = vipUiState.signing;
                boolean processing = vipUiState.processing;
                String selectedPlanId = vipUiState.selectedPlanId;
                // The purchase section hides only for a VIP with an active subscription. A VIP
                // without a subscription still sees the purchase controls.
                boolean showPurchase = !(isVip && vipUiState.hasVipSubscription());
                vipFragment.binding.badgeText.setText(isVip ? vipFragment.getString(R.string.app_vip_badge) : "VIP Club");
                vipFragment.binding.actionButton.setText(vipFragment.getString(!isVip ? R.string.app_vip_action_open : R.string.app_vip_action_renew));
                // The action button is dimmed while processing or signing, but its enabled state
                // is not changed here.
                vipFragment.binding.actionButton.setAlpha((processing || signing) ? 0.55f : 1.0f);
                vipFragment.binding.upgradeRow.setVisibility(!showPurchase ? 8 : 0);
                vipFragment.binding.benefitRow.setVisibility(!showPurchase ? 8 : 0);
                vipFragment.binding.vipCard.setVisibility(showPurchase ? 0 : 8);
                // The plan card is clickable only when no subscription exists, whatever the VIP
                // flag says.
                vipFragment.binding.vipCard.setClickable(!vipUiState.hasVipSubscription());
                vipFragment.binding.autoRenewCheck.setVisibility(0);
                vipFragment.binding.actionButton.setVisibility(showPurchase ? 0 : 8);
                vipFragment.binding.footerRow.setVisibility(showPurchase ? 0 : 8);
                // The membership card shows only when the mapper yields a presentation; a null
                // result also skips the plan and expiry text.
                VipMembershipPresentation vipMembership = DiaryVipMapper.toVipMembership(vipUiState);
                vipFragment.binding.membershipCard.setVisibility(vipMembership != null ? 0 : 8);
                if (vipMembership != null) {
                    LocalDate localDate = vipMembership.expiresOn;
                    Number planTitleRes = PlanTitleResolver.resolve(vipMembership.planId);
                    String planName = planTitleRes != null ? vipFragment.getString(planTitleRes.intValue()) : null;
                    android.widget.TextView planNameText = vipFragment.binding.planNameText;
                    String planText;
                    // With a resolvable plan title, the plan name is inserted into the format
                    // string. An unknown plan id leaves planName null and shows the generic
                    // active-membership text.
                    if (planName == null || (planText = vipFragment.getString(R.string.app_vip_membership_plan_format, planName)) == null) {
                        planText = vipFragment.getString(R.string.app_vip_membership_active);
                        Intrinsics.d(planText, "getString(...)");
                    }
                    planNameText.setText(planText);
                    // The expiry is formatted from year, month (1 to 12 from getMonthValue), day
                    // of month and remainingDays, in that argument order.
                    vipFragment.binding.expiryText.setText(vipFragment.getString(R.string.app_vip_membership_expiry_format, Integer.valueOf(localDate.getYear()), Integer.valueOf(localDate.getMonthValue()), Integer.valueOf(localDate.getDayOfMonth()), Integer.valueOf(vipMembership.remainingDays)));
                }
                // The cancel row needs a membership presentation, a VIP status and an active
                // subscription all at once.
                vipFragment.binding.cancelRow.setVisibility((vipMembership != null && vipStatus2 != null && vipStatus2.vip && vipUiState.hasVipSubscription()) ? 0 : 8);
                vipFragment.binding.subscribeSwitch.setChecked(vipUiState.hasVipSubscription());
                // The subscription switch is locked while any cancel, process or sign operation is
                // running, so the user cannot start a second one.
                vipFragment.binding.subscribeSwitch.setEnabled((canceling || processing || signing) ? false : true);
                vipFragment.binding.cancelRow.setAlpha(canceling ? 0.55f : 1.0f);
                // Auto-renew shows as checked when the user chose it or when a subscription
                // already exists.
                vipFragment.binding.autoRenewCheck.setChecked(vipUiState.autoRenewChecked || vipUiState.hasVipSubscription());
                vipFragment.binding.vipCard.setAlpha(1.0f);
                Iterable plans = vipUiState.plans;
                int capacity = x8.x_2.s(x8.o_2.D(plans, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Plans are keyed by id in list order, and the initial capacity is at least 16. A
                // later plan with a duplicate id replaces the earlier value.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object plan : plans) {
                    linkedHashMap.put(((VipPlan) plan).id, plan);
                }
                // Each fixed plan id is looked up separately; an id missing from the list gives
                // updatePlanView a null plan. The last argument marks whether this plan is the
                // selected one.
                VipPlan vipPlan = (VipPlan) linkedHashMap.get("vip_month");
                VipBinding vipBinding = vipFragment.binding;
                vipFragment.updatePlanView(vipPlan, vipBinding.monthPlan, vipBinding.monthPrice, vipBinding.monthDesc, Intrinsics.a(selectedPlanId, "vip_month"));
                VipPlan vipPlan2 = (VipPlan) linkedHashMap.get("vip_quarter");
                VipBinding vipBinding2 = vipFragment.binding;
                vipFragment.updatePlanView(vipPlan2, vipBinding2.quarterPlan, vipBinding2.quarterPrice, vipBinding2.quarterDesc, Intrinsics.a(selectedPlanId, "vip_quarter"));
                VipPlan vipPlan3 = (VipPlan) linkedHashMap.get("vip_year");
                VipBinding vipBinding3 = vipFragment.binding;
                vipFragment.updatePlanView(vipPlan3, vipBinding3.yearPlan, vipBinding3.yearPrice, vipBinding3.yearDesc, Intrinsics.a(selectedPlanId, "vip_year"));
                // The gift counts as available only when a status exists and its
                // first-subscription gift is not yet claimed.
                boolean giftAvailable = (vipStatus2 == null || vipStatus2.firstSubscriptionGiftClaimed) ? false : true;
                vipFragment.binding.normalFeaturesTitle.setText(vipFragment.getString(R.string.app_vip_normal_features));
                vipFragment.binding.premiumFeaturesTitle.setText(vipFragment.getString(giftAvailable ? R.string.app_vip_premium_features_with_gift : R.string.app_vip_premium_features_claimed, 300, 10));
                vipFragment.binding.giftBadge.setVisibility(giftAvailable ? 0 : 8);
                // The gift container is emptied and hidden on every render, whatever the gift
                // state.
                vipFragment.binding.giftContainer.removeAllViews();
                vipFragment.binding.giftContainer.setVisibility(8);
                return Unit.a;
            case 5: {
                AsrEvent asrEvent = (AsrEvent) value;
                AsrRepository asrRepository = (AsrRepository) this.target;
                kotlin.Unit unit = Unit.a;
                if (asrEvent instanceof AsrStarted) {
                    // A Started event is dropped while not prepared, and logged and ignored while
                    // FINISHING so the pending final result is still awaited. Only otherwise does
                    // it set stopDialogPending and mark the session active.
                    if (!asrRepository.prepared) {
                        Logger2.instance.log(Strings.concat(asrRepository.stateFlow.getValue(), "[AsrRepo] drop late Started, state="));
                    } else if (asrRepository.stateFlow.getValue() == AsrState.FINISHING) {
                        Logger2.instance.log("[AsrRepo] late Started while finishing, keep waiting final");
                    } else {
                        asrRepository.stopDialogPending = true;
                        asrRepository.onSdkSessionActive("started");
                    }
                } else if (asrEvent instanceof AsrVad) {
                    // A VAD event marks the session active, but Unit reaches levelBuffer only
                    // while prepared.
                    asrRepository.onSdkSessionActive("vad");
                    if (asrRepository.prepared) {
                        asrRepository.levelBuffer.q(unit);
                    }
                } else if (asrEvent instanceof PartialResultEvent) {
                    asrRepository.onSdkSessionActive("partial");
                    // Partial text is forwarded only while prepared and only when it passes the
                    // text check.
                    if (asrRepository.prepared && !v9.l_2.d0(((PartialResultEvent) asrEvent).text)) {
                        asrRepository.finalBuffer.q(((PartialResultEvent) asrEvent).text);
                    }
                } else if (asrEvent instanceof FinalResultEvent) {
                    // The pending stop job is cancelled and cleared before the result is handled,
                    // so it cannot act on a session that has already produced its result.
                    kotlinx.coroutines.Job stopJob = asrRepository.stopJob;
                    if (stopJob != null) {
                        stopJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    asrRepository.stopJob = null;
                    // prepared is captured before the reset below, so the forwarding check uses
                    // its value at the moment the result arrived.
                    boolean wasPrepared = asrRepository.prepared;
                    // In continuous mode the state, prepared and stopDialogPending are all left as
                    // they are, so the session keeps listening after each final result.
                    if (!asrRepository.continuous) {
                        kotlinx.coroutines.flow.MutableStateFlow stateFlow = asrRepository.stateFlow;
                        AsrState idleState = AsrState.IDLE;
                        stateFlow.getClass();
                        stateFlow.setValue(idleState);
                    }
                    if (!v9.l_2.d0(((FinalResultEvent) asrEvent).text) && wasPrepared) {
                        // The forwarded FinalResult carries the text together with the current
                        // continuousListening and mode values.
                        asrRepository.partialBuffer.q(new FinalResult(((FinalResultEvent) asrEvent).text, asrRepository.continuousListening, asrRepository.mode));
                    }
                    if (!asrRepository.continuous) {
                        asrRepository.prepared = false;
                        asrRepository.stopDialogPending = false;
                    }
                } else if (asrEvent instanceof ErrorEvent) {
                    // A recognition error fully ends the session: the stop job is cancelled,
                    // continuous, prepared and stopDialogPending are cleared, and the state
                    // returns to IDLE before the message is queued.
                    kotlinx.coroutines.Job stopJob = asrRepository.stopJob;
                    if (stopJob != null) {
                        stopJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    asrRepository.stopJob = null;
                    asrRepository.continuous = false;
                    asrRepository.prepared = false;
                    asrRepository.stopDialogPending = false;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = asrRepository.stateFlow;
                    AsrState idleState = AsrState.IDLE;
                    stateFlow.getClass();
                    stateFlow.setValue(idleState);
                    ga.r0 errorBuffer = asrRepository.errorBuffer;
                    Context context = asrRepository.context;
                    // The localized message is formatted with the event's message and then its
                    // code, in that order.
                    Object[] formatArgs = {((ErrorEvent) asrEvent).message, ((ErrorEvent) asrEvent).code};
                    String message = context.getString(R.string.app_asr_error_recognition, formatArgs);
                    Intrinsics.d(message, "getString(...)");
                    errorBuffer.q(message);
                } else if (asrEvent instanceof AsrMicError) {
                    // A microphone error resets the same fields as a recognition error but queues
                    // a fixed string with no event details.
                    kotlinx.coroutines.Job stopJob = asrRepository.stopJob;
                    if (stopJob != null) {
                        stopJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    asrRepository.stopJob = null;
                    asrRepository.continuous = false;
                    asrRepository.prepared = false;
                    asrRepository.stopDialogPending = false;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = asrRepository.stateFlow;
                    AsrState idleState = AsrState.IDLE;
                    stateFlow.getClass();
                    stateFlow.setValue(idleState);
                    ga.r0 errorBuffer = asrRepository.errorBuffer;
                    String message = asrRepository.context.getString(R.string.app_asr_error_mic);
                    Intrinsics.d(message, "getString(...)");
                    errorBuffer.q(message);
                } else {
                    // AudioLevelEvent is the last accepted type; any other AsrEvent subtype
                    // throws, so a new event type needs its own branch above.
                    if (!(asrEvent instanceof AudioLevelEvent)) {
                        throw new androidx.car.app.j();
                    }
                    asrRepository.onSdkSessionActive("pcm");
                    kotlinx.coroutines.flow.MutableStateFlow volumeDb = asrRepository.volumeDb;
                    Float rms = ((AudioLevelEvent) asrEvent).rms;
                    volumeDb.getClass();
                    // The latest rms value replaces the previous one in volumeDb on every sample.
                    volumeDb.setValue(rms);
                    // restartCount is incremented on every level sample here and also serves as
                    // the logging counter. For example, the 20th and 40th samples are logged with
                    // four decimal places.
                    int restartCount = asrRepository.restartCount + 1;
                    asrRepository.restartCount = restartCount;
                    // Log only every 20th level sample.
                    if (restartCount % 20 == 0) {
                        Object[] formatArgs = {((AudioLevelEvent) asrEvent).rms};
                        Logger2.instance.log("[AsrRms] rms=".concat(String.format("%.4f", Arrays.copyOf(formatArgs, 1))));
                    }
                }
                return Unit.a;
            }
            default: {
                // When the chat handler suspends, the suspension marker is returned unchanged so
                // the caller suspends too; any other result is replaced by Unit.
                Object result = ChatRepository.handleEventSafely((ChatRepository) this.target, (ChatStreamEvent) value, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : result;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 4:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 5:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            case 5:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
