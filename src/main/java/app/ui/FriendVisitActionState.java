/*
 * Immutable value holding a friend-visit button's label, enabled flag and visibility flag, with
 * equality, hashing and a readable string over all three fields.
 */
package app.ui;

import a2.Strings;

public final class FriendVisitActionState {
    public final boolean enabled;
    public final String label;
    public final boolean showButton;

    public FriendVisitActionState(String str, boolean z, boolean z2) {
        this.label = str;
        this.enabled = z;
        this.showButton = z2;
    }

    /**
     * Equal when it is the same instance, or when label, enabled and showButton all match; label
     * must be non-null, since it is dereferenced here and in hashCode.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FriendVisitActionState) {
                FriendVisitActionState friendVisitActionState = (FriendVisitActionState) obj;
                if (this.label.equals(friendVisitActionState.label) && this.enabled == friendVisitActionState.enabled && this.showButton == friendVisitActionState.showButton) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal states hash alike: the
        // label hash times 31 is combined with enabled, then showButton's hash is added.
        return Boolean.hashCode(this.showButton) + Strings.combineHash(this.label.hashCode() * 31, 31, this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("FriendVisitActionState(label=");
        sb.append(this.label);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", showButton=");
        // Fields appear in the order label, enabled, showButton; the last value and the closing
        // text are appended through Strings.finishWith.
        return Strings.finishWith(sb, this.showButton, ")");
    }
}
