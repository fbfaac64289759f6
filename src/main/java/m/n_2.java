package m;

import androidx.appcompat.widget.ActionMenuView;

/**
 * appcompat's ActionMenuView.OnMenuItemClickListener under its short name.
 */
public interface n_2 extends ActionMenuView.OnMenuItemClickListener {
}
