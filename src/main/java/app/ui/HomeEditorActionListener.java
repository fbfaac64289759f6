/*
 * Runs the search or send action of the home screen when a text field reports its keyboard action
 * or a hardware Enter press; kind 0 searches users and every other kind sends the text message.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtabex.carpet.ui.module.HomeFragment;

import java.util.Set;

public final class HomeEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeEditorActionListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int enterPressed = 1;
        int listenerKind = this.kind;
        boolean z = true;
        HomeFragment homeFragment = this.fragment;
        switch (listenerKind) {
            case 0:
                Set<String> set = HomeFragment.errorMessages;
                // enterPressed stays 1 only for a non-null key-down event of key code 66, which
                // Android defines as Enter; key-up events and other keys give 0.
                if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                    enterPressed = 0;
                }
                // Action id 3 is IME_ACTION_SEARCH. With neither it nor Enter, the method returns
                // false and leaves the event unhandled; otherwise it searches and returns true.
                if (i != 3 && enterPressed == 0) {
                    z = false;
                } else {
                    homeFragment.getViewModel().searchUser();
                }
                return z;
            default:
                Set<String> set2 = HomeFragment.errorMessages;
                if (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0) {
                    enterPressed = 0;
                }
                // Action id 4 is IME_ACTION_SEND; the same rule applies, with sendTextMessage as
                // the action.
                if (i != 4 && enterPressed == 0) {
                    z = false;
                } else {
                    homeFragment.sendTextMessage();
                }
                return z;
        }
    }
}
