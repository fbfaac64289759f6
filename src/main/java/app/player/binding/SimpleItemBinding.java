package app.player.binding;

import android.view.View;

public abstract class SimpleItemBinding extends j1.h_2 {
    /**
     * Typed as View so both item layouts fit. RightTextItemBindingImpl casts it to TextView when
     * binding.
     */
    public final View rightTextView;

    public SimpleItemBinding(j1.c_2 comp, View root, View view) {
        super(comp, root, 0);
        this.rightTextView = view;
    }
}
