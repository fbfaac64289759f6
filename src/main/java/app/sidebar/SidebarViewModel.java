/*
 * Keeps the sidebar's selected item id in a mutable state flow starting at the chat item, and
 * exposes it read-only as uiState.
 */
package app.sidebar;

import androidx.lifecycle.ViewModel;

import com.yimengai.bulu.R;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SidebarViewModel extends ViewModel
{
    public final MutableStateFlow selectedItem = StateFlowKt.MutableStateFlow(R.id.item_chat);
    public final StateFlow uiState = FlowKt.asStateFlow(this.selectedItem);
}
