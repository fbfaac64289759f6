/*
 * Sends a click to one of many handlers, chosen by the fixed action type. The handlers dismiss
 * dialogs, clear text fields, toggle password masking, check a phone number before launching a
 * follow-up task, and open the check-in flow from the sidebar. Each branch casts the target to the
 * type it expects, so whoever creates the listener must pair each action number with a matching
 * target. Several branches share one toast path: it throws when the toast helper is not set up and
 * silently drops empty messages.
 */
package app.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.car.app.activity.ui.ErrorMessageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UsernameBindingBase;
import app.di.CacheKeys;
import app.repository.DailyCheckinSnapshot;
import app.repository.DailyCheckinUiState;
import app.repository.SuspendTask;
import app.ui.ShopHeaderViewHolder;

import analytics.internal.Coroutines;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.settings.SettingsUAPPFragment;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;
import com.yimengai.bulu.R;

import kotlin.jvm.functions.Function0;

import list.CopyTradeLeaderListHolder;
import recycler.RecyclerDecoration;

/** Click listener shared by several dialogs and views; {@code actionType} selects what a click does. */
public final class DialogActionListener implements View.OnClickListener {
    /**
     * This must match the target's runtime type for its branch. A mismatch shows up as a
     * ClassCastException on click, not at construction.
     */
    public final int actionType;
    public final Object target;

    public DialogActionListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = actionType;
        MainShellActivity activity = null;
        Object b = target;

        switch (type) {
            case 0: {
                DailyCheckinDialog dialog = (DailyCheckinDialog) b;
                // The callback runs first, and the dialog then dismisses itself whatever the
                // callback did.
                dialog.callback.invoke();
                dialog.dismiss();
                return;
            }

            case 1: {
                Editable text = ((UsernameBindingBase) b).usernameEdit.getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }

            case 2:
                ((FurnitureOverlapDialog) b).dismiss();
                return;

            case 3: {
                LoginDialogFragment loginDialog = (LoginDialogFragment) b;
                String value = (String) loginDialog.phoneInput.getValue();
                // Invalid input only shows a toast. The task is launched only for a value that
                // passes the eleven-digit check.
                if (!LoginDialogFragment.isElevenDigits(value)) {
                    hc.e_2 message = new hc.e_2(loginDialog.requireActivity().getString(R.string.app_main_dialog_login_error_invalid_cellphone));
                    // Throws when the toast helper is not initialized. A null or empty message, or
                    // a missing handler, is skipped without error.
                    if (com.bumptech.glide.f_2.a == null)
                        throw new IllegalStateException("Toaster has not been initialized");
                    CharSequence toastText = message.a;
                    if (toastText != null && toastText.length() != 0) {
                        hc.f_2 handler = com.bumptech.glide.f_2.b;
                        if (handler != null) {
                            CacheKeys.dispatch(handler, hc.f_2.b, handler, message);
                        }
                    }
                } else {
                    // CoroutineTask mode 1 receives the checked number and the dialog.
                    loginDialog.codeInputState.launch(new CoroutineTask(1, value, loginDialog));
                }
                return;
            }

            case 4: {
                ScanQrcodeDialog scanDialog = (ScanQrcodeDialog) b;
                // Each click launches a fresh ticker in the dialog's scope. It runs alongside the
                // ticker started when the content view was created.
                kotlinx.coroutines.BuildersKt.launch(scanDialog.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CooldownTicker(2, null, scanDialog));
                return;
            }

            case 5:
                ((Dialog) b).dismiss();
                return;

            case 6:
                ((androidx.appcompat.app.AlertDialog) b).dismiss();
                return;

            case 7:
                ((ShopHeaderViewHolder) b).onDailyRewardClick.invoke();
                return;

            case 8:
                ((com.google.android.material.datepicker.p) b).g0();
                throw null;

            case 9: {
                Fragment fragment = (SettingsUAPPFragment) b;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 10: {
                j2.j1_2 decoration = (RecyclerDecoration) b;
                // Action 10 acts only when the decoration's s field is set and its recycler exists
                // with an adapter.
                if (decoration.s != null) {
                    RecyclerView recyclerView = decoration.r;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        decoration.r.F(decoration);
                    }
                }
                return;
            }

            case 11: {
                FragmentActivity hostActivity = ((SidebarFragment) b).requireActivity();
                if (hostActivity instanceof MainShellActivity) {
                    activity = (MainShellActivity) hostActivity;
                }
                // All three conditions must hold: the host is the main shell, the entrance is
                // enabled, and the overlay is not showing. Otherwise the click does nothing.
                if (activity != null && activity.entranceEnabled && activity.getOverlayView().getVisibility() != View.VISIBLE) {
                    // permissionPending is set before either branch, so it is raised both when the
                    // snapshot still has to load and when it is already there.
                    activity.permissionPending = true;
                    DailyCheckinSnapshot snap = ((DailyCheckinUiState) activity.getMainViewModel().checkinState.getValue()).snapshot;

                    // With no snapshot yet, a load is requested. With a snapshot, the login
                    // fragment is opened with it.
                    if (snap == null) {
                        activity.getMainViewModel().loadCheckin();
                    } else {
                        activity.showLoginFragment(snap);
                    }
                }
                return;
            }

            case 12: {
                h5.c_2 clearDelegate = (h5.c_2) b;
                // The text is cleared and p() is called only when the field exists. The whole step
                // is skipped when it is null.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.p();
                }
                return;
            }

            case 13:
                ((h5.j) b).t();
                return;

            case 14: {
                h5.v_2 pwdField = (h5.v_2) b;
                TextView field = pwdField.f;
                if (field != null) {
                    // The cursor is saved because swapping the transformation method can move it.
                    // getSelectionEnd returns -1 when there is no cursor, hence the check below.
                    int cursor = field.getSelectionEnd();
                    TextView current = pwdField.f;
                    // A masked field becomes plain and anything else becomes masked, so the first
                    // click on an unmasked field masks it.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        pwdField.f.setTransformationMethod(null);
                    } else {
                        pwdField.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        pwdField.f.setSelection(cursor);
                    }
                    pwdField.p();
                }
                return;
            }

            case 15:
                ErrorMessageView.a((ErrorMessageView) b);
                return;

            case 16:
                ((Function0) b).invoke();
                return;

            case 17:
                ((CopyTradeLeaderListHolder) b).onDailyRewardClick.invoke();
                return;

            // Any type above 17 ends up here, so the target must be a MainShellActivity.
            default: {
                MainShellActivity shellActivity = (MainShellActivity) b;
                // The same check-then-launch flow as action 3, using the activity's phone state
                // and its own number check.
                String phoneNumber = (String) shellActivity.phoneState.getValue();
                if (!MainShellActivity.isPhoneNumber(phoneNumber)) {
                    hc.e_2 message = new hc.e_2(shellActivity.getString(R.string.app_main_dialog_login_error_invalid_cellphone));
                    if (com.bumptech.glide.f_2.a == null)
                        throw new IllegalStateException("Toaster has not been initialized");
                    CharSequence toastText = message.a;
                    if (toastText != null && toastText.length() != 0) {
                        hc.f_2 handler = com.bumptech.glide.f_2.b;
                        if (handler != null) {
                            CacheKeys.dispatch(handler, hc.f_2.b, handler, message);
                        }
                    }
                } else {
                    // A valid number is handed to a SuspendTask launched on errorFlow.
                    Coroutines.launch(shellActivity.errorFlow, new SuspendTask(shellActivity, phoneNumber, null, 21), 3);
                }
                return;
            }
        }
    }

    /**
     * Convenience constructor that fixes action 10, with the decoration as the target.
     */
    public DialogActionListener(RecyclerDecoration decoration, SettingsListAdapter listAdapter) {
        this.actionType = 10;
        this.target = decoration;
    }
}
