package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * appcompat's Toolbar with the fields the merged menu callbacks read: M the menu providers added
 * (M.c, those that are v1.c0_2), O the item click listener set, a the menu view when the owner
 * gives it one of these.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final Providers M = new Providers();
    public OnMenuItemClickListener O;
    public ActionMenuView a;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        O = listener;
    }

    @Override
    public void addMenuProvider(MenuProvider provider) {
        super.addMenuProvider(provider);
        if (provider instanceof v1.c0_2) {
            M.c.add((v1.c0_2) provider);
        }
    }

    @Override
    public void removeMenuProvider(MenuProvider provider) {
        super.removeMenuProvider(provider);
        M.c.remove(provider);
    }

    /** The menu host's provider list (MenuHostHelper's mMenuProviders). */
    public static final class Providers {
        public final CopyOnWriteArrayList<v1.c0_2> c = new CopyOnWriteArrayList<>();
    }
}
