/*
 * Serializable token record holding a token string, an expiry time and an app key. The
 * deserialization constructor accepts it only when all three fields are present. Equality covers
 * every field, and Companion returns the serializer.
 */
package app.repository;

import a2.Strings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TokenData {
    public final String token;
    public final long expireTime;
    public final String appKey;

    public TokenData(int seen, long expireTime, String token, String appKey) {
        // All three fields are required
        if (7 != (seen & 7)) {
            // For example, seen = 3 leaves bit 4 clear, so this throws a missing-field exception
            // built from the serializer's descriptor, and no instance is created.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TokenDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.expireTime = expireTime;
        this.appKey = appKey;
    }

    public static final TokenDataSerializerHolder Companion = new TokenDataSerializerHolder();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenData)) {
            return false;
        }
        TokenData tokenData = (TokenData) obj;
        return Intrinsics.areEqual(this.token, tokenData.token) && this.expireTime == tokenData.expireTime && Intrinsics.areEqual(this.appKey, tokenData.appKey);
    }

    @Override
    public final int hashCode() {
        // The token's hash is multiplied by 31 and mixed with the expiry time, then the app key's
        // hash is added without a further multiply.
        return this.appKey.hashCode() + Strings.mixLong(this.expireTime, this.token.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The labels use expire_time and app_key rather than the field names.
        return "TokenData(token=" + this.token + ", expire_time=" + this.expireTime + ", app_key=" + this.appKey + ")";
    }
}
