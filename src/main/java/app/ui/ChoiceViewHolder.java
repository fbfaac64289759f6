package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ManifestInfo;

/**
 * Holds one friend request row. The accept and reject callbacks come from the owner.
 */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ManifestInfo binding;
    public final l9.l_2 onAccept;
    public final l9.l_2 onReject;

    public ChoiceViewHolder(ManifestInfo manifestInfo, FriendRequestCallback onAccept, FriendRequestCallback onReject) {
        // The binding root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) manifestInfo.root);
        this.binding = manifestInfo;
        this.onAccept = onAccept;
        this.onReject = onReject;
    }
}
