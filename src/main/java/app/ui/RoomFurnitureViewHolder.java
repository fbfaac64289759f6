/*
 * Holds a furniture row's views and its click handler; the root view stored in the binding becomes
 * the item view, and a null onClick throws at construction through the Kotlin parameter check.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

public final class RoomFurnitureViewHolder extends RecyclerView.ViewHolder {
    public final app.binding.RoomFurnitureItemViews binding;
    public final Function1 onClick;

    public RoomFurnitureViewHolder(app.binding.RoomFurnitureItemViews binding, HomeClickHandler onClick) {
        super((ConstraintLayout) binding.a);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }
}
