/*
 * Handles a click in one of two ways chosen by mode, reading target, option and fragment as
 * different types in each. Mode 0 closes a language dialog and, when a new language was chosen,
 * starts a CoroutineTask for the profile fragment; any other mode closes a popup and passes the
 * click on to a MainClickListener at most once per time a flag is set.
 */
package app.ui;

import android.view.View;

import app.carpet.AppLanguage;
import app.carpet.UserSessionStore;
import app.dialog.CoroutineTask;
import app.main.MainClickListener;
import com.ixtabex.carpet.ui.module.MyProfileFragment;

import java.io.Serializable;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Serializable option;
    public final Object fragment;

    /**
     * The loosely typed arguments must match the casts of the chosen mode; a wrong pairing throws
     * ClassCastException only when the click arrives, not here.
     */
    public DialogClickListener(Object target, Serializable option, Object fragment, int mode) {
        this.mode = mode;
        this.target = target;
        this.option = option;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                h.f_2 dialog = (h.f_2) this.target;
                AppLanguage language = (AppLanguage) this.option;
                MyProfileFragment profileFragment = (MyProfileFragment) this.fragment;
                // Dismissing comes first, so the dialog closes whether or not the language
                // changed.
                dialog.dismiss();
                // Only launch the switch when a different language was picked.
                if (language != UserSessionStore.appLanguageState) {
                    da.z_2.s(androidx.lifecycle.s0_2.f(profileFragment.x()), null, new CoroutineTask(profileFragment, language, null, 4), 3);
                }
                return;
            }
            default: {
                bb.a_2 popup = (bb.a_2) this.target;
                m9.q state = (m9.q) this.option;
                MainClickListener listener = (MainClickListener) this.fragment;
                popup.f();
                // The flag is cleared before the listener runs, so it is forwarded once per time
                // state.a is set, and a re-entrant click during that call sees false and stops.
                if (state.a) {
                    state.a = false;
                    listener.onClick(view);
                }
                return;
            }
        }
    }
}
