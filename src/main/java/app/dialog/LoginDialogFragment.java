package app.dialog;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yimengai.bulu.R;

import analytics.internal.Coroutines;
import app.binding.LoginDialogBinding;
import app.live2d.util.MiscUtils;
import app.network.dto.ServiceFactory;
import app.player.binding.ConfirmDialogBinding;
import app.repository.AccountRepository;
import app.repository.LoginAnalytics;
import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Login dialog with a phone number field, a verification-code field and an agreement line with two
 * clickable links. All flows it collects run in its own scope, which is handed to da.z_2.g when
 * the dialog is dismissed.
 */
public final class LoginDialogFragment extends InjectableFragmentBase {

  public final ia.c_2 scope;

  public final Coroutines phoneInputState;

  public final Coroutines codeInputState;

  public final ga.a1_2 phoneInput;

  public final ga.a1_2 codeInput;

  public final ga.a1_2 agreeChecked;

  public final ga.a1_2 loginMode;

  public final ga.a1_2 loading;

  public l9.a_2 onTermsClick;

  public l9.a_2 onPrivacyClick;

  public l9.a_2 onLoginSuccess;

  public l9.a_2 onDismissCallback;

  public AccountRepository accountRepository;

  public LoginAnalytics loginAnalytics;

  public LoginDialogBinding binding;

  public boolean agreementChecked;

  /**
   * These defaults apply when the fragment is recreated without arguments. The six-argument
   * constructor replaces the callbacks but keeps the scope and state built here.
   */
  public LoginDialogFragment() {
    this.onTermsClick = new LinkClickListener(this, 1);
    this.onPrivacyClick = new LinkClickListener(this, 2);
    this.onLoginSuccess = new ServiceFactory(13);
    this.onDismissCallback = new ServiceFactory(13);
    final ka.e_2 defaultDispatcher = da.j0_2.a;
    final ea.d_2 mainDispatcher = ia.n_2.a.e;
    final da.r1_2 job = da.z_2.c();
    mainDispatcher.getClass();
    this.scope = da.z_2.b(com.bumptech.glide.d_2.t(mainDispatcher, job));
    this.phoneInputState = MiscUtils.createFlowHolder(this.scope);
    this.codeInputState = MiscUtils.createFlowHolder(this.scope);
    this.phoneInput = ga.s0_2.c("");
    this.codeInput = ga.s0_2.c("");
    // The agreement starts out checked, and loading starts as false.
    this.agreeChecked = ga.s0_2.c(Boolean.TRUE);
    this.loginMode = ga.s0_2.c(CancelTag.INSTANCE);
    this.loading = ga.s0_2.c(Boolean.FALSE);
  }

  public LoginDialogFragment(b9.i coroutineContext, AccountRepository accountRepository, l9.a_2 onTermsClick, l9.a_2 onPrivacyClick, l9.a_2 onLoginSuccess) {
    this(coroutineContext, accountRepository, onTermsClick, onPrivacyClick, onLoginSuccess, new ServiceFactory(13));
  }

  /**
   * coroutineContext and accountRepository must be non-null. A fragment built with the no-argument
   * constructor has no repository, and createContentView then throws.
   */
  public LoginDialogFragment(b9.i coroutineContext, AccountRepository accountRepository, l9.a_2 onTermsClick, l9.a_2 onPrivacyClick, l9.a_2 onLoginSuccess, l9.a_2 onDismissCallback) {
    m9.j.e(coroutineContext, "coroutineContext");
    m9.j.e(accountRepository, "accountRepository");
    this();
    this.accountRepository = accountRepository;
    this.onTermsClick = onTermsClick;
    this.onPrivacyClick = onPrivacyClick;
    this.onLoginSuccess = onLoginSuccess;
    this.onDismissCallback = onDismissCallback;
  }

  /**
   * Returns true only for exactly six characters that are all digits, so an empty string is false.
   * Character.isDigit also accepts non-ASCII digits.
   */
  public static boolean isSixDigits(String str) {
    if (str.length() != 6) {
      return false;
    }
    for (int index = 0; index < str.length(); ++index) {
      if (!Character.isDigit(str.charAt(index))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Same rule as isSixDigits, for exactly eleven characters.
   */
  public static boolean isElevenDigits(String str) {
    if (str.length() != 11) {
      return false;
    }
    for (int index = 0; index < str.length(); ++index) {
      if (!Character.isDigit(str.charAt(index))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void R() {
    super.R();
    FullscreenDialogFragment.installKeyboardAvoidance(this, new LinkClickListener(this, 0), 3);
  }

  @Override
  public final void S() {
    super.S();
    applyWindowLayout();
  }

  @Override
  public final void onFrameBindingCreated(ConfirmDialogBinding binding) {
    m9.j.e(binding, "binding");
    super.onFrameBindingCreated(binding);
    // 4 is View.INVISIBLE, so the title still keeps its space. 8 is View.GONE, so both buttons
    // take no space at all.
    final int initialState = 4;
    binding.titleText.setVisibility(initialState);
    final int n2 = 8;
    binding.cancelButton.setVisibility(n2);
    binding.confirmButton.setVisibility(n2);
  }

  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    m9.j.e(dialogInterface, "dialog");
    super.onDismiss(dialogInterface);
    // The dismiss callback runs before the scope is handed off.
    this.onDismissCallback.a();
    final ia.c_2 scope = this.scope;
    da.z_2.g(scope);
  }

  @Override
  public final View createContentView() {
    final LayoutInflater inflater = this.r();
    final int bindingId = LoginDialogBinding.BINDING_ID;
    final LoginDialogBinding binding = (LoginDialogBinding) j1.d_2.a(inflater, R.layout.layout_dialog_login, null, false);
    m9.j.d(binding, "inflate(...)");
    final TextView uappText = binding.uappText;
    this.binding = binding;
    binding.o(this.x());
    final View root = binding.d;
    final DialogSizeClass sizeClass = this.getScreenConfig().sizeClass;
    final int layoutHeight;
    // Case 1 gets a match-parent height (-1) and every other size class wraps (-2). getWidthMode
    // switches on the same case.
    switch (LoginSwitchMap.$SwitchMap$app$dialog$DialogSizeClass[sizeClass.ordinal()]) {
      case 1:
        layoutHeight = -1;
        break;
      default:
        layoutHeight = -2;
        break;
    }
    root.setLayoutParams(new ViewGroup.LayoutParams(-1, layoutHeight));
    binding.setCellphoneState(this.agreeChecked);
    binding.setCodeState(this.loginMode);
    binding.setAgreementState(this.loading);
    final String text = Y().getString(R.string.app_main_dialog_login_text_uapp);
    m9.j.d(text, "getString(...)");
    final String uaEmphasis = Y().getString(R.string.app_main_dialog_login_text_emphase_ua);
    m9.j.d(uaEmphasis, "getString(...)");
    final String privacyEmphasis = Y().getString(R.string.app_main_dialog_login_text_emphase_pp);
    m9.j.d(privacyEmphasis, "getString(...)");
    uappText.setMovementMethod(a1.a_2.a());
    k2.t_2.q(uappText);
    final SpannableString spannable = new SpannableString(text);
    // Each emphasis string gets a span at its first match. A negative index means no match, and
    // then no span is added. For example, text "Agree to Terms" with "Terms" gives a span over
    // 9..14. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
    final int intValue = v9.l_2.b0(text, uaEmphasis, 0, false, 6);
    if (intValue >= 0) {
      final l9.a_2 termsClick = this.onTermsClick;
      spannable.setSpan(new ClickableLinkSpan(this, termsClick), intValue, uaEmphasis.length() + intValue, 17);
    }
    final int intValue2 = v9.l_2.b0(text, privacyEmphasis, 0, false, 6);
    if (intValue2 >= 0) {
      final l9.a_2 privacyClick = this.onPrivacyClick;
      spannable.setSpan(new ClickableLinkSpan(this, privacyClick), intValue2, privacyEmphasis.length() + intValue2, 17);
    }
    uappText.setText(spannable);
    final android.widget.TextView editCellphone = binding.editCellphone;
    m9.j.d(editCellphone, "editCellphone");
    // Watcher id 0 belongs to the phone field and id 1 to the code field.
    editCellphone.addTextChangedListener(new LoginInputWatcher(this, 0));
    final android.widget.TextView editVerificationCode = binding.editVerificationCode;
    m9.j.d(editVerificationCode, "editVerificationCode");
    editVerificationCode.addTextChangedListener(new LoginInputWatcher(this, 1));
    final TextView buttonRetrieveCode = binding.buttonRetrieveCode;
    m9.j.d(buttonRetrieveCode, "buttonRetrieveCode");
    k2.t_2.q(buttonRetrieveCode);
    buttonRetrieveCode.setOnClickListener(new DialogActionListener(3, this));
    binding.submitButton.setOnClickListener(new MultiClickListener(0, binding, this));
    final AccountRepository accountRepository = this.accountRepository;
    if (accountRepository == null) {
      m9.j.k("accountRepository");
      throw null;
    }
    // The repository countdown is combined with the code input state. Like the two flows below, it
    // is collected in this.scope, so it needs the repository set.
    final ga.a1_2 countdown = accountRepository.countdownRef;
    final ga.n0_2 codeState = (ga.n0_2) this.codeInputState.state;
    final ShellStateSuspendLambda transform = new ShellStateSuspendLambda(0, null, this);
    final ga.k0_2 combined = new ga.k0_2(countdown, codeState, transform);
    final LifecycleAwareFlowCollector collector = new LifecycleAwareFlowCollector(0, null, this);
    final ga.t_2 flow = new ga.t_2(combined, collector);
    final ia.c_2 scope = this.scope;
    ga.s0_2.q(flow, scope);
    final AccountRepository accountRepository2 = this.accountRepository;
    if (accountRepository2 == null) {
      m9.j.k("accountRepository");
      throw null;
    }
    final ga.a1_2 countdown2 = accountRepository2.countdownRef;
    final AccountStateAction accountAction = new AccountStateAction(1, null, this);
    ga.s0_2.q(new ga.t_2(countdown2, accountAction), scope);
    final ga.n0_2 phoneState = (ga.n0_2) this.phoneInputState.state;
    final SubmitCheckContinuation submitCheck = new SubmitCheckContinuation(0, null, this);
    // The phone text, the code text and the phone input state feed one combined check.
    final ga.j0_2 flow2 = ga.s0_2.i(this.phoneInput, this.codeInput, phoneState, submitCheck);
    final LaunchedCollector collector2 = new LaunchedCollector(this, null, 1);
    ga.s0_2.q(new ga.t_2(flow2, collector2), scope);
    return root;
  }

  @Override
  public final WidthMode getWidthMode() {
    final DialogUiProfile screenConfig = this.getScreenConfig();
    // Case 1 fills the remaining width, and all other size classes wrap their content.
    final int n2 = LoginSwitchMap.$SwitchMap$app$dialog$DialogSizeClass[screenConfig.sizeClass.ordinal()];
    if (n2 == 1) {
      return WidthMode.FillRemaining;
    }
    return WidthMode.WrapContent;
  }

  /**
   * Only the Phone size class gets a computed height; the others wrap. The height is the summed
   * profile sizes in dp plus 20dp, capped by the available screen space.
   */
  @Override
  public final int getLayoutHeight() {
    final DialogUiProfile screenConfig = this.getScreenConfig();
    if (screenConfig.sizeClass != DialogSizeClass.Phone) {
      return -2;
    }
    final DisplayMetrics displayMetrics = this.u().getDisplayMetrics();
    // The shorter screen side is used, so the cap is the same in both orientations.
    final int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    // Screen space left after a 48dp margin on both sides, at least 1px
    int maxHeight = 1;
    final int available = (min < 1 ? 1 : min) - this.dpToPx(48) * 2;
    if (available >= 1) {
      maxHeight = available;
    }
    final int titleBlockDp = screenConfig.rootPaddingVerticalDp * 2 + screenConfig.titleHeightDp + screenConfig.titleBottomMarginDp;
    final int gapDp = screenConfig.gapDp;
    final int inputHeightDp = screenConfig.inputHeightDp;
    // Example: gap 12, input 48, agreement 40, button 48, footer 24 and title block 60 give
    // 12+48+12+48+40+48+12+24+12+60+20 = 336dp, before conversion and the cap.
    final int contentHeight = this.dpToPx(gapDp + inputHeightDp + gapDp + inputHeightDp + screenConfig.agreementMinHeightDp + screenConfig.primaryButtonHeightDp + gapDp + screenConfig.footerHeightDp + gapDp + titleBlockDp + 20);
    if (contentHeight > maxHeight) {
      return maxHeight;
    }
    return contentHeight;
  }
}
