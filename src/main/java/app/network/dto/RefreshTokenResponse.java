/*
 * Carries the single token string from a refresh reply. Equality, hashing and the text form are
 * all based on that token alone.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import a2.Strings;

@Serializable
public final class RefreshTokenResponse {
    public static final PayloadDtoCompanion Companion = new PayloadDtoCompanion();
    public final String token;

    // Bit 1 of i marks that the required token was present when decoding.
    public RefreshTokenResponse(int i, String str) {
        // A mask without bit 1, such as 0, throws MissingFieldException instead of building an
        // object with no token.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RefreshTokenResponseSerializer.INSTANCE.getDescriptor());
        }
        this.token = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RefreshTokenResponse) && Intrinsics.areEqual(this.token, ((RefreshTokenResponse) obj).token);
    }

    public int hashCode() {
        // Uses the token's own hash, which is consistent with equals comparing only the token.
        return this.token.hashCode();
    }

    public String toString() {
        return Strings.format("RefreshTokenResponse(token=", this.token, ")");
    }
}
