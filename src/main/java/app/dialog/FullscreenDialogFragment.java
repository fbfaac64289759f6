/*
 * Base class for full-screen dialogs that wrap a subclass's content view in a shared dialog frame
 * with a title bar, close and help buttons and a cancel/confirm button pair, then resize
 * everything for the current screen. onViewCreated binds the stub root, inflates the frame, styles
 * it in bindDialogContent, adds the result of createContentView to the frame's container and, for
 * non-Car profiles, walks the content tree to set sizes, margins and text sizes from the
 * DialogUiProfile that getScreenConfig derives from getWindowSize. All dp and sp values pass
 * through dpToPx and scaledFontSize, which use the DisplayScaler density. onStart and setupWindow
 * configure the dialog window, and setupWindow registers a global-layout listener that
 * removeLayoutListener and onDestroyView remove. requireBinding works only once onViewCreated has
 * stored dialogBinding.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import app.binding.RootLayoutBinding;
import app.player.binding.ConfirmDialogBinding;
import com.yimengai.bulu.R;
import ui.display.DisplayScaler;

public abstract class FullscreenDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Cleared to false by removeLayoutListener; nothing in this class sets it to true.
     */
    public boolean layoutPending;
    /**
     * The inflated dialog frame. It is null until onViewCreated assigns it, and requireBinding
     * throws until then.
     */
    public ConfirmDialogBinding dialogBinding;
    /**
     * Holds the root of the dialog frame binding, not the view returned by createContentView.
     * onDestroyView resets its animation state and then clears it.
     */
    public View contentView;
    /**
     * Listener that setupWindow registers on the activity decor view's tree observer. It is kept
     * with layoutTarget so removeLayoutListener can unregister it from the same observer.
     */
    public KeyboardLayoutListener layoutListener;
    public View layoutTarget;
    /**
     * Simple class name of the concrete subclass, so each subclass gets its own value.
     */
    public final String tag;
    /** The same tag under the name the shell's dialog launchers read. */
    public final String dialogTag = getClass().getSimpleName();
    /**
     * One shared instance, which lets schedulePostLayout and onDestroyView cancel earlier posts
     * with removeCallbacks.
     */
    public final DeferredAction postLayoutRunnable;

    public FullscreenDialogFragment() {
        // DialogFragment inflates this stub layout in its own onCreateView, and onViewCreated then
        // binds it as a RootLayoutBinding.
        super(R.layout.dialog_stub_fullscreen);
        tag = getClass().getSimpleName();
        postLayoutRunnable = new DeferredAction(0, this);
    }

    /**
     * Hides the soft keyboard through the compat insets controller. It does nothing when there is
     * no dialog yet or the dialog has no window.
     */
    public final void setupWindowInsets() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        androidx.core.view.WindowInsetsControllerCompat keyboardController = new androidx.core.view.WindowInsetsControllerCompat(window, decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the insets controller that matches the running API level
        keyboardController.hide(androidx.core.view.WindowInsetsCompat.Type.ime());
    }

    /**
     * Subclasses can override this to return WrapContent, which makes onViewCreated drop the
     * container's weight so it shrinks to its content.
     */
    public WidthMode getWidthMode() {
        return WidthMode.FillRemaining;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // When the DisplayScaler profile density differs from the activity's real density by more
        // than 0.01, it is reapplied to the activity before any sizes are computed. For example, a
        // profile density of 2.0 on a 2.75 display triggers it.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            DisplayScaler displayScaler = DisplayScaler.INSTANCE;
            float densityScale = DisplayScaler.profileFor(displayScaler, activity).density;
            float density = activity.getResources().getDisplayMetrics().density;
            if (Math.abs(density - densityScale) > 0.01f) {
                displayScaler.applyToActivity(activity);
            }
        }
        int bindingVersion = RootLayoutBinding.bindingVersion;
        RootLayoutBinding rootBinding = (RootLayoutBinding) androidx.databinding.DataBindingUtil.bind(view);
        LayoutInflater inflater = getLayoutInflater();
        int none = ConfirmDialogBinding.NONE;
        // Inflated with no parent and without attaching, so it can be sized and filled before it
        // is added to rootLayout.
        ConfirmDialogBinding binding = (ConfirmDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_dialog_fragment_layout, null, false);
        // Must be stored before the first requireBinding call below, or that call throws.
        this.dialogBinding = binding;
        // The title area's size comes from the width and height hooks, so subclasses control the
        // dialog's footprint there.
        binding.titleArea.setLayoutParams(new RelativeLayout.LayoutParams(getLayoutWidth(), getLayoutHeight()));
        requireBinding().titleArea.setOnClickListener(new ClickDispatcher(this, 0));
        // Styles the frame before the content is added; applyTextSizes below relies on titleText
        // already being styled, because it skips that view.
        bindDialogContent(requireBinding());
        View container = requireBinding().container;
        if (getWidthMode() == WidthMode.WrapContent) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                params.height = -2;
                params.weight = 0.0f;
                container.setLayoutParams(layoutParams);
            }
        }
        // The subclass builds its content only after the frame exists, and every sizing pass below
        // applies to the whole subtree it returns.
        View contentView = createContentView();
        requireBinding().container.addView(contentView);
        DialogUiProfile profile = getScreenConfig();
        // The Car profile is all zeros, so the tree passes are skipped for it and the layout keeps
        // its XML sizes.
        if (profile.sizeClass != DialogSizeClass.Car) {
            applyTextLayout(contentView, profile);
            applyTextSizes(contentView, profile);
        }
        // Hook for subclasses, called after sizing so overrides can adjust the final values.
        onContentViewCreated(contentView, profile);
        rootBinding.rootLayout.addView(requireBinding().getRoot());
        // The frame root, not the created content view, is what onDestroyView later resets.
        this.contentView = requireBinding().getRoot();
        rootBinding.rootLayout.setOnClickListener(new ClickDispatcher(this, 1));
        // The first of several post-layout schedules; onStart and onConfigurationChanged schedule
        // again.
        schedulePostLayout();
    }

    public void onContentViewCreated(View contentView, DialogUiProfile profile) {
    }

    /**
     * Recursively applies the profile's dimensions to the whole view tree, matching views by
     * resource entry name and a few by class. Every size helper ignores values of 0 or less, so a
     * zero in the profile leaves that view's XML size unchanged.
     */
    public final void applyTextLayout(View viewItem, DialogUiProfile profile) {
        int sectionGapDp = profile.sectionGapDp;
        int primaryButtonHeightDp = profile.primaryButtonHeightDp;
        int formGapDp = profile.formGapDp;
        int contentSidePaddingDp = profile.contentSidePaddingDp;
        String idName = null;
        // Views without an id are not looked up by name, but they still get the class-based rules
        // and the recursion below.
        if (viewItem.getId() != -1) {
            Object entryName;
            try {
                // getResourceEntryName throws for ids that are not in the resources, such as
                // generated ids. The failure is wrapped as a kotlin Result and becomes a null
                // name, so the walk continues instead of crashing.
                entryName = viewItem.getResources().getResourceEntryName(viewItem.getId());
            } catch (Throwable throwable) {
                entryName = kotlin.ResultKt.createFailure(throwable);
            }
            if (entryName instanceof kotlin.Result.Failure) {
                entryName = null;
            }
            idName = (String) entryName;
        }
        // Known views are sized by their resource entry name
        if (idName != null) {
            switch (idName) {
                case "text_username": {
                    TextView textView = viewItem instanceof TextView ? (TextView) viewItem : null;
                    if (textView != null) {
                        textView.setMaxWidth(dpToPx(profile.userUsernameMaxWidthDp));
                    }
                    break;
                }
                case "text_input_cellphone":
                case "text_input_username":
                case "text_input_verification_code": {
                    setHeightDp(viewItem, profile.inputHeightDp);
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    // The input wrappers are searched for their inner EditText, which gets the
                    // single-line style and padding.
                    applyEditTextStyle(viewItem, profile);
                    int endIconSizeDp = profile.inputEndIconSizeDp;
                    if (endIconSizeDp > 0) {
                        // Posted rather than run now, so it runs after the current layout pass has
                        // created the input's child views.
                        viewItem.post(new DispatchTask(this, viewItem, endIconSizeDp, 0));
                    }
                    // Only the verification-code field gets the form gap on top; the phone and
                    // username fields keep their XML top margins.
                    if (idName.equals("text_input_verification_code")) {
                        setTopMarginDp(viewItem, formGapDp);
                    }
                    break;
                }
                case "button_retrieve_code": {
                    int widthDp = profile.smsCodeButtonWidthDp;
                    if (widthDp > 0) {
                        ViewGroup.LayoutParams layoutParams = viewItem.getLayoutParams();
                        layoutParams.width = dpToPx(widthDp);
                        viewItem.setLayoutParams(layoutParams);
                    }
                    break;
                }
                case "divider_retrieve_code":
                    setHeightDp(viewItem, profile.dividerHeightDp);
                    break;
                case "load_failed_text":
                case "text_register_duration":
                case "text_feedback_notice":
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    break;
                case "text_input_feedback":
                    setHeightDp(viewItem, profile.feedbackInputHeightDp);
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    setTopMarginDp(viewItem, formGapDp);
                    break;
                case "button_login_register":
                    setHeightDp(viewItem, primaryButtonHeightDp);
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    setTopMarginDp(viewItem, formGapDp);
                    break;
                case "container_uapp":
                    viewItem.setMinimumHeight(dpToPx(profile.agreementMinHeightDp));
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    setTopMarginDp(viewItem, sectionGapDp);
                    break;
                case "checkbox_uapp":
                    setSquareSizeDp(viewItem, profile.checkboxSizeDp);
                    break;
                case "button_logout": {
                    setHeightDp(viewItem, primaryButtonHeightDp);
                    int logoutWidthDp = profile.userLogoutWidthDp;
                    if (logoutWidthDp > 0) {
                        ViewGroup.LayoutParams layoutParams2 = viewItem.getLayoutParams();
                        layoutParams2.width = dpToPx(logoutWidthDp);
                        viewItem.setLayoutParams(layoutParams2);
                    }
                    setTopMarginDp(viewItem, sectionGapDp);
                    break;
                }
                case "button_edit_username":
                    setSquareSizeDp(viewItem, profile.userEditIconSizeDp);
                    break;
                case "image_qrcode":
                    setSquareSizeDp(viewItem, profile.qrCodeSizeDp);
                    break;
                case "chip_group_flow":
                    setHorizontalMarginDp(viewItem, contentSidePaddingDp);
                    break;
                case "image_user_avatar":
                    setSquareSizeDp(viewItem, profile.userAvatarSizeDp);
                    break;
                default:
                    break;
            }
        }
        // Matched by simple class name, so only views whose class is named exactly
        // CircularProgressIndicator are sized, and subclasses with other names are not.
        if (viewItem.getClass().getSimpleName().equals("CircularProgressIndicator")) {
            setSquareSizeDp(viewItem, profile.qrProgressSizeDp);
        }
        // Every Space in the tree gets the same bottom-spacer height, wherever it sits.
        if (viewItem instanceof Space) {
            setHeightDp(viewItem, profile.bottomSpacerDp);
        }
        // Recurses after the view's own rules, so a container is resized before its children.
        if (viewItem instanceof ViewGroup) {
            int childCount = ((ViewGroup) viewItem).getChildCount();
            for (int index = 0; index < childCount; index++) {
                applyTextLayout(((ViewGroup) viewItem).getChildAt(index), profile);
            }
        }
    }

    /**
     * Recursively sets text sizes by widget type. Button is checked before EditText and before
     * plain TextView because both are TextView subclasses.
     */
    public final void applyTextSizes(View view, DialogUiProfile dialogUiProfile) {
        float textSizeSp;
        TextView textView;
        // titleText is skipped because bindDialogContent already gives it its own title size and
        // line height.
        if (view instanceof TextView && view != requireBinding().titleText) {
            textView = (TextView) view;
            if (textView instanceof Button) {
                textSizeSp = dialogUiProfile.buttonTextSp;
            } else if (textView instanceof EditText) {
                textSizeSp = dialogUiProfile.inputTextSp;
            } else {
                textSizeSp = dialogUiProfile.bodyTextSp;
            }
            // scaledFontSize already folds in density and font scale, so the value is passed with
            // a pixel unit. For example, 20sp at density 2 and font scale 1 gives 40.
            textView.setTextSize(0, scaledFontSize(textSizeSp));
            // Only plain body text loses font padding and gets extra line spacing of
            // bodyLineSpacingDp with a multiplier of 1; buttons and inputs keep their own metrics.
            if (!(view instanceof EditText) && !(view instanceof Button)) {
                textView.setIncludeFontPadding(false);
                textView.setLineSpacing((float) dpToPx(dialogUiProfile.bodyLineSpacingDp), 1.0f);
            }
        }
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int index = 0; index < childCount; index++) {
                applyTextSizes(((ViewGroup) view).getChildAt(index), dialogUiProfile);
            }
        }
    }

    /**
     * Finds EditTexts in a subtree and makes them single-line with horizontal padding only. It
     * stops at the first EditText on each branch and does not recurse into it.
     */
    public final void applyEditTextStyle(View view, DialogUiProfile dialogUiProfile) {
        int paddingPx = dpToPx(dialogUiProfile.inputHorizontalPaddingDp);
        // The minimum heights are cleared so the fixed height from setHeightDp decides the input's
        // size.
        if (view instanceof EditText) {
            ((EditText) view).setMinHeight(0);
            ((EditText) view).setMinimumHeight(0);
            ((EditText) view).setMaxLines(1);
            ((EditText) view).setSingleLine(true);
            ((EditText) view).setGravity(8388627);
            ((EditText) view).setIncludeFontPadding(false);
            ((EditText) view).setPaddingRelative(paddingPx, 0, paddingPx, 0);
        } else if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int index = 0; index < childCount; index++) {
                applyEditTextStyle(((ViewGroup) view).getChildAt(index), dialogUiProfile);
            }
        }
    }

    /**
     * Sets a square size and equal padding on an icon view, so the drawable fits inside the square
     * with the padding removed. For example, a 32dp size with 8dp padding leaves 16dp for the
     * icon. A size of 0 or less leaves the view unchanged, and a negative padding becomes 0.
     */
    public final void applyIconSizeAndPadding(View view, int sizeDp, int paddingDp) {
        if (sizeDp <= 0) {
            return;
        }
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        if (paddingDp < 0) {
            paddingDp = 0;
        }
        int paddingPx = dpToPx(paddingDp);
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        // CENTER_INSIDE scales the drawable down without cropping when the padded area is smaller
        // than the drawable.
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = dpToPx(sizeDp);
        layoutParams.height = dpToPx(sizeDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Like applyIconSizeAndPadding with zero padding, but without changing the scale type. The
     * view must already have layout params.
     */
    public final void setSquareSizeDp(View view, int sizeDp) {
        if (sizeDp <= 0) {
            return;
        }
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        view.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = dpToPx(sizeDp);
        layoutParams.height = dpToPx(sizeDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Replaces only the height; the view must already have layout params.
     */
    public final void setHeightDp(View view, int heightDp) {
        if (heightDp <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dpToPx(heightDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when the margin is 0 or less or when the params carry no margins, such as a
     * null value or a plain ViewGroup.LayoutParams. Start and end margins are used, so they follow
     * layout direction.
     */
    public final void setHorizontalMarginDp(View view, int marginDp) {
        ViewGroup.LayoutParams layoutParams;
        if (marginDp <= 0 || !((layoutParams = view.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int marginPx = dpToPx(marginDp);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(marginPx);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(marginPx);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same guards as setHorizontalMarginDp; only the top margin changes.
     */
    public final void setTopMarginDp(View view, int marginDp) {
        ViewGroup.LayoutParams layoutParams;
        if (marginDp <= 0 || !((layoutParams = view.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = dpToPx(marginDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The default is true for every subclass except FeedbackDialog. onCreateView and setupWindow
     * both read it.
     */
    public boolean canCancelOnTouchOutside() {
        return !(this instanceof FeedbackDialog);
    }

    /**
     * Cancels pending runs of postLayoutRunnable, then posts it three times: at once, after 80 ms
     * and after 240 ms, so it runs again as layout settles. Removing first keeps repeated calls
     * from piling up. A second call within 80 ms leaves only the second call's three posts.
     */
    public final void schedulePostLayout() {
        ConfirmDialogBinding confirmDialogBinding = this.dialogBinding;
        // Before onViewCreated there is no title area to post on, so nothing is scheduled.
        if (confirmDialogBinding == null) {
            return;
        }
        View view = confirmDialogBinding.titleArea;
        DeferredAction deferredAction = this.postLayoutRunnable;

        view.removeCallbacks(deferredAction);
        view.post(deferredAction);
        view.postDelayed(deferredAction, 80L);
        view.postDelayed(deferredAction, 240L);
    }

    /**
     * Undoes what setupWindow registers. It calls requireBinding, so it throws if the frame has
     * not been inflated.
     */
    public final void removeLayoutListener() {
        // Stops any running animation and clears the title area's vertical offset, so a removed
        // listener cannot leave it shifted.
        requireBinding().titleArea.animate().cancel();
        requireBinding().titleArea.setTranslationY(0.0f);
        KeyboardLayoutListener layoutListener = this.layoutListener;
        View layoutTarget = this.layoutTarget;
        if (layoutListener != null && layoutTarget != null) {
            ViewTreeObserver viewTreeObserver = layoutTarget.getViewTreeObserver();
            // A dead observer throws on removal, so removal is attempted only while it is alive.
            // The fields are cleared either way.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            }
        }
        this.layoutListener = null;
        this.layoutTarget = null;
        this.layoutPending = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set in onCreate, before DialogFragment builds its dialog.
        setStyle(STYLE_NORMAL, R.style.DialogTheme_Fade);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // DialogFragment creates the dialog before asking for its view, so the window can be set
        // up here. requestWindowFeature must run before the dialog receives content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.requestWindowFeature(1);
            dialog.setCanceledOnTouchOutside(canCancelOnTouchOutside());
            // Only UappPrivacyDialogFragment is made non-cancelable; touch-outside cancel is set
            // separately from canCancelOnTouchOutside.
            dialog.setCancelable(!(this instanceof UappPrivacyDialogFragment));
        }
        return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pending post-layout runs are cancelled first so none fire against a destroyed view.
        ConfirmDialogBinding confirmDialogBinding = this.dialogBinding;
        if (confirmDialogBinding != null) {
            confirmDialogBinding.titleArea.removeCallbacks(this.postLayoutRunnable);
        }
        removeLayoutListener();
        // Resets every transform on the frame root and puts its pivot at its center, so no
        // translation or scale remains.
        View view = this.contentView;
        if (view != null) {
            view.animate().cancel();
            view.clearAnimation();
            view.setTranslationY(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setPivotX(view.getWidth() / 2.0f);
            view.setPivotY(view.getHeight() / 2.0f);
        }
        // Cleared before super so the destroyed view is no longer referenced from this fragment.
        this.contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.5f);
                window.setGravity(17);
                window.setLayout(-1, -1);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With decor fitting turned off, the dialog content lays out across the whole
                // window instead of inside the system-bar insets.
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(32);
            }
        }
        // Posts the post-layout runs again now that the window size may have changed.
        schedulePostLayout();
    }

    /**
     * Resizes the dialog window to the activity's height and installs a KeyboardLayoutListener on
     * the activity decor view. It must run after onViewCreated, because it calls requireBinding.
     * The touch-outside choice is read before any window work, and the listener is removed first,
     * so repeated calls leave a single registration.
     */
    public static void setupWindow(FullscreenDialogFragment fragment, kotlin.jvm.functions.Function0 producer, int mask) {
        boolean cancelOnTouchOutside = fragment.canCancelOnTouchOutside();
        // Bit 2 of the mask leaves the window flags untouched
        int applyWindowFlags = (mask & 2) != 0 ? 0 : 1;
        fragment.removeLayoutListener();
        Dialog dialog = fragment.getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        Window activityWindow = activity != null ? activity.getWindow() : null;
        View view = activityWindow != null ? activityWindow.getDecorView() : null;
        // The decor height is 0 before the activity has been laid out; in that case the display
        // metrics height is used.
        int decorHeight = view != null ? view.getHeight() : 0;
        int windowHeight = decorHeight > 0 ? decorHeight : fragment.getResources().getDisplayMetrics().heightPixels;
        fragment.requireBinding().titleArea.animate().cancel();
        fragment.requireBinding().titleArea.setTranslationY(0.0f);
        if (applyWindowFlags != 0) {
            window.addFlags(768);
            // On API 30 and above, the window's fit-insets types are cleared so insets do not
            // shrink it.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.setFitInsetsTypes(0);
                window.setAttributes(attributes);
            }
        }
        window.setLayout(-1, windowHeight);
        window.setSoftInputMode(48);
        // Clipping is turned off on the dialog root and on the title area's parent, so children
        // drawn outside their bounds, such as a translated title area, are not cut off.
        ViewGroup dialogRoot = (ViewGroup) window.getDecorView().findViewById(R.id.dialog_root);
        if (dialogRoot != null) {
            dialogRoot.setClipChildren(false);
        }
        if (dialogRoot != null) {
            dialogRoot.setClipToPadding(false);
        }
        ViewParent parent = fragment.requireBinding().titleArea.getParent();
        ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup2 != null) {
            viewGroup2.setClipChildren(false);
            viewGroup2.setClipToPadding(false);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            Window activityWindow2 = activity2.getWindow();
            if (activityWindow2 != null) {
                View view2 = activityWindow2.getDecorView();
                if (view2 != null) {
                    // layoutTarget is stored with the listener so removeLayoutListener unregisters
                    // from this same view's observer.
                    fragment.layoutTarget = view2;
                    fragment.layoutListener = new KeyboardLayoutListener(producer, view2, windowHeight, window, fragment);
                    view2.getViewTreeObserver().addOnGlobalLayoutListener(fragment.layoutListener);
                    if (dialogRoot != null) {
                        // The root click handler is installed only when the activity decor view
                        // exists, so it is set together with the listener.
                        dialogRoot.setOnClickListener(new DialogClickListener(fragment, cancelOnTouchOutside));
                    }
                }
            }
        }
    }

    /**
     * Styles the shared frame: title bar padding and height, the close and help buttons, title
     * text and the two buttons. Non-Car profiles then overwrite many of these values with profile
     * sizes. It also stores the binding, so it can be called with a binding that onViewCreated has
     * not yet assigned.
     */
    public void bindDialogContent(ConfirmDialogBinding confirmDialogBinding) {
        this.dialogBinding = confirmDialogBinding;

        LinearLayout linearLayout = confirmDialogBinding.buttonBar;

        Context context = linearLayout.getContext();
        Resources resources;
        Integer numValueOf;
        // If no resources can be reached, the existing left and right padding is kept instead of
        // the dimension.
        if (context != null && (resources = context.getResources()) != null) {
            numValueOf = resources.getDimensionPixelSize(R.dimen.dialog_title_padding_horizontal);
        } else {
            numValueOf = null;
        }

        linearLayout.setPadding(numValueOf != null ?
        numValueOf.intValue() : linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), numValueOf != null ? numValueOf.intValue() : linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        linearLayout.setGravity(16);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The bar height is raised to at least 128dp but never lowered; the non-Car branch below
        // replaces it with titleHeightDp.
        layoutParams.height = Math.max(layoutParams.height, dpToPx(128));
        linearLayout.setLayoutParams(layoutParams);

        tech.ixtabex.component.widgets.basic.ImageButton imageButton = confirmDialogBinding.closeButton;
        imageButton.setVisibility(0);
        imageButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_common_close));
        imageButton.setColorFilter(requireContext().getColor(R.color.color_icon_icon_secondary));
        imageButton.setOnClickListener(new ClickDispatcher(this, 2));

        // The help button is hidden and disabled but still present, so applyIconSizeAndPadding
        // still sizes it for non-Car profiles.
        View helpButton = confirmDialogBinding.helpButton;
        helpButton.setVisibility(4);
        helpButton.setEnabled(false);

        tech.ixtabex.component.widgets.basic.TextView textView = confirmDialogBinding.titleText;
        textView.setTextAppearance(R.style.TextAppearance_DeviceDefault_Title_1);
        float titleSizePx = requireContext().getResources().getDimension(R.dimen.title_medium_1_size);
        textView.setTextSize(0, titleSizePx);
        textView.setLineHeight(requireContext().getResources().getDimensionPixelSize(R.dimen.title_medium_1_lineheight));
        textView.setTypeface(requireContext().getResources().getFont(R.font.inter_bold));
        textView.setIncludeFontPadding(false);

        // Converts the title size in pixels back to sp to set the upper autosize bound, with a
        // floor of 24. For example, 72px at a scaled density of 2 gives 36, so the range is 24 to
        // 36.
        int titleSizeSp = kotlin.math.MathKt.roundToInt(titleSizePx / getResources().getDisplayMetrics().scaledDensity);
        textView.setAutoSizeTextTypeUniformWithConfiguration(24, titleSizeSp < 24 ? 24 : titleSizeSp, 1, 2);

        tech.ixtabex.component.widgets.basic.Button button = confirmDialogBinding.cancelButton;
        button.setCornerRadius(requireContext().getResources().getDimensionPixelSize(R.dimen.cornerradius_radius_5));
        button.setBackgroundResource(R.drawable.bg_button_primary_5_radius);

        tech.ixtabex.component.widgets.basic.Button button2 = confirmDialogBinding.confirmButton;
        button2.setCornerRadius(requireContext().getResources().getDimensionPixelSize(R.dimen.cornerradius_radius_5));
        button2.setBackgroundResource(R.drawable.bg_button_secondary_5_radius);

        DialogUiProfile dialogUiProfileScreenConfig = getScreenConfig();
        DialogSizeClass dialogSizeClass = dialogUiProfileScreenConfig.sizeClass;
        float buttonTextSp = dialogUiProfileScreenConfig.buttonTextSp;
        int buttonHeightDp = dialogUiProfileScreenConfig.buttonHeightDp;
        int titleIconPaddingDp = dialogUiProfileScreenConfig.titleIconPaddingDp;
        int titleIconSizeDp = dialogUiProfileScreenConfig.titleIconSizeDp;
        int rootPaddingVerticalDp = dialogUiProfileScreenConfig.rootPaddingVerticalDp;
        int sidePaddingDp = dialogUiProfileScreenConfig.sidePaddingDp;

        // For Car profiles the XML and theme values set above are kept; every other profile gets
        // the sizing below.
        if (dialogSizeClass != DialogSizeClass.Car) {
            View titleArea = confirmDialogBinding.titleArea;
            titleArea.setPadding(titleArea.getPaddingLeft(), dpToPx(rootPaddingVerticalDp), titleArea.getPaddingRight(), dpToPx(rootPaddingVerticalDp));
            ViewGroup.LayoutParams layoutParams2 = linearLayout.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = layoutParams2 instanceof LinearLayout.LayoutParams ?
            (LinearLayout.LayoutParams) layoutParams2 : null;

            if (layoutParams3 != null) {
                layoutParams3.height = dpToPx(dialogUiProfileScreenConfig.titleHeightDp);
                layoutParams3.bottomMargin = dpToPx(dialogUiProfileScreenConfig.titleBottomMarginDp);
                linearLayout.setLayoutParams(layoutParams3);
            }
            linearLayout.setPadding(dpToPx(sidePaddingDp), 0, dpToPx(sidePaddingDp), 0);
            applyIconSizeAndPadding(imageButton, titleIconSizeDp, titleIconPaddingDp);
            applyIconSizeAndPadding(helpButton, titleIconSizeDp, titleIconPaddingDp);
            // Autosizing is turned off so the fixed profile title size is not overridden.
            textView.setAutoSizeTextTypeWithDefaults(0);
            textView.setTextSize(0, scaledFontSize(dialogUiProfileScreenConfig.titleTextSp));
            textView.setLineHeight(kotlin.math.MathKt.roundToInt(scaledFontSize(dialogUiProfileScreenConfig.titleLineHeightSp)));
            // The side padding goes on the buttons' parent row, so both buttons are inset
            // together.
            ViewParent parent = button.getParent();
            ViewGroup buttonRow = parent instanceof ViewGroup ?
            (ViewGroup) parent : null;
            if (buttonRow != null) {
                buttonRow.setPadding(dpToPx(sidePaddingDp), 0, dpToPx(sidePaddingDp), 0);
            }
            setHeightDp(button, buttonHeightDp);
            setHeightDp(button2, buttonHeightDp);
            button.setTextSize(0, scaledFontSize(buttonTextSp));
            button2.setTextSize(0, scaledFontSize(buttonTextSp));
            button.setMaxLines(1);
            button2.setMaxLines(1);
            button.setIncludeFontPadding(false);
            button2.setIncludeFontPadding(false);

            // Only the confirm button gets a start margin, which creates the gap between it and
            // the cancel button.
            ViewGroup.LayoutParams layoutParams4 = button2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams4 instanceof ViewGroup.MarginLayoutParams ?
            (ViewGroup.MarginLayoutParams) layoutParams4 : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(dpToPx(dialogUiProfileScreenConfig.buttonGapDp));
                button2.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Subclasses return the body view; onViewCreated adds it to the frame's container and sizes
     * it.
     */
    public abstract View createContentView();

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reschedules the post-layout runs so the layout is updated for the new configuration.
        getWindowSize();
        schedulePostLayout();
    }

    /**
     * Returns the window size in pixels, always positive, together with a landscape flag. It tries
     * the API 30 window metrics, then the laid-out or measured activity decor size, then the
     * display metrics.
     */
    public final DialogViewport getWindowSize() {
        DialogViewport dialogViewport2 = null;
        if (Build.VERSION.SDK_INT >= 30) {
            Activity activity2 = getActivity();
            WindowManager windowManager = activity2 != null ? activity2.getWindowManager() : null;
            if (windowManager != null) {
                Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                int width = bounds.width();
                // The API 30 path is used only when both sides are positive, so the clamps to 1
                // never change those values.
                if (width > 0) {
                    int height = bounds.height();
                    if (height > 0) {
                        dialogViewport2 = new DialogViewport(width < 1 ? 1 : width, height < 1 ? 1 : height, width >= height);
                    }
                }
            }
        }
        if (dialogViewport2 != null) {
            return dialogViewport2;
        }
        // Falls back to the activity's decor view, then to the display metrics
        DialogViewport dialogViewport = null;
        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            int width = decorView.getWidth();
            // Before layout the width is 0, so the measured size is tried instead.
            if (width <= 0) {
                width = decorView.getMeasuredWidth();
            }
            int height = decorView.getHeight();
            if (height <= 0) {
                height = decorView.getMeasuredHeight();
            }
            if (width > 0 && height > 0) {
                dialogViewport = new DialogViewport(width, height, width >= height);
            }
        }
        if (dialogViewport == null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            // Display metrics are clamped to at least 1 so the later divisions and ratios are
            // defined.
            if (widthPixels < 1) {
                widthPixels = 1;
            }
            int heightPixels = displayMetrics.heightPixels;
            if (heightPixels < 1) {
                heightPixels = 1;
            }
            int orientation = getResources().getConfiguration().orientation;
            // The result is true when width is at least height, or when the orientation equals 2
            // and does not equal 1.
            boolean isLandscape = (orientation != 1 && (orientation == 2 || widthPixels >= heightPixels))
                    || widthPixels >= heightPixels;
            dialogViewport = new DialogViewport(widthPixels, heightPixels, isLandscape);
        }
        return dialogViewport;
    }

    /**
     * Chooses a profile from the smallest-width dp and the aspect ratio. The positional arguments
     * go directly to the DialogUiProfile constructor, so their order must match it.
     */
    public final DialogUiProfile getScreenConfig() {
        DialogViewport windowSize = getWindowSize();
        int height = windowSize.height;
        int width = windowSize.width;
        float densityScale = DisplayScaler.densityScale;
        float density;
        // The density comes from DisplayScaler.densityScale when that is positive, then
        // densityDpi/160, then the metrics density.
        if (densityScale > 0.0f) {
            density = densityScale;
        } else {
            float dpiDensity = getResources().getConfiguration().densityDpi / 160.0f;
            if (dpiDensity > 0.0f) {
                density = dpiDensity;
            } else {
                density = getResources().getDisplayMetrics().density;
            }
        }
        // For example, 1080x2400 at density 2.75 gives 1080/2.75, about 393dp, which is the Phone
        // profile.
        float smallestWidthDp = Math.min(width, height) / (density < 0.1f ? 0.1f : density);
        float longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float aspect = longSide / (shortSide < 1 ? 1 : shortSide);

        // Wide, low-density landscape screens are treated as car displays
        boolean car = windowSize.isLandscape && aspect >= 1.7f && density <= 1.6f && Math.min(width, height) >= 700;
        boolean phone = !car && smallestWidthDp < 600.0f;
        boolean pad = !car && smallestWidthDp < 900.0f;

        if (phone) {
            return new DialogUiProfile(
                    DialogSizeClass.Phone, 28, 52, 8, 64, 8, 32, 28.0f,
                      34, 24.0f, 2,
                    64, 26.0f, 20,
                    32, 118, 28.0f, 48, 40, 26, 42, 56, 98, 58, 38, 32, 230, 176, 260, 92,
                    150, 40, 340, 420
            );
        }

        if (pad) {
            return new DialogUiProfile(
                    DialogSizeClass.Pad, 36, 68, 16, 72, 10, 40, 30.0f, 38, 22.0f, 3,
                    68, 24.0f, 24, 44, 78, 22.0f, 32, 28, 22, 30, 36, 68, 46, 32, 36, 236, 210, 300, 110,
                    180, 44, 380, 520
            );
        }

        // Car screens and any screen of 900dp smallest width or more reach this all-zero profile.
        // The zeros make every dp helper skip its change.
        return new DialogUiProfile(DialogSizeClass.Car, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0.0f,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * The width rule is chosen by the ordinal of the profile's size class; the third ordinal gets
     * a fixed 960dp. Any other ordinal throws.
     */
    public int getLayoutWidth() {
        DialogViewport windowSize = this.getWindowSize();
        DialogUiProfile dialogUiProfile = this.getScreenConfig();
        switch (dialogUiProfile.sizeClass.ordinal()) {
            case 0:
                return this.calculateDialogWidth(windowSize, 0.5F, 1440, 1050, 96);
            case 1:
                return this.calculateDialogWidth(windowSize, 0.48F, 1520, 1120, 48);
            case 2:
                return dpToPx(960);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Throws from any call made before onViewCreated or bindDialogContent has stored the binding,
     * or made after it has been cleared.
     */
    public final ConfirmDialogBinding requireBinding() {
        ConfirmDialogBinding confirmDialogBinding = this.dialogBinding;
        if (confirmDialogBinding != null) {
            return confirmDialogBinding;
        }
        throw new IllegalStateException("_dialogBinding has not been initialized");
    }

    /**
     * Uses the DisplayScaler profile density with a floor of 0.1 and rounds the result. For
     * example, 16dp at density 2.0 gives 32px. Before attach, when there is no activity,
     * requireContext throws.
     */
    public final int dpToPx(int dp) {
        float value = dp;
        DisplayScaler displayScaler = DisplayScaler.INSTANCE;
        Context context = getActivity();
        float densityScale = DisplayScaler.profileFor(displayScaler, context == null ? requireContext() : context).density;
        return kotlin.math.MathKt.roundToInt((densityScale < 0.1f ? 0.1f : densityScale) * value);
    }

    /**
     * Multiplies sp by the profile density, then by DisplayScaler.fontScale clamped to 0.85
     * through 1.3. For example, 20sp at density 2 with a font scale of 1.5 gives 20 × 2 × 1.3 =
     * 52.
     */
    public final float scaledFontSize(float sizeSp) {
        DisplayScaler displayScaler = DisplayScaler.INSTANCE;
        Context context = getActivity();
        float densityScale = DisplayScaler.profileFor(displayScaler, context == null ? requireContext() : context).density;
        float densityScaledSp = (densityScale < 0.1f ? 0.1f : densityScale) * sizeSp;
        return kotlin.ranges.RangesKt.coerceIn(DisplayScaler.fontScale, 0.85f, 1.3f) * densityScaledSp;
    }

    /**
     * Returns the viewport width times the ratio, clamped between a floor and a cap. The third
     * argument is compared as given, without dpToPx, while the fourth and the margin are
     * converted. For example, width 2400 at density 2.75 with 0.5, 1440, 1050 and 96 gives a
     * horizontal limit of 2400 − 528 = 1872 and a cap of 1440. The floor becomes min(2888, 1440) =
     * 1440, so the result is 1440.
     */
    public final int calculateDialogWidth(DialogViewport viewport, float targetShortSideRatio, int targetDialogWidthDp, int targetDialogWidthDp2, int horizontalSafeMarginDp) {
        int marginPx = dpToPx(horizontalSafeMarginDp);
        int horizontalMaxWidth = viewport.width - (marginPx * 2);
        if (horizontalMaxWidth < 1) {
            horizontalMaxWidth = 1;
        }
        int maxWidth = Math.min(targetDialogWidthDp, horizontalMaxWidth);
        // Both bounds are kept at least 1, so coerceIn below always gets a valid range.
        if (maxWidth < 1) {
            maxWidth = 1;
        }
        int minWidth = Math.min(dpToPx(targetDialogWidthDp2), maxWidth);
        return kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((float) viewport.width * targetShortSideRatio), minWidth, maxWidth);
    }

    /**
     * Sets raw pixel sizes without dp conversion on every image view in a subtree. ImageButton is
     * an ImageView, so both go through the same branch. Views that are neither images nor groups
     * are left unchanged.
     */
    public static void setSquareSize(View view, int width) {

        if (view instanceof ImageButton || (view instanceof ImageView)) {
            ImageView iconView = (ImageView) view;
            iconView.setMinimumWidth(0);
            iconView.setMinimumHeight(0);
            view.setPadding(0, 0, 0, 0);

            ImageView imageView = view instanceof ImageView ? (ImageView) view : null;

            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            iconView.setLayoutParams(layoutParams);
        } else if (view instanceof ViewGroup) {

            // Recursion covers only groups that are not image views, so every image view at any
            // depth is reached.
            int childCount = ((ViewGroup) view).getChildCount();
            for (int index = 0; index < childCount; index++) {
                setSquareSize(((ViewGroup) view).getChildAt(index), width);
            }
        }
    }
}
