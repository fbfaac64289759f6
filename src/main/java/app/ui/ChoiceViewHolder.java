/*
 * Holds one friend request row's view binding with its accept and reject callbacks, which
 * ConfirmClickListener calls; the binding's root is cast to ConstraintLayout before it reaches the
 * superclass, so any other root type fails here.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ManifestInfo;

public final class ChoiceViewHolder extends j2.j1_2 {
    public final ManifestInfo binding;
    public final l9.l_2 onAccept;
    public final l9.l_2 onReject;

    public ChoiceViewHolder(ManifestInfo manifestInfo, FriendRequestCallback onAccept, FriendRequestCallback onReject) {
        super((ConstraintLayout) manifestInfo.root);
        this.binding = manifestInfo;
        this.onAccept = onAccept;
        this.onReject = onReject;
    }
}
