package m;

import android.content.Context;
import android.util.AttributeSet;

/**
 * appcompat's ActionMenuView with the fields the merged menu callbacks read: z the item click
 * listener (when it is an n_2), t its presenter and u the menu callback the owner sets.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public n_2 z;
    public final k_2 t = new k_2(this);
    public l.j u;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        z = listener instanceof n_2 ? (n_2) listener : null;
    }
}
