package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yimengai.bulu.R;

import com.bumptech.glide.f_2;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageView;

/**
 * Flag bits: 1 = username holder, 2 = name holder, 4 = full rebind. Masks 5 and 6 pair each
 * holder's bit with the full-rebind bit.
 */
public final class ProfileBinding extends ProfileBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void c() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ga.y0_2 usernameData = this.mUsernameData;
        ga.y0_2 nameData = this.mNameData;
        long usernameChanged = 5L & flags;
        String name = null;
        // A null holder yields a null username. It is still written when its bit is set, replacing
        // any earlier text.
        String username = usernameChanged != 0L && usernameData != null ? (String) usernameData.getValue() : null;
        long nameChanged = 6L & flags;
        if (nameChanged != 0L && nameData != null) {
            name = (String) nameData.getValue();
        }
        // The default avatar is applied only on a full rebind. A null drawable leaves the current
        // image in place.
        if ((flags & 4) != 0) {
            Drawable avatar = gb.g_2.i(this.avatarView.getContext(), R.drawable.default_avatar);
            if (avatar != null) {
                this.avatarView.setImageSource(new cc.a_2(avatar, oc.a_2.c));
            }
        }
        if (nameChanged != 0L) {
            f_2.x(this.nameText, name);
        }
        if (usernameChanged != 0L) {
            f_2.x(this.usernameText, username);
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ProfileBinding(j1.c_2 bindingComponent, View root, ImageView iconView, Button actionButton, ImageView avatarView, TextView nameText, tech.ixtabex.component.widgets.basic.TextView usernameText) {
        super(bindingComponent, root, iconView, actionButton, avatarView, nameText, usernameText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indexes start at 4 here, so 0 through 3 are not taken by these ids.
        sparseIntArray.put(R.id.container_username, 4);
        viewIdMap.put(R.id.button_edit_username, 5);
        viewIdMap.put(R.id.button_logout, 6);
    }

    @Override
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public boolean k(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the username holder and 1 the name holder, matching the indexes the
        // setters use. A change sets the bit only when fieldId is 0.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ga.y0_2 nameFlow = (ga.y0_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }
            return false;
        } else {
            ga.y0_2 usernameFlow = (ga.y0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean q(int variableId, Object variable) {
        // Variable id 15 is the username holder and 12 the name holder. The cast throws
        // ClassCastException for a value of any other type.
        if (15 == variableId) {
            setUsernameData((ga.y0_2) variable);
            return true;
        } else if (12 == variableId) {
            setNameData((ga.y0_2) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setNameData(ga.y0_2 NameData) {
        // The holder is passed under local field 1 before it is stored and its bit 2 is set.
        j1.i.b(this, 1, NameData);
        this.mNameData = NameData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(12);
        m();
    }

    @Override
    public void setUsernameData(ga.y0_2 UsernameData) {
        j1.i.b(this, 0, UsernameData);
        this.mUsernameData = UsernameData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(15);
        m();
    }
}
