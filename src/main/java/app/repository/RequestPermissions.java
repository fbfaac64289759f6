/*
 * Carries the list of permissions to request; equality, hashing and text all delegate to that
 * list, so two requests for equal lists are equal.
 */
package app.repository;

import java.util.List;

public final class RequestPermissions {
    public final List permissions;

    /**
     * A null list is rejected, while an empty one is accepted.
     */
    public RequestPermissions(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "permissions");
        this.permissions = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestPermissions)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.permissions, ((RequestPermissions) obj).permissions);
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestPermissions(permissions=" + this.permissions + ")";
    }
}
