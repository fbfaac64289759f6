package app.sidebar;

import androidx.lifecycle.z0_2;

import com.yimengai.bulu.R;

import flow.MutableState;
import flow.StateFlowWrapper;
import flow.FlowKt;

public final class SidebarViewModel extends z0_2
{
    /**
     * Selection starts on the chat item, and uiState wraps this same state.
     */
    public final MutableState selectedItem = FlowKt.newState(R.id.item_chat);
    public final StateFlowWrapper uiState = new StateFlowWrapper(this.selectedItem);
}
