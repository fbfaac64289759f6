/*
 * Shows a consent dialog in one of two variants chosen by an argument flag: the user agreement and
 * privacy text, or the room privacy text. createContentView inflates the scrolling body, links the
 * emphasised phrases and sizes the text by the screen profile. bindDialogContent fills in the
 * title and both buttons and wires them to DialogClickListener, which either posts a fragment
 * result or calls the listener fields. The frame size comes from getLayoutWidth and
 * getLayoutHeight through clampDialogSize, and the dialog ignores outside taps.
 */
package app.dialog;

import android.os.BaseBundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.binding.ScrollTextBaseBinding;
import app.player.binding.ConfirmDialogBinding;
import com.yimengai.bulu.R;
import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.TextView;

public final class UappPrivacyDialogFragment extends FullscreenDialogFragment {
    private static final String ARG_ROOM_PRIVACY = "arg_room_privacy";
    public ScrollTextBaseBinding binding;
    /**
     * The four listeners default to link actions and, for deny, to ProviderFactory kind 0, which
     * exits the process. The four-argument constructor replaces them.
     */
    public kotlin.jvm.functions.Function0 primaryListener = new AgreementLinkAction(this, 0);
    public kotlin.jvm.functions.Function0 denyListener = new ProviderFactory(0);
    public kotlin.jvm.functions.Function0 uappLinkListener = new AgreementLinkAction(this, 1);
    public kotlin.jvm.functions.Function0 privacyLinkListener = new AgreementLinkAction(this, 2);

    public UappPrivacyDialogFragment() {
    }

    /** The room privacy consent: confirming posts the room_privacy_result, denying only closes. */
    public static UappPrivacyDialogFragment forRoomPrivacy() {
        // The flag travels in the argument bundle, so it survives the fragment being recreated,
        // unlike the listener fields.
        UappPrivacyDialogFragment dialog = new UappPrivacyDialogFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putBoolean(ARG_ROOM_PRIVACY, true);
        dialog.setArguments(arguments);
        return dialog;
    }

    public static UappTextProfile profileFor(DialogUiProfile dialogUiProfile) {
        // Car screens get all-zero button metrics; every other size class gets 96dp buttons with a
        // 48dp gap and 48dp side padding. bindDialogContent applies these only when not on a car
        // screen.
        if (dialogUiProfile.sizeClass == DialogSizeClass.Car) {
            return new UappTextProfile(0, 0, 0);
        }
        return new UappTextProfile(96, 48, 48);
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final boolean canCancelOnTouchOutside() {
        // Outside taps never close it, so the user must pick one of the buttons.
        return false;
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final void onContentViewCreated(View view, DialogUiProfile dialogUiProfile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "contentView");
        ScrollTextBaseBinding scrollTextBaseBinding = this.binding;
        // Re-applies the text sizing once the profile is known. It is skipped if the view was
        // already destroyed and the binding cleared.
        if (scrollTextBaseBinding != null) {
            applyProfile(scrollTextBaseBinding, dialogUiProfile);
        }
    }

    public final void applyProfile(ScrollTextBaseBinding scrollTextBaseBinding, DialogUiProfile dialogUiProfile) {
        profileFor(dialogUiProfile);
        // 36sp body text and 8dp extra line spacing, matching the fixed values UappTextProfile
        // reports.
        scrollTextBaseBinding.textView.setTextSize(2, 36.0f);
        scrollTextBaseBinding.textView.setLineSpacing(dpToPx(8), 1.0f);
        scrollTextBaseBinding.getRoot().setPadding(0, 0, 0, dpToPx(24));
        View scrollView = scrollTextBaseBinding.scrollView;
        // E.g. a sidePaddingDp of 32 becomes 48 on both sides, while 64 stays 64; top padding is 0
        // and bottom padding 16dp.
        int sidePadding = dialogUiProfile.sidePaddingDp;
        // side padding is at least 48dp
        scrollView.setPadding(dpToPx(sidePadding < 48 ? 48 : sidePadding), 0, dpToPx(sidePadding < 48 ? 48 : sidePadding), dpToPx(16));
    }

    /**
     * Returns fraction of screenSize, clamped between minDp in pixels and the smaller of maxSize
     * (already in pixels) and the screen less 24dp per side. Lower is capped at upper and upper is
     * at least 1, so coerceIn never gets an empty range. Example, where 24dp is 48px and 520dp is
     * 1040px: screen 1080, fraction 0.72 and max 820 give upper min(820, 984) = 820 and lower
     * min(1040, 820) = 820. round(777.6) = 778 is then raised to 820.
     */
    public final int clampDialogSize(float fraction, int screenSize, int maxSize, int minDp) {
        int minPx = dpToPx(minDp);
        int available = screenSize - dpToPx(24) * 2;
        int upper = 1;
        int iMin = Math.min(maxSize, available < 1 ? 1 : available);
        if (iMin >= 1) {
            upper = iMin;
        }
        int lower = Math.min(minPx, upper);
        return kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(screenSize * fraction), lower, upper);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Drops the binding before the view goes, so onContentViewCreated skips a dead view.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void bindDialogContent(ConfirmDialogBinding confirmDialogBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmDialogBinding, "binding");
        Button textView = confirmDialogBinding.confirmButton;
        Button textView2 = confirmDialogBinding.cancelButton;
        super.bindDialogContent(confirmDialogBinding);
        BaseBundle bundle = this.getArguments();
        // Missing arguments mean the user-agreement variant.
        boolean z6 = bundle != null && bundle.getBoolean(ARG_ROOM_PRIVACY, false);
        View closeButton = confirmDialogBinding.closeButton;
        // The close button stays in the layout but is invisible and disabled, so the dialog can
        // only end through the two buttons.
        closeButton.setVisibility(4);
        closeButton.setEnabled(false);
        TextView textView3 = confirmDialogBinding.titleText;
        textView3.setTextSource(new tech.ixtabex.component.widgets.text.ResourceText(z6 ? R.string.app_main_dialog_room_privacy_title : R.string.app_main_dialog_uapp_title));
        textView2.setVisibility(0);
        textView.setVisibility(0);
        // The cancel-slot button carries the confirm text and the confirm-slot button the deny
        // text. The listeners at the end follow the same swap: kind 0 on the former and kind 1 on
        // the latter.
        textView2.setTextSource(new tech.ixtabex.component.widgets.text.ResourceText(z6 ? R.string.app_main_dialog_room_privacy_button_confirm : R.string.app_main_dialog_uapp_button_confirm));
        textView.setTextSource(new tech.ixtabex.component.widgets.text.ResourceText(z6 ? R.string.app_main_dialog_room_privacy_button_deny : R.string.app_main_dialog_uapp_button_deny));
        DialogUiProfile dialogUiProfile = getScreenConfig();
        UappTextProfile uappTextProfile = profileFor(dialogUiProfile);
        int buttonHeight = uappTextProfile.buttonHeightDp;
        int sidePadding = uappTextProfile.buttonSidePaddingDp;
        // Autosizing is turned off first, so the fixed 46sp size and 58sp line height are not
        // overridden.
        textView3.setAutoSizeTextTypeWithDefaults(0);
        textView3.setTextSize(2, 46.0f);
        // applyDimension with unit 2 converts 58 scaled pixels to pixels, rounded for
        // setLineHeight.
        textView3.setLineHeight(kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(2, 58.0f, getResources().getDisplayMetrics())));
        textView3.setIncludeFontPadding(false);
        textView2.setTextSize(2, 40.0f);
        textView.setTextSize(2, 40.0f);
        textView2.setIncludeFontPadding(false);
        textView.setIncludeFontPadding(false);
        // Car screens keep the layout's own button sizes, so the zero metrics from profileFor are
        // never applied there.
        if (dialogUiProfile.sizeClass != DialogSizeClass.Car) {
            ViewParent parent = textView2.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.setPadding(dpToPx(sidePadding), 0, dpToPx(sidePadding), 0);
            }
            int iDpToPx = dpToPx(buttonHeight);
            ViewGroup.LayoutParams layoutParams = textView2.getLayoutParams();
            // Layout params are reassigned only when the height actually changes, so repeated
            // binding does not request layout again.
            if (layoutParams != null && layoutParams.height != iDpToPx) {
                layoutParams.height = iDpToPx;
                textView2.setLayoutParams(layoutParams);
                textView2.setMinimumHeight(iDpToPx);
            }
            int iDpToPx2 = dpToPx(buttonHeight);
            ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
            if (layoutParams2 != null && layoutParams2.height != iDpToPx2) {
                layoutParams2.height = iDpToPx2;
                textView.setLayoutParams(layoutParams2);
                textView.setMinimumHeight(iDpToPx2);
            }
            ViewGroup.LayoutParams layoutParams3 = textView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
            if (marginLayoutParams != null) {
                // Only the deny-text button gets a start margin, set to buttonGapDp.
                marginLayoutParams.setMarginStart(dpToPx(uappTextProfile.buttonGapDp));
                textView.setLayoutParams(marginLayoutParams);
            }
        }
        textView2.setOnClickListener(new DialogClickListener(z6, this, 0));
        textView.setOnClickListener(new DialogClickListener(z6, this, 1));
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final View createContentView() {
        LayoutInflater layoutInflaterR = getLayoutInflater();
        int r = ScrollTextBaseBinding.DEFAULT_FLAGS;
        // Inflated without a parent; the returned root becomes the dialog's content view.
        ScrollTextBaseBinding scrollTextBaseBinding = (ScrollTextBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflaterR, R.layout.layout_dialog_uapp, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollTextBaseBinding, "inflate(...)");
        TextView textView = scrollTextBaseBinding.textView;
        this.binding = scrollTextBaseBinding;
        BaseBundle bundle = this.getArguments();
        boolean roomPrivacy = bundle != null && bundle.getBoolean(ARG_ROOM_PRIVACY, false);
        String string = requireContext().getString(roomPrivacy ? R.string.app_main_dialog_room_privacy_content : R.string.app_main_dialog_user_uapp_content);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = requireContext().getString(R.string.app_main_dialog_uapp_emphase_pp);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // LinkMovementMethod is needed for taps to reach the clickable spans, and accessible span
        // support exposes the links to accessibility services.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(textView);
        SpannableString spannableString = new SpannableString(string);
        // The room variant carries only the privacy policy link.
        if (!roomPrivacy) {
            String string3 = requireContext().getString(R.string.app_main_dialog_uapp_emphase_ua);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // Links only the first occurrence of the emphasised phrase. If the resource text lacks
            // it, no link is added and no error is raised.
            int uaIndex = kotlin.text.StringsKt.indexOf(string, string3, 0, false);
            if (uaIndex >= 0) {
                spannableString.setSpan(new ClickableLinkSpan(this, this.uappLinkListener), uaIndex, string3.length() + uaIndex, 17);
            }
        }
        int ppIndex = kotlin.text.StringsKt.indexOf(string, string2, 0, false);
        if (ppIndex >= 0) {
            spannableString.setSpan(new ClickableLinkSpan(this, this.privacyLinkListener), ppIndex, string2.length() + ppIndex, 17);
        }
        textView.setText(spannableString);
        applyProfile(scrollTextBaseBinding, getScreenConfig());
        View root = scrollTextBaseBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final WidthMode getWidthMode() {
        return WidthMode.FillRemaining;
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final int getLayoutHeight() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        if (widthPixels < 1) {
            widthPixels = 1;
        }
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        if (heightPixels < 1) {
            heightPixels = 1;
        }
        // Both metrics are floored at 1 before comparing, and a square screen counts as landscape.
        boolean landscape = widthPixels >= heightPixels;
        // Landscape takes 72% of the height capped at 820px and portrait 60% capped at 980px. Each
        // is raised to at least 520dp unless that exceeds the upper bound.
        return clampDialogSize(landscape ? 0.72f : 0.6f, heightPixels, landscape ? 820 : 980, 520);
    }

    @Override // app.dialog.FullscreenDialogFragment
    public final int getLayoutWidth() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        if (widthPixels < 1) {
            widthPixels = 1;
        }
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        boolean landscape = widthPixels >= (heightPixels < 1 ? 1 : heightPixels);
        // Width uses 58% capped at 1240px in landscape and 88% capped at 920px in portrait, with a
        // 360dp floor under the same cap.
        return clampDialogSize(landscape ? 0.58f : 0.88f, widthPixels, landscape ? 1240 : 920, 360);
    }

    public UappPrivacyDialogFragment(kotlin.jvm.functions.Function0 producer, kotlin.jvm.functions.Function0 producer2, kotlin.jvm.functions.Function0 producer3, kotlin.jvm.functions.Function0 producer4) {
        // Calls the no-arg constructor first so the field defaults are set, then overwrites all
        // four listeners.
        this();
        this.primaryListener = producer;
        this.denyListener = producer2;
        this.uappLinkListener = producer3;
        this.privacyLinkListener = producer4;
    }
}
