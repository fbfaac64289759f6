/*
 * Looks up the views of one settings row through viewIdMap, then paints the row's background from
 * the model's group position. setVariable with id 6 stores the model and marks bit 1.
 * invalidateAll marks bit 2, and the constructor calls it, so a first pass is pending on every new
 * instance. executeBindings picks the head, tail or middle background whenever bit 1 or bit 2 is
 * set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yimengai.bulu.R;

import app.settings.GroupPosition;
import app.settings.SettingsItemModel;

import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

public final class SettingsItemBinding extends SettingsItemBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The -1 is replaced when the constructor calls invalidateAll, so a new instance holds 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.button_action, 2);
    }

    public SettingsItemBinding(View view) {
        // mapBindings fills a three-slot array. Slot 0 holds the root, and slots 1 and 2 hold the
        // views whose ids viewIdMap lists.
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    // receives the views already looked up from the layout
    private SettingsItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[2], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // invalidateAll runs only after rootLayout is assigned, because the pass it schedules sets
        // that view's background.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsItemModel settingsItem = this.mSettingsItem;
        long itemChanged = flags & 3;
        Drawable background = null;
        boolean isHead;
        if (itemChanged != 0) {
            // A null model or a null position counts as not the head.
            isHead = (settingsItem != null ? settingsItem.position : null) == GroupPosition.HEAD;
            if (itemChanged != 0) {
                if (isHead) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
        } else {
            isHead = false;
        }
        Drawable tailOrMiddleBg;
        // Bit 16 is set just above whenever the model changed and the row is not the head, so the
        // tail check runs only for non-head rows.
        if ((flags & 16) != 0) {
            boolean isTail = (settingsItem != null ? settingsItem.position : null) == GroupPosition.TAIL;
            if ((flags & 16) != 0) {
                if (isTail) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            // Example: position TAIL gives the tail drawable. Any other non-head value, null
            // included, gives the middle one.
            tailOrMiddleBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    isTail ? R.drawable.bg_settings_item_group_tail : R.drawable.bg_settings_item_group_middle);
        } else {
            tailOrMiddleBg = null;
        }
        long backgroundChanged = flags & 3;
        if (backgroundChanged != 0) {
            // Head rows load the head drawable here; otherwise the tail or middle drawable
            // computed above is used.
            background = isHead ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_settings_item_group_head) : tailOrMiddleBg;
        }
        if (backgroundChanged != 0) {
            this.rootLayout.setBackground(background);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        if (6 == variableId) {
            this.mSettingsItem = (SettingsItemModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }
}
