package app.common;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.hjq.toast.Toaster;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;
import com.yimengai.bulu.R;

import java.util.Map;

/**
 * Click on a sidebar item (kind 2): opens the item's destination in the shell's NavHost. The same
 * destination is not opened twice, and switching pages does not pile up the back stack. An item
 * without a destination (the pet) shows the placeholder message.
 */
public final class SidebarItemClickListener implements View.OnClickListener {
    public final int itemId;
    public final int kind;
    public final SidebarFragment fragment;

    public SidebarItemClickListener(int itemId, int kind, SidebarFragment fragment) {
        this.itemId = itemId;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Integer destinationId = (Integer) ((Map) this.fragment.destinationIds).get(this.itemId);
        if (destinationId == null) {
            Toaster.show(this.fragment.getString(R.string.app_main_module_placeholder));
            return;
        }
        NavController navController = this.fragment.navController;
        if (navController == null) {
            navController = this.fragment.findNavController();
        }
        if (navController == null) {
            return;
        }
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == destinationId) {
            return;
        }
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                .build();
        navController.navigate(destinationId, null, options);
    }
}
