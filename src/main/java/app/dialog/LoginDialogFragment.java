/*
 * Phone-number login dialog: phone and code text go into state flows, the agreement text gets
 * clickable terms and privacy links, and flow collectors launched in createContentView drive the
 * code countdown and the submit button. Those collectors run in the fragment's own scope, which
 * onDismiss cancels. accountRepository must be set before createContentView, which reads its
 * countdown flow and throws if the repository is missing. Height and width follow the size class
 * of the screen config, with the phone height capped to the screen.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yimengai.bulu.R;

import app.binding.LoginDialogBinding;
import app.network.dto.ServiceFactory;
import app.player.binding.ConfirmDialogBinding;
import app.repository.AccountRepository;
import app.repository.LoginAnalytics;
import tech.ixtabex.component.widgets.basic.TextView;

public final class LoginDialogFragment extends InjectableFragmentBase {

  /** show(manager, tag) under the name the profile listeners call. */
  public void f0(androidx.fragment.app.FragmentManager manager, String tag) {
    show(manager, tag);
  }

  /**
   * Main.immediate plus a SupervisorJob, so a failing collector does not cancel its siblings; it
   * is cancelled in onDismiss.
   */
  public final kotlinx.coroutines.CoroutineScope scope;

  /**
   * Both trackers launch in scope; their running flows feed the countdown and submit-button
   * combines.
   */
  public final TaskTracker phoneInputState;

  public final TaskTracker codeInputState;

  /**
   * Starts empty and, together with codeInput and phoneInputState.running, is combined into the
   * submit-button state.
   */
  public final kotlinx.coroutines.flow.MutableStateFlow phoneInput;

  public final kotlinx.coroutines.flow.MutableStateFlow codeInput;

  /**
   * Starts true and is bound to the layout as stateCellphone; loginMode and loading are bound as
   * stateCode and stateRetrieve.
   */
  public final kotlinx.coroutines.flow.MutableStateFlow agreeChecked;

  public final kotlinx.coroutines.flow.MutableStateFlow loginMode;

  public final kotlinx.coroutines.flow.MutableStateFlow loading;

  /**
   * Defaults to LinkClickListener ids 1 and 2; replacing it only affects spans built afterwards,
   * since createContentView captures the value at that time.
   */
  public kotlin.jvm.functions.Function0 onTermsClick;

  public kotlin.jvm.functions.Function0 onPrivacyClick;

  public kotlin.jvm.functions.Function0 onLoginSuccess;

  public kotlin.jvm.functions.Function0 onDismissCallback;

  /**
   * Left unset by the no-argument constructor; createContentView throws
   * UninitializedPropertyAccessException if it is still null.
   */
  public AccountRepository accountRepository;

  public LoginAnalytics loginAnalytics;

  public LoginDialogBinding binding;

  public boolean agreementChecked;

  /**
   * Android recreates fragments through this public no-argument constructor, so values from the
   * other constructors are not restored by it.
   */
  public LoginDialogFragment() {
    this.onTermsClick = new LinkClickListener(this, 1);
    this.onPrivacyClick = new LinkClickListener(this, 2);
    this.onLoginSuccess = new ServiceFactory(13);
    this.onDismissCallback = new ServiceFactory(13);
    final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    final kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain().getImmediate();
    final kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    // getClass here only throws NullPointerException if the immediate main dispatcher is null.
    mainDispatcher.getClass();
    this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
    this.phoneInputState = new TaskTracker(this.scope);
    this.codeInputState = new TaskTracker(this.scope);
    this.phoneInput = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
    this.codeInput = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
    this.agreeChecked = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
    this.loginMode = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CancelTag.INSTANCE);
    this.loading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
  }

  public LoginDialogFragment(kotlin.coroutines.CoroutineContext coroutineContext, AccountRepository accountRepository, kotlin.jvm.functions.Function0 onTermsClick, kotlin.jvm.functions.Function0 onPrivacyClick, kotlin.jvm.functions.Function0 onLoginSuccess) {
    this(coroutineContext, accountRepository, onTermsClick, onPrivacyClick, onLoginSuccess, new ServiceFactory(13));
  }

  public LoginDialogFragment(kotlin.coroutines.CoroutineContext coroutineContext, AccountRepository accountRepository, kotlin.jvm.functions.Function0 onTermsClick, kotlin.jvm.functions.Function0 onPrivacyClick, kotlin.jvm.functions.Function0 onLoginSuccess, kotlin.jvm.functions.Function0 onDismissCallback) {
    // this() runs first so the scope, trackers and flows exist before the fields are overwritten;
    // both parameters are checked non-null.
    this();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
    this.accountRepository = accountRepository;
    this.onTermsClick = onTermsClick;
    this.onPrivacyClick = onPrivacyClick;
    this.onLoginSuccess = onLoginSuccess;
    this.onDismissCallback = onDismissCallback;
  }

  /**
   * True only for exactly six chars that all satisfy Character.isDigit, e.g. "123456" is true
   * while "12345a" and "1234567" are false; Character.isDigit also accepts non-ASCII decimal
   * digits, and null throws.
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
   * Same check with length 11, e.g. eleven digits pass while "1381234567" (10 chars) fails.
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
  public final void onStart() {
    super.onStart();
    FullscreenDialogFragment.setupWindow(this, new LinkClickListener(this, 0), 3);
  }

  @Override
  public final void onStop() {
    super.onStop();
    removeLayoutListener();
  }

  @Override
  public final void bindDialogContent(ConfirmDialogBinding binding) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
    super.bindDialogContent(binding);
    final int initialState = 4;
    // 4 is View.INVISIBLE, which keeps the title's space; 8 is View.GONE, which removes both
    // buttons from layout.
    binding.titleText.setVisibility(initialState);
    final int n2 = 8;
    binding.cancelButton.setVisibility(n2);
    binding.confirmButton.setVisibility(n2);
  }

  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    super.onDismiss(dialogInterface);
    // The callback runs before the scope is cancelled; cancelling stops every collector from
    // createContentView, and the cancelled job makes later launches in scope start cancelled.
    this.onDismissCallback.invoke();
    final kotlinx.coroutines.CoroutineScope scope = this.scope;
    kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
  }

  @Override
  public final View createContentView() {
    final LayoutInflater inflater = this.getLayoutInflater();
    final int bindingId = LoginDialogBinding.DEFAULT_ID;
    // Inflated without a parent, so the layout params are set by hand below.
    final LoginDialogBinding binding = (LoginDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_dialog_login, null, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    final TextView uappText = binding.uappText;
    this.binding = binding;
    binding.setLifecycleOwner(this);
    final View root = binding.getRoot();
    final DialogSizeClass sizeClass = this.getScreenConfig().sizeClass;
    final int layoutHeight;
    // Entry 1 of the switch map gets MATCH_PARENT (-1) height and every other size class gets
    // WRAP_CONTENT (-2); width is always MATCH_PARENT.
    switch (LoginSwitchMap.$SwitchMap$app$dialog$DialogSizeClass[sizeClass.ordinal()]) {
      case 1:
        layoutHeight = -1;
        break;
      default:
        layoutHeight = -2;
        break;
    }
    root.setLayoutParams(new ViewGroup.LayoutParams(-1, layoutHeight));
    binding.setStateCellphone(this.agreeChecked);
    binding.setStateCode(this.loginMode);
    binding.setStateRetrieve(this.loading);
    final String text = requireContext().getString(R.string.app_main_dialog_login_text_uapp);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
    final String uaEmphasis = requireContext().getString(R.string.app_main_dialog_login_text_emphase_ua);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uaEmphasis, "getString(...)");
    final String privacyEmphasis = requireContext().getString(R.string.app_main_dialog_login_text_emphase_pp);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(privacyEmphasis, "getString(...)");
    // LinkMovementMethod is needed for taps on a ClickableSpan to reach the span.
    uappText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(uappText);
    final SpannableString spannable = new SpannableString(text);
    // Case-sensitive first match, -1 when the emphasis string is absent, which leaves that link
    // out; e.g. a match at 11 with length 5 spans chars 11 to 16, and 17 is
    // SPAN_INCLUSIVE_EXCLUSIVE.
    final int intValue = kotlin.text.StringsKt.indexOf(text, uaEmphasis, 0, false);
    if (intValue >= 0) {
      final kotlin.jvm.functions.Function0 termsClick = this.onTermsClick;
      spannable.setSpan(new ClickableLinkSpan(this, termsClick), intValue, uaEmphasis.length() + intValue, 17);
    }
    final int intValue2 = kotlin.text.StringsKt.indexOf(text, privacyEmphasis, 0, false);
    if (intValue2 >= 0) {
      final kotlin.jvm.functions.Function0 privacyClick = this.onPrivacyClick;
      spannable.setSpan(new ClickableLinkSpan(this, privacyClick), intValue2, privacyEmphasis.length() + intValue2, 17);
    }
    uappText.setText(spannable);
    final android.widget.TextView editCellphone = binding.cellphoneInput;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editCellphone, "editCellphone");
    editCellphone.addTextChangedListener(new SearchTextWatcher(this, 0));
    final android.widget.TextView editVerificationCode = binding.codeInput;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editVerificationCode, "editVerificationCode");
    editVerificationCode.addTextChangedListener(new SearchTextWatcher(this, 1));
    final TextView buttonRetrieveCode = binding.retrieveText;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonRetrieveCode, "buttonRetrieveCode");
    androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(buttonRetrieveCode);
    buttonRetrieveCode.setOnClickListener(new DialogActionListener(3, this));
    binding.submitButton.setOnClickListener(new MultiClickListener(0, binding, this));
    final AccountRepository accountRepository = this.accountRepository;
    // throwUninitializedPropertyAccessException always throws; the throw null after it is never
    // reached.
    if (accountRepository == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountRepository");
      throw null;
    }
    final kotlinx.coroutines.flow.StateFlow countdown = accountRepository.countdownRef;
    final kotlinx.coroutines.flow.StateFlow codeState = this.codeInputState.running;
    final ShellStateSuspendLambda transform = new ShellStateSuspendLambda(0, null, this);
    // Both inputs are StateFlows, so combine emits once at start and again whenever the countdown
    // or the code tracker's running state changes.
    final kotlinx.coroutines.flow.Flow combined = kotlinx.coroutines.flow.FlowKt.combine(countdown, codeState, transform);
    final LifecycleAwareFlowCollector collector = new LifecycleAwareFlowCollector(0, null, this);
    final kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.onEach(combined, collector);
    final kotlinx.coroutines.CoroutineScope scope = this.scope;
    kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    final AccountRepository accountRepository2 = this.accountRepository;
    if (accountRepository2 == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountRepository");
      throw null;
    }
    final kotlinx.coroutines.flow.StateFlow countdown2 = accountRepository2.countdownRef;
    final AccountStateAction accountAction = new AccountStateAction(1, null, this);
    // A second collector on the same countdown runs AccountStateAction on every value.
    kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(countdown2, accountAction), scope);
    final kotlinx.coroutines.flow.StateFlow phoneState = this.phoneInputState.running;
    final SubmitCheckContinuation submitCheck = new SubmitCheckContinuation(0, null, this);
    // Re-evaluates the submit state on any change to the phone text, the code text or the phone
    // tracker's running state; SetSubmitEnabledLambda receives each result.
    final kotlinx.coroutines.flow.Flow flow2 = kotlinx.coroutines.flow.FlowKt.combine(this.phoneInput, this.codeInput, phoneState, submitCheck);
    final SetSubmitEnabledLambda collector2 = new SetSubmitEnabledLambda(this, null, 1);
    kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow2, collector2), scope);
    return root;
  }

  @Override
  public final WidthMode getWidthMode() {
    final DialogUiProfile screenConfig = this.getScreenConfig();
    final int n2 = LoginSwitchMap.$SwitchMap$app$dialog$DialogSizeClass[screenConfig.sizeClass.ordinal()];
    // Same switch-map entry as the content height: 1 fills the remaining width, and every other
    // size class wraps.
    if (n2 == 1) {
      return WidthMode.FillRemaining;
    }
    return WidthMode.WrapContent;
  }

  @Override
  public final int getLayoutHeight() {
    final DialogUiProfile screenConfig = this.getScreenConfig();
    // Only the Phone size class gets a computed height; the others wrap (-2).
    if (screenConfig.sizeClass != DialogSizeClass.Phone) {
      return -2;
    }
    final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
    final int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    // Screen space left after a 48dp margin on both sides, at least 1px
    int maxHeight = 1;
    // E.g. a shorter side of 1080 with dpToPx(48) = 144 leaves 1080 - 288 = 792px.
    final int available = (min < 1 ? 1 : min) - this.dpToPx(48) * 2;
    if (available >= 1) {
      maxHeight = available;
    }
    final int titleBlockDp = screenConfig.rootPaddingVerticalDp * 2 + screenConfig.titleHeightDp + screenConfig.titleBottomMarginDp;
    final int gapDp = screenConfig.formGapDp;
    final int inputHeightDp = screenConfig.inputHeightDp;
    // Sums four form gaps, two inputs, the agreement, the button, the bottom spacer, the title
    // block and 20dp extra; e.g. gap 16, input 48, agreement 40, button 48, spacer 8 and a 104dp
    // title block give 380dp, which is converted to px and capped at maxHeight.
    final int contentHeight = this.dpToPx(gapDp + inputHeightDp + gapDp + inputHeightDp + screenConfig.agreementMinHeightDp + screenConfig.primaryButtonHeightDp + gapDp + screenConfig.bottomSpacerDp + gapDp + titleBlockDp + 20);
    if (contentHeight > maxHeight) {
      return maxHeight;
    }
    return contentHeight;
  }
}
