package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.View;

import app.dialog.CoroutineTask;
import app.dialog.EditUsernameDialog;
import com.ixtabex.carpet.ui.module.MyFragment;

/**
 * Click handler for MyFragment. Kind 0 asks to confirm logout, 1 edits the username, and 2 or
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
                myFragment.showLogoutConfirmDialog();
                return;
            case 1:
                // Kind 3 of MyFragmentLinkAction is the dialog callback, which launches a
                // SuspendTask on the account repository scope.
                EditUsernameDialog editUsernameDialog = new EditUsernameDialog(LifecycleOwnerKt.getLifecycleScope(myFragment).getCoroutineContext(), myFragment.getViewModel().accountRepo, new MyFragmentLinkAction(myFragment, 3));
                editUsernameDialog.show(myFragment.getChildFragmentManager(), editUsernameDialog.tag);
                return;
            case 2:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(myFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyFragmentTask(myFragment, 0));
                return;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(myFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(3, null, myFragment));
                return;
        }
    }
}
