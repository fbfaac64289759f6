/*
 * Handles clicks for MyProfileFragment, with kind choosing the action. The actions open the
 * username editor, the avatar dialog, the VIP page, a ProfileFlowCoroutine, the login dialog, a
 * language picker built entirely in code, and by default the settings activity. The language
 * picker derives every dimension from the screen's shorter side, builds one radio row per
 * AppLanguage entry, and hands the layout to the dialog before showing it.
 */
package app.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.avatar.AvatarDialog;
import app.carpet.AppLanguage;
import app.carpet.UserSessionStore;
import app.dialog.DialogActionListener;
import app.dialog.EditUsernameDialog;
import app.dialog.LoginDialogFragment;
import app.repository.UserAvatarSelection;
import app.repository.UserInfo;
import com.bumptech.glide.c_2;
import com.ixtabex.carpet.ui.SettingsActivity;
import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.yimengai.bulu.R;

import aa.o_2;
import e0.m_2;
import h.e_2;
import h.f_2;
import x8.d_2;

import java.util.Iterator;

public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final MyProfileFragment fragment;

    /**
     * Any kind above 5 or below 0 falls through to the default branch and opens settings.
     */
    public ProfileClickListener(MyProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                MyProfileFragment this$0 = this.fragment;
                // The username dialog gets the repository and a PolicyLinkAction of kind 0 on this
                // fragment as its callback, and is shown under its own dialogTag.
                EditUsernameDialog editUsernameDialog = new EditUsernameDialog(androidx.lifecycle.s0_2.f(this$0.x()).b, this$0.getProfileViewModel().repository, new PolicyLinkAction(this$0, 0));
                editUsernameDialog.f0(this$0.t(), editUsernameDialog.dialogTag);
                return;
            }
            case 1: {
                MyProfileFragment this$02 = this.fragment;
                // Both flows' current values are read at click time. A null user info makes the
                // click do nothing.
                UserInfo value = (UserInfo) this$02.getProfileViewModel().userInfo.a.getValue();
                if (value != null) {
                    new AvatarDialog(value, (UserAvatarSelection) this$02.getProfileViewModel().avatarSelection.a.getValue(), this$02.getProfileViewModel().repository, new CallbackDispatcher(1, this$02)).f0(this$02.t(), "change_avatar");
                    return;
                }
                return;
            }
            case 2: {
                v1.t_2 this_navigateSafelyTo = this.fragment;
                Object result;
                // Any Throwable from navigation is caught and kept as the result, so a failing
                // navigate call becomes a toast instead of a crash.
                try {
                    android.support.v4.media.session.b_2.e(this_navigateSafelyTo).b(R.id.vip_fragment, null);
                    result = w8.w_2.a;
                } catch (Throwable e1) {
                    result = com.bumptech.glide.f_2.j(e1);
                }
                // Navigation failed: tell the user the page is unavailable.
                if (w8.j.a(result) != null) {
                    hc.e_2 toastMessage = new hc.e_2(this_navigateSafelyTo.v(R.string.app_common_page_unavailable));
                    // The toaster initialisation check runs only on this failure path, so its
                    // IllegalStateException can only appear after a failed navigation. An empty or
                    // null message, or a null handler, shows nothing.
                    if (com.bumptech.glide.f_2.a == null) {
                        throw new IllegalStateException("Toaster has not been initialized");
                    }
                    CharSequence charSequence = toastMessage.a;
                    if (charSequence != null && charSequence.length() != 0) {
                        hc.f_2 toastHandler = com.bumptech.glide.f_2.b;
                        if (toastHandler != null) {
                            k6.j.n(toastHandler, hc.f_2.b, toastHandler, toastMessage);
                        }
                    }
                }
                return;
            }
            case 3: {
                MyProfileFragment this$03 = this.fragment;
                // Passes a ProfileFlowCoroutine of kind 0 for this fragment to da.z_2.s.
                da.z_2.s(androidx.lifecycle.s0_2.f(this$03.x()), null, new ProfileFlowCoroutine(this$03, null, 0), 3);
                return;
            }
            case 4: {
                MyProfileFragment this$04 = this.fragment;
                // The login dialog gets three callbacks, PolicyLinkAction kinds 1, 2 and 3 on the
                // same fragment. Their order must match the dialog constructor's parameter order.
                LoginDialogFragment loginDialogFragment = new LoginDialogFragment(androidx.lifecycle.s0_2.f(this$04.x()).b, this$04.getProfileViewModel().repository, new PolicyLinkAction(this$04, 1), new PolicyLinkAction(this$04, 2), new PolicyLinkAction(this$04, 3));
                loginDialogFragment.f0(this$04.t(), loginDialogFragment.dialogTag);
                return;
            }
            case 5: {
                MyProfileFragment myProfileFragment = this.fragment;
                d_2 d_2Var = AppLanguage.ENTRIES;
                // The current language is read once, so the checked row reflects the setting at
                // click time. It is compared by identity with each AppLanguage entry.
                AppLanguage currentLanguage = UserSessionStore.appLanguageState;
                DisplayMetrics displayMetrics = myProfileFragment.u().getDisplayMetrics();
                float f = displayMetrics.density;
                // Density is floored at 0.1, so the pixel-to-dp divisions below never divide by
                // zero or blow up.
                if (f < 0.1f) {
                    f = 0.1f;
                }
                // Screen size in dp. For example, 2560x1600 px at density 2 gives fMax 1280 and
                // fMin 800.
                float fMax = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / f;
                float fMin = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / f;
                // Scale factor relative to a 1600dp short side, clamped to a sane range.
                float fD = c_2.d(fMin / 1600.0f, 0.86f, 1.18f);
                // The dialog width in dp is 36% of the long side, passed with bounds 720 and 980.
                // With the example above, that is 460.8 before the bounds, and fD starts from
                // 800/1600 = 0.5. Every size below is a base dp value times fD.
                float fD2 = c_2.d(fMax * 0.36f, 720.0f, 980.0f);
                float f3 = 46.0f * fD;
                float f4 = 38.0f * fD;
                float f5 = 28.0f * fD;
                float f6 = 31.0f * fD;
                // All spacing is converted to pixels here. The bottom padding and the corner
                // radius both come from 28*fD. The stroke width is kept at least 1 px, so the
                // border cannot vanish at small scale factors.
                int iDpToPx = myProfileFragment.dpToPx(fD2);
                int iDpToPx2 = myProfileFragment.dpToPx(f3);
                int iDpToPx3 = myProfileFragment.dpToPx(f4);
                int iDpToPx4 = myProfileFragment.dpToPx(f5);
                int iDpToPx5 = myProfileFragment.dpToPx(f5);
                int iMax = Math.max(1, myProfileFragment.dpToPx(1.0f * fD));
                int iDpToPx6 = myProfileFragment.dpToPx(26.0f * fD);
                float f7 = 18.0f * fD;
                // LanguageDialogSpec takes twenty positional values. The text sizes f6, 27*fD and
                // 24*fD stay in sp, and the rest are pixels. Their order must match the
                // constructor, since many share a type and some share a value.
                LanguageDialogSpec languageDialogSpec = new LanguageDialogSpec(iDpToPx, iDpToPx2, iDpToPx3, iDpToPx4, iDpToPx5, iMax, f6, iDpToPx6, myProfileFragment.dpToPx(80.0f * fD), myProfileFragment.dpToPx(22.0f * fD), myProfileFragment.dpToPx(f7), myProfileFragment.dpToPx(8.0f * fD), myProfileFragment.dpToPx(f3), 27.0f * fD, myProfileFragment.dpToPx(f7), myProfileFragment.dpToPx(60.0f * fD), myProfileFragment.dpToPx(160.0f * fD), myProfileFragment.dpToPx(f5), 24.0f * fD, myProfileFragment.dpToPx(f7));
                f_2 f_2VarE = new o_2(myProfileFragment.Y()).e();
                LinearLayout linearLayout = new LinearLayout(myProfileFragment.Y());
                // The root is vertical (orientation 1): the title first, then one row per
                // language, then the cancel text.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(iDpToPx2, iDpToPx3, iDpToPx2, iDpToPx4);
                linearLayout.setBackground(MyProfileFragment.createRoundedBackground("#FFFDF9", iDpToPx5, "#F0D8C8", iMax));
                TextView textView = new TextView(myProfileFragment.Y());
                textView.setText(myProfileFragment.v(R.string.app_settings_item_language));
                textView.setTextColor(Color.parseColor("#5C3D2E"));
                textView.setTextSize(f6);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setIncludeFontPadding(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.bottomMargin = iDpToPx6;
                linearLayout.addView(textView, layoutParams);
                // Rows follow the iteration order of AppLanguage.ENTRIES. Only the entry equal to
                // currentLanguage gets the tinted rounded background and a checked radio.
                Iterator iterator = d_2Var.iterator();
                while (true) {
                    m_2 entriesIterator = (m_2) iterator;
                    if (!entriesIterator.hasNext()) {
                        break;
                    }
                    AppLanguage language = (AppLanguage) entriesIterator.next();
                    boolean zIsSelected = language == currentLanguage;
                    LinearLayout linearLayout2 = new LinearLayout(myProfileFragment.Y());
                    // Gravity 16 centres the radio and the label vertically in a horizontal row.
                    // The radio is made non-clickable, so a tap anywhere on the row reaches the
                    // row's DialogClickListener, which gets the dialog, its language and the
                    // fragment.
                    linearLayout2.setGravity(16);
                    linearLayout2.setOrientation(0);
                    linearLayout2.setPadding(languageDialogSpec.rowHorizontalPaddingPx, 0, languageDialogSpec.rowHorizontalPaddingPx, 0);
                    linearLayout2.setBackground(zIsSelected ? MyProfileFragment.createRoundedBackground("#FFF4EC", languageDialogSpec.rowCornerRadiusPx, null, 0) : null);
                    linearLayout2.setClickable(true);
                    linearLayout2.setFocusable(true);
                    RadioButton radioButton = new RadioButton(myProfileFragment.Y());
                    radioButton.setChecked(zIsSelected);
                    radioButton.setClickable(false);
                    // Order matters in this state list because the first matching set wins, so the
                    // checked colour comes before the empty catch-all set.
                    radioButton.setButtonTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{Color.parseColor("#D4956A"), Color.parseColor("#8F8178")}));
                    linearLayout2.addView(radioButton, new LinearLayout.LayoutParams(languageDialogSpec.radioSizePx, languageDialogSpec.radioSizePx));
                    TextView textView2 = new TextView(myProfileFragment.Y());
                    textView2.setText(myProfileFragment.v(language.displayNameRes));
                    textView2.setTextColor(Color.parseColor("#5C3D2E"));
                    textView2.setTextSize(languageDialogSpec.optionTextSp);
                    textView2.setTypeface(Typeface.DEFAULT_BOLD);
                    textView2.setIncludeFontPadding(false);
                    textView2.setMaxLines(1);
                    textView2.setEllipsize(TextUtils.TruncateAt.END);
                    // Zero width with weight 1 lets the label take the space left after the radio.
                    // Long names stay on one line and end with an ellipsis.
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2);
                    layoutParams2.weight = 1.0f;
                    layoutParams2.setMarginStart(languageDialogSpec.optionStartMarginPx);
                    linearLayout2.addView(textView2, layoutParams2);
                    linearLayout2.setOnClickListener(new DialogClickListener(f_2VarE, language, myProfileFragment, 0));
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, languageDialogSpec.rowHeightPx);
                    layoutParams3.bottomMargin = languageDialogSpec.rowBottomMarginPx;
                    linearLayout2.setLayoutParams(layoutParams3);
                    linearLayout.addView(linearLayout2);
                }
                TextView textView3 = new TextView(myProfileFragment.Y());
                textView3.setText(myProfileFragment.v(R.string.app_dialog_button_cancel));
                textView3.setGravity(17);
                textView3.setTextColor(Color.parseColor("#D4956A"));
                textView3.setTextSize(languageDialogSpec.cancelTextSp);
                textView3.setTypeface(Typeface.DEFAULT_BOLD);
                textView3.setIncludeFontPadding(false);
                textView3.setMinWidth(languageDialogSpec.cancelMinWidthPx);
                textView3.setPadding(languageDialogSpec.cancelHorizontalPaddingPx, 0, languageDialogSpec.cancelHorizontalPaddingPx, 0);
                // The cancel text gets DialogActionListener of kind 6 with the dialog. Gravity
                // 8388613 is END, which places it at the trailing edge in both layout directions.
                textView3.setOnClickListener(new DialogActionListener(6, f_2VarE));
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, languageDialogSpec.cancelHeightPx);
                layoutParams4.gravity = 8388613;
                layoutParams4.topMargin = languageDialogSpec.cancelTopMarginPx;
                linearLayout.addView(textView3, layoutParams4);
                // The finished layout is written into the controller's f, and g_3 is set, before
                // show is called.
                e_2 controller = f_2VarE.g;
                controller.f = linearLayout;
                controller.g_3 = true;
                // The show listener is registered before show(), so DialogShowListener2 receives
                // the spec when the dialog first appears.
                f_2VarE.setOnShowListener(new DialogShowListener2(f_2VarE, languageDialogSpec));
                f_2VarE.show();
                return;
            }
            default: {
                v1.t_2 baseFragment = this.fragment;
                // The default opens SettingsActivity with an explicit Intent built from the
                // fragment's Y().
                baseFragment.startActivity(new Intent(baseFragment.Y(), SettingsActivity.class));
                return;
            }
        }
    }
}
