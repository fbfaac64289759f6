/*
 * Serializable value holding one avatar string; its equality, hash and text form depend on that
 * field alone.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserAvatarUpdateResponse {
    public static final UserAvatarUpdateResponseSerializerProvider Companion = new UserAvatarUpdateResponseSerializerProvider();

    public final String avatar;

    /**
     * Deserialization constructor. If bit 0 of seen is clear, the avatar element was absent and
     * avatar becomes the empty string. Unlike the required fields of the other types, absence
     * raises no error here.
     */
    public UserAvatarUpdateResponse(int seen, String avatar) {
        if ((seen & 1) == 0) {
            this.avatar = "";
        } else {
            this.avatar = avatar;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAvatarUpdateResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, ((UserAvatarUpdateResponse) obj).avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.avatar.hashCode();
    }

    @Override
    public final String toString() {
        return a2.Strings.concat("UserAvatarUpdateResponse(avatar=", this.avatar, ")");
    }
}
