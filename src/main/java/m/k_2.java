package m;

/**
 * appcompat's ActionMenuPresenter under its short name, over the menu view it presents: e() is
 * isOverflowMenuShowing.
 */
public class k_2 {
    public final androidx.appcompat.widget.ActionMenuView a;

    public k_2(androidx.appcompat.widget.ActionMenuView menuView) {
        this.a = menuView;
    }

    public boolean e() {
        return a.isOverflowMenuShowing();
    }
}
