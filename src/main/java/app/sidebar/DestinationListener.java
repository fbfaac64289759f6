package app.sidebar;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.s0_2;

import navigation.ItemShopProductBinding;
import navigation.NavigationController;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;
import com.yimengai.bulu.R;

import coroutines.CoroutineLauncher;

import flow.MutableState;

import runtime.Intrinsics;

import app.main.ShellCoroutine;

/**
 * kind 0 updates the sidebar selection in SidebarFragment. Any other kind updates
 * MainShellActivity.
 */
public final class DestinationListener
{
    public final Object target;
    public final int kind;

    public DestinationListener(final int kind, final Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void onDestinationChanged(
        NavigationController controller,
        ItemShopProductBinding inventoryItem)
    {
        switch (this.kind)
        {
        case 0 ->
        {

            final SidebarFragment thiz = (SidebarFragment) this.target;

            Intrinsics.checkParameterNotNull(inventoryItem, "destination");
            final Number destinationItemId = SidebarFragment.destinationToItemId(inventoryItem.node.id);

            // A null id means the destination has no sidebar item, so the current selection stays.
            if (destinationItemId != null)
            {
                final SidebarViewModel viewModel = (SidebarViewModel) thiz.viewModelLazy.getValue();
                final int itemId = destinationItemId.intValue();
                viewModel.selectedItem.updateState(null, itemId);
            }

        }
        default ->
        {
            final MainShellActivity thiz = (MainShellActivity) this.target;

            Intrinsics.checkParameterNotNull(inventoryItem, "destination");

            thiz.currentFragmentId = inventoryItem.node.id;

            final MutableState mutableState = thiz.busyState;

            if (inventoryItem.node.id != R.id.home_fragment)
            {
                thiz.scheduleSystemUiReapply();
            }

            // On home, the shell coroutine is launched only while pendingDeferred is unfinished.
            if (inventoryItem.node.id == R.id.home_fragment && !thiz.pendingDeferred.isDone())
            {
                CoroutineLauncher.launch(s0_2.f(thiz), null, new ShellCoroutine(thiz, null, 17), 3);
            }

            // The header is visible (0) only on chat and shop, and gone (8) elsewhere.
            Object value = thiz.headerView.getValue();
            Intrinsics.checkExpressionNotNull(value, "getValue(...)");
            ((View) value).setVisibility(inventoryItem.node.id == R.id.chat_fragment || inventoryItem.node.id == R.id.shop_fragment ? 0 : 8);

            int homePage = inventoryItem.node.id;
            // The footer is visible only on chat, home, personality and diary.
            Object value2 = thiz.footerView.getValue();
            Intrinsics.checkExpressionNotNull(value2, "getValue(...)");
            ((TextView) value2).setVisibility(homePage == R.id.chat_fragment || homePage == R.id.home_fragment || homePage == R.id.personality_fragment || homePage == R.id.diary_fragment ? 0 : 8);

            boolean isFullScreen = inventoryItem.node.id == R.id.dress_fragment || inventoryItem.node.id == R.id.shop_fragment;

            // Reads the old busy state before it is overwritten. Leaving dress or shop for any
            // other destination resets the room view model.
            if (!isFullScreen && (Boolean) mutableState.getValue())
            {
                thiz.getRoomViewModel().reset();
            }

            mutableState.updateState(null, isFullScreen);

            // Chat hides the render only while an entrance is requested but not started. Any other
            // destination cancels the entrance.
            if (inventoryItem.node.id == R.id.chat_fragment)
            {
                if (thiz.entranceRequested && !thiz.entranceStarted)
                {
                    thiz.hideRender();
                }
            }
            else
            {
                thiz.cancelEntrance("destination_changed");
            }

            thiz.applyFragmentVisibility(inventoryItem.node.id);
            // Runs last, after currentFragmentId, visibility and entrance cancellation are
            // updated.
            thiz.tryStartChatEntrance();

        }
        }

    }
}
