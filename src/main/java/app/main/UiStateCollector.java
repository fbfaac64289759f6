/*
 * Pushes emitted UI state values into the views of MainActivity's home screen binding, one
 * collector per state stream. The constructor's kind picks a branch of emit, and that branch casts
 * the value to the one type it expects: a Boolean, a ToastEvent, a PaymentOrder, a reward claim,
 * or a diary, dress, personality, shop or VIP state. Each branch reads the binding again through
 * activity.getBinding() and also drives adapters, the model controller, a payment dialog or the
 * toast helper held by the activity. Every branch touches views, so collection has to happen on
 * the main thread, and emit finishes without suspending and returns Unit.
 */
package app.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.HomeScreenBinding;
import app.binding.ProgressBarBindingBase;
import app.callback.PollPaymentCallback;
import app.dialog.PaymentDialog;
import app.personality.PersonalityAvatar;
import app.personality.PersonalityHelper;
import app.repository.AssetCategory;
import app.repository.DailyDiamondReward;
import app.repository.DailyDiamondRewardClaim;
import app.repository.DiaryEntry;
import app.repository.DiaryUiState;
import app.repository.DressAsset;
import app.repository.DressCategory;
import app.repository.DressUiState;
import app.repository.PaymentOrder;
import app.repository.PersonalityDimension;
import app.repository.PersonalityProfile;
import app.repository.PersonalityUiState;
import app.repository.ShopTab;
import app.repository.ShopUiState;
import app.repository.VipPlan;
import app.repository.VipStatus;
import app.repository.VipUiState;
import app.ui.AssetListAdapter;
import app.ui.CallbackHandler;
import app.ui.OnceLayoutChangeListener;
import app.ui.ShopRechargeAdapter;
import app.vip.PlanTitleResolver;

import com.ixtabex.carpet.ui.MainActivity;
import com.yimengai.bulu.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Renders one of MainActivity's UI state flows; {@code kind} selects which one.
 */
public final class UiStateCollector implements FlowCollector {
    /**
     * Fixed at construction and read only by emit's switch: 0 to 8 pick a dedicated branch, and
     * any other value falls into the VIP branch. A kind that doesn't match the stream's value type
     * fails with a ClassCastException on the first emission.
     */
    public final int kind;
    /**
     * Source of the view binding, view model, adapters, current tab and helper methods such as
     * bindDiaryCard and bindVipPlan, which the branches call.
     */
    public final MainActivity activity;

    /**
     * One instance is needed per collected flow, because kind is fixed here and never changes.
     */
    public UiStateCollector(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Turns a PersonalityUiState into the avatar, type label, title, description and four
     * dimension bars. A missing profile, or one that isn't awakened, produces the neutral look: a
     * "?" mark, fallback strings, muted letters, empty percent labels and disabled bar
     * backgrounds.
     */
    private final Object bindPersonality(Continuation continuation, Object value) {
        // The value must be a PersonalityUiState, which only a collector built with kind 7
        // receives.
        PersonalityUiState state = (PersonalityUiState) value;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        PersonalityProfile profile = state.profile;
        int awakened;
        // awakened is kept as 0 or 1 and decides almost every later choice: which views are
        // visible, which backgrounds are used, and whether percentages are shown.
        if (profile != null && profile.awakened) {
            awakened = 1;
        } else {
            awakened = 0;
        }
        Object helper = PersonalityHelper.DEFAULT;
        // The avatar is looked up from the profile's mbtiType, so a null profile or an unknown
        // type can produce a null avatar even when awakened is set.
        PersonalityAvatar avatar = PersonalityHelper.avatarFor(profile != null ? profile.mbtiType : null);
        MainActivity activity = this.activity;
        View avatarImage = ((HomeScreenBinding) activity.getBinding()).personalityAvatarImage;
        int gone = 8;
        // The image is shown and the text mark hidden only when both awakened is set and an avatar
        // resolved; in every other case the reverse holds, so exactly one of the two is visible.
        avatarImage.setVisibility(awakened != 0 && avatar != null ? 0 : 8);
        View avatarMark = ((HomeScreenBinding) activity.getBinding()).personalityAvatarMark;
        avatarMark.setVisibility(awakened != 0 && avatar != null ? 8 : 0);
        ((HomeScreenBinding) activity.getBinding()).personalityAvatarMark.setText(awakened != 0 ? "B" : "?");
        // The image resource is set whenever an avatar exists, even while the image is hidden, so
        // it is already in place when the profile becomes awakened.
        if (avatar != null) {
            ((HomeScreenBinding) activity.getBinding()).personalityAvatarImage.setImageResource(avatar.imageRes);
        }
        TextView typeLabelView = ((HomeScreenBinding) activity.getBinding()).personalityTypeLabel;
        // typeLabel may return null, for example for a null type; the unknown-type string then
        // replaces it so the label never shows empty.
        String typeLabel = PersonalityHelper.typeLabel(activity, profile != null ? profile.mbtiType : null);
        if (typeLabel == null) {
            typeLabel = activity.getString(R.string.app_personality_unknown_type);
        }
        typeLabelView.setText(typeLabel);
        ((HomeScreenBinding) activity.getBinding()).personalityTypeLabel
                .setBackgroundResource(awakened != 0 ? R.drawable.bg_personality_type : R.drawable.bg_personality_type_unknown);
        // A missing profile and a profile without a title both show the unawakened string.
        TextView titleView = ((HomeScreenBinding) activity.getBinding()).personalityTitle;
        String title;
        if (profile == null || (title = profile.title) == null) {
            title = activity.getString(R.string.app_personality_unawakened);
        }
        titleView.setText(title);
        TextView aboutDescText = ((HomeScreenBinding) activity.getBinding()).personalityAboutDesc;
        String description;
        if (profile != null) {
            description = profile.description;
        } else {
            description = null;
        }
        // A null description becomes an empty string, which clears text left over from an earlier
        // emission.
        aboutDescText.setText(description == null ? "" : description);
        View aboutTitle = ((HomeScreenBinding) activity.getBinding()).personalityAboutTitle;
        // The about title and description are shown only when awakened, and the observing content
        // only when not, so the two blocks are never visible together.
        aboutTitle.setVisibility(awakened != 0 ? 0 : 8);
        View aboutDesc = ((HomeScreenBinding) activity.getBinding()).personalityAboutDesc;
        aboutDesc.setVisibility(awakened != 0 ? 0 : 8);
        View observingContent = ((HomeScreenBinding) activity.getBinding()).personalityObservingContent;
        observingContent.setVisibility(awakened == 0 ? 0 : gone);
        Object dimensions;
        if (profile != null) {
            dimensions = profile.dimensions;
        } else {
            dimensions = null;
        }
        // With no profile or no dimensions, the empty list makes getOrNull return null for every
        // row, and each row then falls back to its default letters with a zero bar.
        if (dimensions == null) {
            dimensions = EmptyList.INSTANCE;
        }
        // Each stat row: binding, active background and accent color.
        Iterator iterator = ArraysKt.asList(new Triple[]{
                new Triple(((HomeScreenBinding) activity.getBinding()).personalityStatEi, R.drawable.bg_personality_stat_e,
                        "#E3A06E"),
                new Triple(((HomeScreenBinding) activity.getBinding()).personalityStatSn, R.drawable.bg_personality_stat_s,
                        "#92C4AD"),
                new Triple(((HomeScreenBinding) activity.getBinding()).personalityStatTf, R.drawable.bg_personality_stat_t,
                        "#B9A0D8"),
                new Triple(((HomeScreenBinding) activity.getBinding()).personalityStatJp, R.drawable.bg_personality_stat_j,
                        "#E8A0C8")}).iterator();
        // The rows are processed in the fixed order EI, SN, TF, JP, and index selects the matching
        // entry of the dimensions list, so dimension 0 feeds the EI row and dimension 3 feeds the
        // JP row.
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index can only go negative if the counter wraps past Integer.MAX_VALUE, which four
            // rows can't reach; throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Triple triple = (Triple) next;
            // Each Triple carries the row binding, the row's own fill drawable and its accent
            // color string, in that order.
            ProgressBarBindingBase statRow = (ProgressBarBindingBase) triple.getFirst();
            TextView leftText = statRow.leftLetter;
            int backgroundRes = ((Number) triple.getSecond()).intValue();
            String colorHex = (String) triple.getThird();
            // getOrNull yields null when the list holds fewer than four dimensions, so a two-entry
            // list leaves the TF and JP rows on their fallbacks.
            PersonalityDimension dimension = (PersonalityDimension) CollectionsKt.getOrNull((List) dimensions, index);
            int accentColor = Color.parseColor(colorHex);
            View barTrack = statRow.barTrack;
            TextView rightText = statRow.rightLetter;
            String leftLetter;
            // The fallback letter depends on which binding this row is, compared with equals
            // against each stat field; any row other than EI, SN or TF gets the JP letters.
            if (dimension == null || (leftLetter = dimension.left) == null) {
                if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatEi)) {
                    leftLetter = "E";
                } else if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatSn)) {
                    leftLetter = "S";
                } else if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatTf)) {
                    leftLetter = "T";
                } else {
                    leftLetter = "J";
                }
            }
            leftText.setText(leftLetter);
            String rightLetter;
            // Same row-based fallback as the left letter, choosing the opposite letter of each
            // pair.
            if (dimension == null || (rightLetter = dimension.right) == null) {
                if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatEi)) {
                    rightLetter = "I";
                } else if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatSn)) {
                    rightLetter = "N";
                } else if (statRow.equals(((HomeScreenBinding) activity.getBinding()).personalityStatTf)) {
                    rightLetter = "F";
                } else {
                    rightLetter = "P";
                }
            }
            rightText.setText(rightLetter);
            int percent;
            // percent is the left side's share. It stays 0 unless the profile is awakened and a
            // dimension exists, so an unawakened row draws an empty bar.
            if (awakened != 0 && dimension != null) {
                percent = dimension.percent;
            } else {
                percent = 0;
            }
            int leftDominant;
            // 50 or more counts as left-dominant, so an exact 50 favours the left letter.
            if (percent >= 50) {
                leftDominant = 1;
            } else {
                leftDominant = 0;
            }
            // When one letter of a pair is dominant, the other letter is drawn in this muted
            // color.
            int mutedColor = Color.parseColor("#9A7B67");
            // The left letter is muted only for an awakened row with data where the right side
            // dominates. For percent 30 the left turns muted and the right keeps the accent; for
            // percent 70 the reverse.
            leftText.setTextColor(awakened != 0 && dimension != null && leftDominant == 0 ? mutedColor : accentColor);
            // The right letter reuses accentColor and is muted unless the row is awakened, has
            // data and the right side dominates. For an unawakened row this leaves the left letter
            // in the accent and the right one muted.
            if (awakened == 0 || dimension == null || leftDominant != 0) {
                accentColor = mutedColor;
            }
            rightText.setTextColor(accentColor);
            // The label always shows the larger share: percent 30 displays "70%", percent 50
            // displays "50%" and percent 80 displays "80%".
            int displayPercent = percent >= 50 ? percent : 100 - percent;
            // The percent label is blank unless the row is awakened and has a dimension, so
            // fallback rows show no number.
            statRow.percentLabel.setText(awakened != 0 && dimension != null ? displayPercent + "%" : "");
            View barFill = statRow.barFill;
            // Unawakened profiles replace every row's own fill drawable with the shared disabled
            // one.
            if (awakened == 0) {
                backgroundRes = R.drawable.bg_personality_stat_disabled;
            }
            barFill.setBackgroundResource(backgroundRes);
            // The bar width depends on the track's measured width, so it is applied at once if the
            // track already has a width, or if it has been laid out with no layout pending;
            // otherwise a layout-change listener built with the same percent and row is attached
            // so the width can be applied after layout.
            if (barTrack.getWidth() > 0) {
                MainActivity.applyPanelWidth(statRow, percent);
            } else if (barTrack.isLaidOut() && !barTrack.isLayoutRequested()) {
                MainActivity.applyPanelWidth(statRow, percent);
            } else {
                barTrack.addOnLayoutChangeListener(new OnceLayoutChangeListener(percent, 1, activity, statRow));
            }
            // Advanced only after the row is fully bound, so the next row reads the next
            // dimension.
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind and casts value to the type its branch expects. Every branch returns Unit
     * without suspending. Only kind 7 delegates, to bindPersonality; the other branches bind their
     * views inline.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Shared values for the branches: planTitle stays null unless the VIP branch resolves a
        // title, and flag is reused by the shop and VIP branches for their own yes-or-no checks.
        int kind = this.kind;
        String planTitle = null;
        float fullAlpha = 1.0F;
        int gone = 8;
        int flag = 1;
        MainActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0 receives a Boolean that gates the whole main screen. When it is false, the
            // nav and all five pages are hidden; when it is true, the nav shows along with only
            // the page whose tab equals activity.currentTab.
            case 0:
                {
                    boolean booleanValue = (Boolean) value;
                    View mainNav = ((HomeScreenBinding) activity.getBinding()).mainNav;
                    mainNav.setVisibility(booleanValue ? 0 : 8);
                    View dressPage = ((HomeScreenBinding) activity.getBinding()).dressPage;
                    // The pages follow activity.currentTab as read at emission time; a later tab
                    // change doesn't re-run this branch, so the page switching has to happen
                    // elsewhere.
                    dressPage.setVisibility(booleanValue && activity.currentTab == MainTab.DRESS ? 0 : 8);
                    View personalityPage = ((HomeScreenBinding) activity.getBinding()).personalityPage;
                    personalityPage.setVisibility(booleanValue && activity.currentTab == MainTab.PERSONALITY ? 0 : 8);
                    View diaryPage = ((HomeScreenBinding) activity.getBinding()).diaryPage;
                    diaryPage.setVisibility(booleanValue && activity.currentTab == MainTab.DIARY ? 0 : 8);
                    View shopPage = ((HomeScreenBinding) activity.getBinding()).shopPage;
                    shopPage.setVisibility(booleanValue && activity.currentTab == MainTab.SHOP ? 0 : 8);
                    View vipPage = ((HomeScreenBinding) activity.getBinding()).vipPage;
                    vipPage.setVisibility(booleanValue && activity.currentTab == MainTab.CLUB ? 0 : gone);
                    return unit;
                }
            // Kind 1 maps each ToastEvent ordinal to one string resource and shows it. Every case
            // repeats the same toast steps, so a change to how toasts are shown has to be repeated
            // in all nineteen cases and in the kind 3 branch.
            case 1:
                // The switch keys on ordinal(), so reordering the ToastEvent constants silently
                // changes which message each event shows.
                switch (((ToastEvent) value).ordinal()) {
                    case 0:
                        {
                            // Toast steps shared by every case: wrap the string in an hc.e_2,
                            // throw IllegalStateException when the static field f_2.a is null,
                            // then call showToast on f_2.b only when the text is non-empty and
                            // that field is non-null.
                            String string = activity.getString(R.string.app_main_dashboard_refresh_failed);
                            hc.e_2 params = new hc.e_2(string);
                            // This check throws before any text test, so an event that arrives
                            // before that field is set crashes the collector instead of being
                            // dropped.
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            // An empty resolved string is skipped without an error, and so is a
                            // null strategy field.
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 1:
                        {
                            String string = activity.getString(R.string.app_dress_save_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 2:
                        {
                            String string = activity.getString(R.string.app_dress_save_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 3:
                        {
                            String string = activity.getString(R.string.app_api_error_asset_not_owned);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 4:
                        {
                            String string = activity.getString(R.string.app_shop_purchase_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 5:
                        {
                            String string = activity.getString(R.string.app_shop_purchase_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 6:
                        {
                            String string = activity.getString(R.string.app_shop_balance_insufficient);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 7:
                        {
                            String string = activity.getString(R.string.app_shop_already_owned);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 8:
                        {
                            String string = activity.getString(R.string.app_shop_recharge_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    // Only the failure of the daily diamond claim is handled here; the success and
                    // already-claimed messages come through kind 3, which adds the reward amount.
                    case 9:
                        {
                            String string = activity.getString(R.string.app_shop_daily_diamond_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    // Ordinals 10 and 11 report the daily check-in result; unlike the diamond
                    // claim, they carry no amount.
                    case 10:
                        {
                            String string = activity.getString(R.string.app_daily_checkin_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 11:
                        {
                            String string = activity.getString(R.string.app_daily_checkin_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 12:
                        {
                            String string = activity.getString(R.string.app_vip_subscribe_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 13:
                        {
                            String string = activity.getString(R.string.app_vip_subscribe_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 14:
                        {
                            String string = activity.getString(R.string.app_vip_auto_renew_cancel_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 15:
                        {
                            String string = activity.getString(R.string.app_vip_auto_renew_cancel_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 16:
                        {
                            String string = activity.getString(R.string.app_vip_refund_success);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    case 17:
                        {
                            String string = activity.getString(R.string.app_vip_refund_failed);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    // Ordinal 18 shows the module placeholder string and is the last ordinal
                    // mapped here.
                    case 18:
                        {
                            String string = activity.getString(R.string.app_main_module_placeholder);
                            hc.e_2 params = new hc.e_2(string);
                            if (com.bumptech.glide.f_2.a == null) {
                                throw new IllegalStateException("Toaster has not been initialized");
                            }
                            CharSequence text = params.a;
                            if (text != null && text.length() != 0) {
                                hc.f_2 strategy = com.bumptech.glide.f_2.b;
                                if (strategy != null) {
                                    strategy.showToast(params.a);
                                }
                            }
                            break;
                        }
                    // Any ordinal above 18 throws NoWhenBranchMatchedException, so a new
                    // ToastEvent constant needs its own case here before it is emitted.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return unit;
            // Kind 2 opens a payment dialog for each emitted PaymentOrder.
            case 2:
                {
                    PaymentOrder order = (PaymentOrder) value;
                    // The dialog receives the activity lifecycle scope's coroutine context, which
                    // lets its polling run in that scope.
                    CoroutineContext context = LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext();
                    MainViewModel viewModel = activity.getViewModel();
                    // Wraps MainViewModel.pollPaymentStatus as a callable; the descriptor string
                    // names that suspending method, taking a PaymentOrder and a Continuation.
                    PollPaymentCallback pollPayment = new PollPaymentCallback(2, viewModel, MainViewModel.class, "pollPaymentStatus",
                            "pollPaymentStatus(Lcom/ixtabex/carpet/data/repository/PaymentOrder;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0, 0, 4);
                    MainViewModel viewModel1 = activity.getViewModel();
                    // Wraps MainViewModel.onPaymentPaid, which takes a PaymentOrder and returns
                    // void, for the dialog to invoke.
                    CallbackHandler onPaid = new CallbackHandler(1, viewModel1, MainViewModel.class, "onPaymentPaid",
                            "onPaymentPaid(Lcom/ixtabex/carpet/data/repository/PaymentOrder;)V", 0, 0, 5);
                    // A new dialog is built on every emission, and nothing here checks whether one
                    // is already showing, so two emitted orders show two dialogs.
                    PaymentDialog dialog = new PaymentDialog(context, order, pollPayment, onPaid);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // The fragment transaction uses the dialog's own tag field.
                    dialog.show(fragmentManager, dialog.tag);
                    return unit;
                }
            // Kind 3 toasts the result of a daily diamond claim.
            case 3:
                {
                    DailyDiamondRewardClaim claim = (DailyDiamondRewardClaim) value;
                    // alreadyClaimed picks the message, and in both cases rewardDiamonds is its
                    // single format argument, so a claim of 20 passes 20 into whichever string is
                    // chosen.
                    int messageRes = claim.alreadyClaimed ? R.string.app_shop_daily_diamond_already
                            : R.string.app_shop_daily_diamond_success;
                    Object[] formatArgs = new Object[1];
                    int rewardDiamonds = claim.rewardDiamonds;
                    formatArgs[0] = new Integer(rewardDiamonds);
                    // The string is formatted before the toast steps, which then run exactly as in
                    // kind 1.
                    String string = activity.getString(messageRes, formatArgs);
                    hc.e_2 params = new hc.e_2(string);
                    if (com.bumptech.glide.f_2.a == null) {
                        throw new IllegalStateException("Toaster has not been initialized");
                    }
                    CharSequence text = params.a;
                    if (text != null && text.length() != 0) {
                        hc.f_2 strategy = com.bumptech.glide.f_2.b;
                        if (strategy != null) {
                            strategy.showToast(params.a);
                        }
                    }
                    return unit;
                }
            // Kind 4 forwards a Boolean to the model controller's active flag; no view is touched
            // here.
            case 4:
                {
                    boolean booleanValue = (Boolean) value;
                    activity.modelController.setActive(booleanValue);
                    return unit;
                }
            // Kind 5 shows the diary as two-page spreads: spread n holds entries 2n on the left
            // and 2n+1 on the right.
            case 5:
                {
                    DiaryUiState diaryState = (DiaryUiState) value;
                    int defaultZero = MainActivity.DEFAULT_ZERO;
                    TextView pageIndicator = ((HomeScreenBinding) activity.getBinding()).diaryPageIndicator;
                    List entries = diaryState.entries;
                    int spreadIndex = diaryState.spreadIndex;
                    // The indicator shows the left entry's 1-based number over the total. For 5
                    // entries at spread 1 it reads "3 / 5"; an empty list shows "0 / 0".
                    pageIndicator.setText(entries.isEmpty() ? "0 / 0" : spreadIndex * 2 + 1 + " / " + entries.size());
                    ((HomeScreenBinding) activity.getBinding()).diaryPrev.setEnabled(spreadIndex > 0);
                    View nextButton = ((HomeScreenBinding) activity.getBinding()).diaryNext;
                    int lastIndex = entries.size() - 1;
                    // The last spread index is (size − 1) / 2, with the negative value for an
                    // empty list clamped to 0. For 5 entries that is 4 / 2 = 2, so next is enabled
                    // for spreads 0 and 1; with 0 or 1 entries, next stays disabled.
                    nextButton.setEnabled(spreadIndex < (lastIndex < 0 ? 0 : lastIndex) / 2);
                    ((HomeScreenBinding) activity.getBinding()).diaryPrev.setAlpha(spreadIndex > 0 ? 1.0F : 0.35F);
                    View nextButtonForAlpha = ((HomeScreenBinding) activity.getBinding()).diaryNext;
                    int lastIndexForAlpha = entries.size() - 1;
                    // The alpha repeats the enabled checks: a disabled button drops to 0.35 and an
                    // enabled one returns to full opacity.
                    nextButtonForAlpha.setAlpha(spreadIndex >= (lastIndexForAlpha < 0 ? 0 : lastIndexForAlpha) / 2 ? 0.35F : fullAlpha);
                    // getOrNull returns null past the end of the list; with 5 entries at spread 2,
                    // the right entry (index 5) is null. That null goes to bindDiaryCard together
                    // with the empty-state views.
                    DiaryEntry leftEntry = (DiaryEntry) CollectionsKt.getOrNull(entries, spreadIndex * 2);
                    ConstraintLayout leftContent = ((HomeScreenBinding) activity.getBinding()).diaryLeftContent;
                    LinearLayout leftEmpty = ((HomeScreenBinding) activity.getBinding()).diaryLeftEmpty;
                    tech.ixtabex.component.widgets.basic.TextView leftDate = ((HomeScreenBinding) activity.getBinding()).diaryLeftDate;
                    tech.ixtabex.component.widgets.basic.TextView leftWeekday = ((HomeScreenBinding) activity.getBinding()).diaryLeftWeekday;
                    View leftAccent = ((HomeScreenBinding) activity.getBinding()).diaryLeftAccent;
                    tech.ixtabex.component.widgets.basic.TextView leftBody = ((HomeScreenBinding) activity.getBinding()).diaryLeftBody;
                    tech.ixtabex.component.widgets.basic.TextView leftSource = ((HomeScreenBinding) activity.getBinding()).diaryLeftSource;
                    ImageView leftPhoto = ((HomeScreenBinding) activity.getBinding()).diaryLeftPhoto;
                    // The left and right cards are bound by the same activity method, differing
                    // only in their entry and view set.
                    activity.bindDiaryCard(leftEntry, leftContent, leftEmpty, leftDate, leftWeekday, leftAccent, leftBody,
                            leftSource, leftPhoto);
                    DiaryEntry rightEntry = (DiaryEntry) CollectionsKt.getOrNull(entries, spreadIndex * 2 + 1);
                    ConstraintLayout rightContent = ((HomeScreenBinding) activity.getBinding()).diaryRightContent;
                    LinearLayout rightEmpty = ((HomeScreenBinding) activity.getBinding()).diaryRightEmpty;
                    tech.ixtabex.component.widgets.basic.TextView rightDate = ((HomeScreenBinding) activity.getBinding()).diaryRightDate;
                    tech.ixtabex.component.widgets.basic.TextView rightWeekday = ((HomeScreenBinding) activity.getBinding()).diaryRightWeekday;
                    View rightAccent = ((HomeScreenBinding) activity.getBinding()).diaryRightAccent;
                    tech.ixtabex.component.widgets.basic.TextView rightBody = ((HomeScreenBinding) activity.getBinding()).diaryRightBody;
                    tech.ixtabex.component.widgets.basic.TextView rightSource = ((HomeScreenBinding) activity.getBinding()).diaryRightSource;
                    ImageView rightPhoto = ((HomeScreenBinding) activity.getBinding()).diaryRightPhoto;
                    activity.bindDiaryCard(rightEntry, rightContent, rightEmpty, rightDate, rightWeekday, rightAccent, rightBody,
                            rightSource, rightPhoto);
                    return unit;
                }
            // Kind 6 binds the dress page: the category tab styling, the asset list and the action
            // button.
            case 6:
                {
                    DressUiState dressState = (DressUiState) value;
                    int defaultZero = MainActivity.DEFAULT_ZERO;
                    AssetCategory selectedCategory = dressState.selectedCategory;
                    AssetCategory skin = AssetCategory.SKIN;
                    tech.ixtabex.component.widgets.basic.TextView skinTab = ((HomeScreenBinding) activity.getBinding()).dressTabSkin;
                    // Only the SKIN tab is paired here, so it is the only tab restyled, and it is
                    // styled as selected only when selectedCategory is SKIN.
                    for (Pair pair : CollectionsKt.listOf(new Pair(skin, skinTab))) {
                        AssetCategory category = (AssetCategory) pair.getFirst();
                        tech.ixtabex.component.widgets.basic.TextView tab = (tech.ixtabex.component.widgets.basic.TextView) pair.getSecond();
                        int selected;
                        if (category == selectedCategory) {
                            selected = 1;
                        } else {
                            selected = 0;
                        }
                        // A selected tab gets the selected background, primary text color and bold
                        // type; any other tab gets the normal background, secondary color and the
                        // default face.
                        tab.setBackgroundResource(selected != 0 ? R.drawable.bg_shop_tab_selected
                                : R.drawable.bg_shop_tab_normal);
                        tab.setTextColor(activity.getColor(selected != 0 ? R.color.color_brand_dress_text_primary
                                : R.color.color_brand_dress_text_secondary));
                        // Setting the bold face and then nulling it only when unselected resolves
                        // to DEFAULT_BOLD for a selected tab and DEFAULT for the rest.
                        Typeface typeface = Typeface.DEFAULT_BOLD;
                        if (selected == 0) {
                            typeface = null;
                        }
                        if (typeface == null) {
                            typeface = Typeface.DEFAULT;
                        }
                        tab.setTypeface(typeface);
                    }
                    AssetListAdapter dressAdapter = activity.dressAdapter;
                    ArrayList assets = dressState.getAssetsInCategory();
                    String selectedAssetId = dressState.selectedAssetId;
                    // The adapter's list and selected id are replaced outright and
                    // notifyDataSetChanged rebinds every row, so no diff or animation is applied.
                    dressAdapter.items = assets;
                    dressAdapter.selectedId = selectedAssetId;
                    dressAdapter.notifyDataSetChanged();
                    View dressEmpty = ((HomeScreenBinding) activity.getBinding()).dressEmpty;
                    // The empty view and the list check the same emptiness, so exactly one of them
                    // is visible.
                    dressEmpty.setVisibility(dressState.getAssetsInCategory().isEmpty() ? 0 : 8);
                    View dressAssetList = ((HomeScreenBinding) activity.getBinding()).dressAssetList;
                    // The action button's text and its enabled state both come from the state. A
                    // disabled button is faded to 0.45 so that it looks inactive.
                    dressAssetList.setVisibility(!dressState.getAssetsInCategory().isEmpty() ? 0 : gone);
                    ((HomeScreenBinding) activity.getBinding()).dressAction.setText(activity.getString(dressState.getActionTextRes()));
                    ((HomeScreenBinding) activity.getBinding()).dressAction.setEnabled(dressState.canApplySkin());
                    ((HomeScreenBinding) activity.getBinding()).dressAction.setAlpha(!dressState.canApplySkin() ? 0.45F : fullAlpha);
                    TextView actionButton = ((HomeScreenBinding) activity.getBinding()).dressAction;
                    // An equipped selected asset switches the button to the outline background
                    // with brand-colored text; no selection, or an unequipped one, uses the filled
                    // background and on-primary text.
                    DressAsset selectedAsset = dressState.findSelectedAsset();
                    actionButton.setBackgroundResource(selectedAsset != null && selectedAsset.equipped
                            ? R.drawable.bg_dress_action_button_outline
                            : R.drawable.bg_dress_action_button);
                    TextView actionButtonText = ((HomeScreenBinding) activity.getBinding()).dressAction;
                    DressAsset selectedAssetForColor = dressState.findSelectedAsset();
                    actionButtonText.setTextColor(activity.getColor(selectedAssetForColor != null && selectedAssetForColor.equipped
                            ? R.color.color_brand_dress_primary
                            : R.color.color_font_font_on_primary));
                    return unit;
                }
            // Kind 7 hands the personality state to bindPersonality and returns its Unit.
            case 7:
                return bindPersonality(continuation, value);
            // Kind 8 binds the shop: balance, top tabs, dress categories, which list is visible,
            // and both adapters.
            case 8:
                {
                    Object[] formatArgs = new Object[1];
                    ShopUiState shopState = (ShopUiState) value;
                    int defaultZero = MainActivity.DEFAULT_ZERO;
                    TextView balanceText = ((HomeScreenBinding) activity.getBinding()).shopBalance;
                    int diamondBalance = shopState.diamondBalance;
                    boolean processing = shopState.processing;
                    formatArgs[0] = diamondBalance;
                    // The balance is shown twice: formatted into the shop header string, and as a
                    // bare number in the diamond counter.
                    balanceText.setText(activity.getString(R.string.app_shop_balance, formatArgs));
                    ((HomeScreenBinding) activity.getBinding()).diamondCount.setText(String.valueOf(shopState.diamondBalance));
                    ShopTab selectedTab = shopState.selectedTab;
                    Pair[] tabs = new Pair[2];
                    ShopTab dressTab = ShopTab.DRESS;
                    tech.ixtabex.component.widgets.basic.TextView dressTabView = ((HomeScreenBinding) activity.getBinding()).shopTabDress;
                    tabs[0] = new Pair(dressTab, dressTabView);
                    ShopTab diamondTab = ShopTab.DIAMOND;
                    tech.ixtabex.component.widgets.basic.TextView diamondTabView = ((HomeScreenBinding) activity.getBinding()).shopTabDiamond;
                    tabs[1] = new Pair(diamondTab, diamondTabView);
                    // Both the DRESS and DIAMOND tabs are restyled on every emission, so exactly
                    // the one equal to selectedTab looks selected.
                    for (Pair pair : ArraysKt.asList(tabs)) {
                        ShopTab tab = (ShopTab) pair.getFirst();
                        tech.ixtabex.component.widgets.basic.TextView tabView = (tech.ixtabex.component.widgets.basic.TextView) pair.getSecond();
                        int selected;
                        if (tab == selectedTab) {
                            selected = 1;
                        } else {
                            selected = 0;
                        }
                        int backgroundRes;
                        if (selected != 0) {
                            // The selected background depends on the tab's ordinal position: 0
                            // uses the plain selected shape, 1 the middle shape and 2 the end
                            // shape. Any other ordinal throws NoWhenBranchMatchedException.
                            int ordinal = tab.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    backgroundRes = R.drawable.bg_shop_tab_selected_end;
                                } else {
                                    backgroundRes = R.drawable.bg_shop_tab_selected_middle;
                                }
                            } else {
                                backgroundRes = R.drawable.bg_shop_tab_selected;
                            }
                        } else {
                            // Unselected tabs use the start shape for ordinal 0, the plain normal
                            // shape for 1 and the end shape for 2, again throwing on any other
                            // ordinal.
                            int ordinal = tab.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    backgroundRes = R.drawable.bg_shop_tab_normal_end;
                                } else {
                                    backgroundRes = R.drawable.bg_shop_tab_normal;
                                }
                            } else {
                                backgroundRes = R.drawable.bg_shop_tab_normal_start;
                            }
                        }
                        // Color and typeface follow the same selected or normal rule as the dress
                        // tabs.
                        tabView.setBackgroundResource(backgroundRes);
                        tabView.setTextColor(activity.getColor(selected != 0 ? R.color.color_brand_dress_text_primary
                                : R.color.color_brand_dress_text_secondary));
                        Typeface typeface = Typeface.DEFAULT_BOLD;
                        if (selected == 0) {
                            typeface = null;
                        }
                        if (typeface == null) {
                            typeface = Typeface.DEFAULT;
                        }
                        tabView.setTypeface(typeface);
                    }
                    // Each of the five dress categories is restyled; only the one equal to
                    // selectedDressCategory gets the selected background, color and bold face.
                    DressCategory selectedDressCategory = shopState.selectedDressCategory;
                    Pair[] categories = new Pair[5];
                    DressCategory suit = DressCategory.SUIT;
                    tech.ixtabex.component.widgets.basic.TextView suitView = ((HomeScreenBinding) activity.getBinding()).shopCategorySuit;
                    categories[0] = new Pair(suit, suitView);
                    DressCategory skin = DressCategory.SKIN;
                    tech.ixtabex.component.widgets.basic.TextView skinView = ((HomeScreenBinding) activity.getBinding()).shopCategorySkin;
                    categories[1] = new Pair(skin, skinView);
                    DressCategory clothes = DressCategory.CLOTHES;
                    tech.ixtabex.component.widgets.basic.TextView clothesView = ((HomeScreenBinding) activity.getBinding()).shopCategoryClothes;
                    categories[2] = new Pair(clothes, clothesView);
                    DressCategory accessory = DressCategory.ACCESSORY;
                    tech.ixtabex.component.widgets.basic.TextView accessoryView = ((HomeScreenBinding) activity.getBinding()).shopCategoryAccessory;
                    categories[3] = new Pair(accessory, accessoryView);
                    DressCategory furniture = DressCategory.FURNITURE;
                    tech.ixtabex.component.widgets.basic.TextView furnitureView = ((HomeScreenBinding) activity.getBinding()).shopCategoryFurniture;
                    categories[4] = new Pair(furniture, furnitureView);
                    for (Pair pair : ArraysKt.asList(categories)) {
                        DressCategory category = (DressCategory) pair.getFirst();
                        tech.ixtabex.component.widgets.basic.TextView categoryView = (tech.ixtabex.component.widgets.basic.TextView) pair.getSecond();
                        int selected;
                        if (category == selectedDressCategory) {
                            selected = 1;
                        } else {
                            selected = 0;
                        }
                        categoryView.setBackgroundResource(selected != 0 ? R.drawable.bg_shop_category_selected
                                : R.drawable.bg_shop_category_normal);
                        categoryView.setTextColor(activity.getColor(selected != 0 ? R.color.color_brand_dress_text_primary
                                : R.color.color_brand_dress_text_secondary));
                        Typeface typeface = Typeface.DEFAULT_BOLD;
                        if (selected == 0) {
                            typeface = null;
                        }
                        if (typeface == null) {
                            typeface = Typeface.DEFAULT;
                        }
                        categoryView.setTypeface(typeface);
                    }
                    // flag: 1 while the diamond (recharge) tab is selected
                    if (selectedTab != ShopTab.DIAMOND) {
                        flag = 0;
                    }
                    // The category scroller appears only for the DRESS tab, independent of flag.
                    View categoriesScroll = ((HomeScreenBinding) activity.getBinding()).shopDressCategoriesScroll;
                    categoriesScroll.setVisibility(selectedTab == ShopTab.DRESS ? 0 : 8);
                    View productList = ((HomeScreenBinding) activity.getBinding()).shopProductList;
                    // Off the diamond tab, either the product list or the empty view shows,
                    // depending on whether visibleProducts() is empty; on the diamond tab only the
                    // recharge list shows.
                    productList.setVisibility(flag == 0 && !shopState.visibleProducts().isEmpty() ? 0 : 8);
                    View rechargeList = ((HomeScreenBinding) activity.getBinding()).shopRechargeList;
                    rechargeList.setVisibility(flag != 0 ? 0 : 8);
                    View shopEmpty = ((HomeScreenBinding) activity.getBinding()).shopEmpty;
                    shopEmpty.setVisibility(flag == 0 && shopState.visibleProducts().isEmpty() ? 0 : gone);
                    ProductListAdapter productAdapter = activity.shopProductAdapter;
                    List products = shopState.visibleProducts();
                    productAdapter.products = products;
                    // The product adapter gets the visible products and is disabled while a
                    // purchase is processing; its full rebind happens even while the list is
                    // hidden.
                    productAdapter.disabled = processing;
                    productAdapter.notifyDataSetChanged();
                    // The recharge adapter is refreshed on every emission with the packs, the
                    // processing flag, the daily reward and its claiming state, including while
                    // the diamond tab is hidden.
                    ShopRechargeAdapter rechargeAdapter = activity.rechargeAdapter;
                    List packs = shopState.rechargePacks;
                    DailyDiamondReward dailyReward = shopState.dailyDiamondReward;
                    boolean claimingDailyDiamond = shopState.claimingDailyDiamond;
                    rechargeAdapter.packs = packs;
                    rechargeAdapter.busy = processing;
                    rechargeAdapter.dailyReward = dailyReward;
                    rechargeAdapter.rewardClaiming = claimingDailyDiamond;
                    rechargeAdapter.notifyDataSetChanged();
                    return unit;
                }
            // Kind 9, and any other unmatched kind, binds the VIP page; the value must be a
            // VipUiState.
            default:
                {
                    VipUiState vipState = (VipUiState) value;
                    int defaultZero = MainActivity.DEFAULT_ZERO;
                    VipStatus status = vipState.status;
                    int isVip;
                    // isVip is 0 when the status is null, so a missing status looks like a
                    // non-member.
                    if (status != null && status.vip) {
                        isVip = 1;
                    } else {
                        isVip = 0;
                    }
                    boolean canceling = vipState.canceling;
                    boolean signing = vipState.signing;
                    boolean processing = vipState.processing;
                    String selectedPlanId = vipState.selectedPlanId;
                    int showPlans;
                    // The plan picker is hidden only for a member who also has a VIP subscription;
                    // a member without one still sees plans so they can subscribe.
                    if (status != null && status.vip && vipState.hasVipSubscription()) {
                        showPlans = 0;
                    } else {
                        showPlans = 1;
                    }
                    ((HomeScreenBinding) activity.getBinding()).vipTitle
                            .setText(activity.getString(isVip != 0 ? R.string.app_vip_badge : R.string.app_vip_title));
                    ((HomeScreenBinding) activity.getBinding()).vipAction
                            .setText(activity.getString(isVip != 0 ? R.string.app_vip_action_renew : R.string.app_vip_action_open));
                    ((HomeScreenBinding) activity.getBinding()).vipAction.setAlpha(!processing && !signing ? 1.0F : 0.55F);
                    // The plan title, plans, auto-renew row and action button share one visibility
                    // rule, so they appear and disappear together.
                    View planTitleView = ((HomeScreenBinding) activity.getBinding()).vipPlanTitle;
                    planTitleView.setVisibility(showPlans != 0 ? 0 : 8);
                    View plansView = ((HomeScreenBinding) activity.getBinding()).vipPlans;
                    plansView.setVisibility(showPlans != 0 ? 0 : 8);
                    View autoRenewRow = ((HomeScreenBinding) activity.getBinding()).vipAutoRenewRow;
                    autoRenewRow.setVisibility(showPlans != 0 ? 0 : 8);
                    View actionView = ((HomeScreenBinding) activity.getBinding()).vipAction;
                    actionView.setVisibility(showPlans != 0 ? 0 : 8);
                    // A null membership presentation hides the card and skips filling its texts,
                    // so the card keeps whatever it showed before while hidden.
                    VipMembershipPresentation membership = DiaryVipMapper.toVipMembership(vipState);
                    View membershipCard = ((HomeScreenBinding) activity.getBinding()).vipMembershipCard;
                    membershipCard.setVisibility(membership != null ? 0 : 8);
                    if (membership != null) {
                        LocalDate expiresOn = membership.expiresOn;
                        // When the plan id has no title resource, planTitle stays null and the
                        // card falls back to the generic active-membership string.
                        Number titleRes = PlanTitleResolver.titleResOf(membership.planId);
                        if (titleRes != null) {
                            planTitle = activity.getString(titleRes.intValue());
                        }
                        TextView membershipPlan = ((HomeScreenBinding) activity.getBinding()).vipMembershipPlan;
                        String string;
                        // The expiry line passes year, month, day and remaining days as four
                        // separate integer arguments, so the format string must use them in that
                        // order.
                        if (planTitle == null || (string = activity.getString(R.string.app_vip_membership_plan_format, planTitle)) == null) {
                            string = activity.getString(R.string.app_vip_membership_active);
                        }
                        membershipPlan.setText(string);
                        ((HomeScreenBinding) activity.getBinding()).vipMembershipExpiry
                                .setText(activity.getString(R.string.app_vip_membership_expiry_format,
                                Integer.valueOf(expiresOn.getYear()), Integer.valueOf(expiresOn.getMonthValue()),
                                Integer.valueOf(expiresOn.getDayOfMonth()), Integer.valueOf(membership.remainingDays)));
                    }
                    View autoRenewControl = ((HomeScreenBinding) activity.getBinding()).vipAutoRenewControl;
                    // The auto-renew control appears only with a membership, a VIP status and an
                    // existing subscription. The switch mirrors the subscription and is locked
                    // while any cancel, payment or signing step runs.
                    autoRenewControl.setVisibility(membership != null && status != null && status.vip && vipState.hasVipSubscription() ? 0 : 8);
                    ((HomeScreenBinding) activity.getBinding()).vipAutoRenewSwitch.setChecked(vipState.hasVipSubscription());
                    ((HomeScreenBinding) activity.getBinding()).vipAutoRenewSwitch.setEnabled(!canceling && !processing && !signing);
                    ((HomeScreenBinding) activity.getBinding()).vipAutoRenewControl.setAlpha(canceling ? 0.55F : 1.0F);
                    ((HomeScreenBinding) activity.getBinding()).vipAutoRenewCheckbox
                            .setChecked(vipState.autoRenewChecked || vipState.hasVipSubscription());
                    ((HomeScreenBinding) activity.getBinding()).vipAutoRenewRow.setAlpha(1.0F);
                    // Index the plans by id.
                    Iterable plans = vipState.plans;
                    // The map is sized for the plan count, with 10 assumed when plans isn't a
                    // Collection, and never below 16. A duplicated plan id keeps the later plan.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(plans, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                    for (Object plan : plans) {
                        map.put(((VipPlan) plan).id, plan);
                    }
                    // The three plans are looked up by fixed ids; a missing id passes null to
                    // bindVipPlan for that slot.
                    VipPlan monthPlan = (VipPlan) map.get("vip_month");
                    LinearLayout monthLayout = ((HomeScreenBinding) activity.getBinding()).vipPlanMonth;
                    tech.ixtabex.component.widgets.basic.TextView monthPrice = ((HomeScreenBinding) activity.getBinding()).vipPlanMonthPrice;
                    tech.ixtabex.component.widgets.basic.TextView monthUnit = ((HomeScreenBinding) activity.getBinding()).vipPlanMonthUnit;
                    // areEqual compares the ids null-safely, so a null selectedPlanId marks no
                    // plan as selected.
                    activity.bindVipPlan(monthPlan, monthLayout, monthPrice, monthUnit, Intrinsics.areEqual(selectedPlanId, "vip_month"));
                    VipPlan quarterPlan = (VipPlan) map.get("vip_quarter");
                    LinearLayout quarterLayout = ((HomeScreenBinding) activity.getBinding()).vipPlanQuarter;
                    tech.ixtabex.component.widgets.basic.TextView quarterPrice = ((HomeScreenBinding) activity.getBinding()).vipPlanQuarterPrice;
                    tech.ixtabex.component.widgets.basic.TextView quarterUnit = ((HomeScreenBinding) activity.getBinding()).vipPlanQuarterUnit;
                    activity.bindVipPlan(quarterPlan, quarterLayout, quarterPrice, quarterUnit, Intrinsics.areEqual(selectedPlanId, "vip_quarter"));
                    VipPlan yearPlan = (VipPlan) map.get("vip_year");
                    LinearLayout yearLayout = ((HomeScreenBinding) activity.getBinding()).vipPlanYear;
                    tech.ixtabex.component.widgets.basic.TextView yearPrice = ((HomeScreenBinding) activity.getBinding()).vipPlanYearPrice;
                    tech.ixtabex.component.widgets.basic.TextView yearUnit = ((HomeScreenBinding) activity.getBinding()).vipPlanYearUnit;
                    activity.bindVipPlan(yearPlan, yearLayout, yearPrice, yearUnit, Intrinsics.areEqual(selectedPlanId, "vip_year"));
                    // flag: 1 while the first-subscription gift is still unclaimed
                    if (status == null || status.firstSubscriptionGiftClaimed) {
                        // flag is cleared when there is no status or the gift is already claimed.
                        // That choice switches the premium feature text between its gift and
                        // claimed versions, both formatted with the same two integers, and toggles
                        // the gift image.
                        flag = 0;
                    }
                    ((HomeScreenBinding) activity.getBinding()).vipNormalFeatures.setText(activity.getString(R.string.app_vip_normal_features));
                    ((HomeScreenBinding) activity.getBinding()).vipPremiumFeatures
                            .setText(activity.getString(flag != 0 ? R.string.app_vip_premium_features_with_gift
                            : R.string.app_vip_premium_features_claimed, Integer.valueOf(300), Integer.valueOf(10)));
                    View giftImage = ((HomeScreenBinding) activity.getBinding()).vipPajamasGiftImage;
                    giftImage.setVisibility(flag != 0 ? 0 : 8);
                    ((HomeScreenBinding) activity.getBinding()).vipOrderList.removeAllViews();
                    View orderList = ((HomeScreenBinding) activity.getBinding()).vipOrderList;
                    // The order list is emptied and hidden on every VIP emission, so nothing this
                    // branch binds ever leaves it visible.
                    orderList.setVisibility(8);
                    return unit;
                }
        }
    }
}
