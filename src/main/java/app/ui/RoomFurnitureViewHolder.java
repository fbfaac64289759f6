package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import j2.j1_2;
import l9.l_2;

public final class RoomFurnitureViewHolder extends j1_2 {
    public final androidx.lifecycle.a1_2 binding;
    public final l_2 onClick;

    /**
     * binding.a must be the ConstraintLayout root. It becomes the item view, and any other type
     * fails the cast.
     */
    public RoomFurnitureViewHolder(androidx.lifecycle.a1_2 binding, HomeClickHandler onClick) {
        super((ConstraintLayout) binding.a);
        m9.j.e(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
