/*
 * Reacts to navigation destination changes in one of two ways, chosen by kind. Kind 0 keeps a
 * sidebar fragment's selected item in step with the destination. Any other kind updates a shell
 * activity's header, footer, busy state and chat entrance for the new destination. The target is
 * cast to the class its kind expects, so the constructor's kind and target must match.
 */
package app.sidebar;

import android.view.View;
import android.widget.TextView;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;
import com.yimengai.bulu.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.main.ShellCoroutine;

public final class DestinationListener implements NavController.OnDestinationChangedListener
{
    /**
     * Cast in onDestinationChanged to a SidebarFragment when kind is 0 and to a MainShellActivity
     * otherwise.
     */
    public final Object target;
    public final int kind;

    public DestinationListener(final int kind, final Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void onDestinationChanged(
        NavController controller,
        NavDestination inventoryItem,
        Bundle arguments)
    {
        switch (this.kind)
        {
        case 0 ->
        {

            final SidebarFragment thiz = (SidebarFragment) this.target;

            Intrinsics.checkNotNullParameter(inventoryItem, "destination");
            // Destinations with no sidebar item map to null and leave the current selection
            // untouched.
            final Number destinationItemId = SidebarFragment.destinationToItemId(inventoryItem.getId());

            if (destinationItemId != null)
            {
                final SidebarViewModel viewModel = (SidebarViewModel) thiz.viewModel.getValue();
                final int itemId = destinationItemId.intValue();
                viewModel.selectedItem.setValue(itemId);
            }

        }
        default ->
        {
            final MainShellActivity thiz = (MainShellActivity) this.target;

            Intrinsics.checkNotNullParameter(inventoryItem, "destination");

            thiz.currentFragmentId = inventoryItem.getId();

            final MutableStateFlow mutableState = thiz.busyState;

            // Every destination except home reapplies the system UI; arriving at home instead
            // launches shell coroutine 17 whenever pendingDeferred is not yet completed.
            if (inventoryItem.getId() != R.id.home_fragment)
            {
                thiz.scheduleSystemUiReapply();
            }

            if (inventoryItem.getId() == R.id.home_fragment && !thiz.pendingDeferred.isCompleted())
            {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(thiz), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCoroutine(thiz, 17));
            }

            // Visibility 0 is View.VISIBLE and 8 is View.GONE: the header shows only on chat and
            // shop, the footer only on chat, home, personality and diary.
            Object value = thiz.headerView.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            ((View) value).setVisibility(inventoryItem.getId() == R.id.chat_fragment || inventoryItem.getId() == R.id.shop_fragment ? 0 : 8);

            int homePage = inventoryItem.getId();
            Object value2 = thiz.footerView.getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
            ((TextView) value2).setVisibility(homePage == R.id.chat_fragment || homePage == R.id.home_fragment || homePage == R.id.personality_fragment || homePage == R.id.diary_fragment ? 0 : 8);

            boolean isFullScreen = inventoryItem.getId() == R.id.dress_fragment || inventoryItem.getId() == R.id.shop_fragment;

            // The old busy value is read before it is overwritten, so the room view model resets
            // only when going from dress or shop to a destination that is neither.
            if (!isFullScreen && (Boolean) mutableState.getValue())
            {
                thiz.getRoomViewModel().reset();
            }

            mutableState.setValue(isFullScreen);

            // On chat the render is hidden while an entrance is requested but not yet started; any
            // other destination cancels the entrance with reason destination_changed.
            if (inventoryItem.getId() == R.id.chat_fragment)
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

            // These run last so they see the updated fragment id, busy state and entrance flags.
            thiz.applyFragmentVisibility(inventoryItem.getId());
            thiz.tryStartChatEntrance();

        }
        }

    }
}
