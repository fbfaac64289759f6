/*
 * Routes each click to a MyFragment action according to the kind fixed at construction, using the
 * fragment's own view model and lifecycle objects.
 */
package app.ui;

import android.view.View;

import app.dialog.CoroutineTask;
import app.dialog.EditUsernameDialog;
import com.ixtabex.carpet.ui.module.MyFragment;

/**
 * Click handler for MyFragment. Kind 0 opens the login dialog, 1 edits the username, and 2 or
 * higher launch coroutine tasks.
 */
public final class MyFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFragment fragment;

    public MyFragmentClickListener(MyFragment myFragment, int i) {
        this.kind = i;
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MyFragment myFragment = this.fragment;
        switch (i) {
            case 0:
                myFragment.showLoginDialog();
                return;
            case 1:
                // The dialog receives the account repository and a MyFragmentLinkAction of kind 3,
                // whose invoke launches a SuspendTask in that repository's scope. It is then shown
                // with its own tag.
                EditUsernameDialog editUsernameDialog = new EditUsernameDialog(androidx.lifecycle.s0_2.f(myFragment).b, myFragment.getViewModel().accountRepo, new MyFragmentLinkAction(myFragment, 3));
                editUsernameDialog.f0(myFragment.t(), editUsernameDialog.tag);
                return;
            case 2:
                // Kinds 2 and up pass a task built for this fragment to da.z_2.s along with null
                // and 3. Kind 2 uses MyFragmentTask of kind 0, and all higher kinds use
                // CoroutineTask with 3.
                da.z_2.s(androidx.lifecycle.s0_2.f(myFragment.x()), null, new MyFragmentTask(myFragment, null, 0), 3);
                return;
            default:
                da.z_2.s(androidx.lifecycle.s0_2.f(myFragment.x()), null, new CoroutineTask(3, myFragment, null), 3);
                return;
        }
    }
}
