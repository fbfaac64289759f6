package app.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SettingsListAdapter;
import app.model.ListItem;

import java.util.List;

/**
 * Holds one item's binding; bind hands the item to the layout's variable.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    /** Variable id of the item in item_settings_list and item_feedback_chip. */
    private static final int ITEM_VARIABLE = 6;

    public final ViewDataBinding binding;
    public final SettingsListAdapter adapter;

    public SettingsViewHolder(ViewDataBinding binding, SettingsListAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public void bind(ListItem item, List<Object> payloads) {
        binding.setVariable(ITEM_VARIABLE, item);
        binding.executePendingBindings();
    }
}
