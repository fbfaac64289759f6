/*
 * Carries the nickname sent in a user-info update. One constructor takes decoded input with a
 * seenMask; the other is for direct creation. equals, hashCode and toString all use that one
 * field.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;

@Serializable
public final class PatchUserInfoRequest {
    public static final PatchUserInfoRequestSerializerProvider Companion = new PatchUserInfoRequestSerializerProvider();
    public final String nickname;

    public PatchUserInfoRequest(int seenMask, String nickname) {
        // Bit 0 marks nickname as present. Without it the missing field is reported against the
        // serializer's descriptor.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PatchUserInfoRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatchUserInfoRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.nickname, ((PatchUserInfoRequest) obj).nickname);
    }

    @Override
    public final int hashCode() {
        return this.nickname.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("PatchUserInfoRequest(nickname=", this.nickname, ")");
    }

    /**
     * Direct creation rejects a null nickname at once, so hashCode, which calls
     * nickname.hashCode(), has a value to work with.
     */
    public PatchUserInfoRequest(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.nickname = nickname;
    }
}
