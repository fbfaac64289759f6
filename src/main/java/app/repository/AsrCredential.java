/*
 * Immutable credential value holding a token, an expiry instant and an app key, with equality and
 * hashing over all three fields. It also has a helper that treats the credential as stale shortly
 * before the expiry instant.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class AsrCredential {
    public final String token;

    /**
     * Compared against System.currentTimeMillis() / 1000, so it must hold epoch seconds; a value
     * in milliseconds would be so large that isExpired never returns true.
     */
    public final long expireTime;

    public final String appKey;

    public AsrCredential(long expireTime, String token, String appKey) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        this.token = token;
        this.expireTime = expireTime;
        this.appKey = appKey;
    }

    // Counts the credential as expired 300 seconds before its expire time.
    public static boolean isExpired(AsrCredential credential) {
        // Integer division truncates to whole seconds. Example: with expireTime 1000, nowSec 699
        // gives 999 < 1000, so the credential is still valid; nowSec 700 gives 1000 >= 1000, so it
        // counts as expired.
        long nowSec = System.currentTimeMillis() / 1000;
        return nowSec + 300L >= credential.expireTime;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsrCredential)) {
            return false;
        }
        AsrCredential asrCredential = (AsrCredential) other;
        if (!Intrinsics.areEqual(this.token, asrCredential.token)) {
            return false;
        }
        if (this.expireTime != asrCredential.expireTime) {
            return false;
        }
        return Intrinsics.areEqual(this.appKey, asrCredential.appKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in the order equals compares them, using multiplier 31, so equal
        // credentials always hash equally.
        int result = this.token.hashCode();
        result = result * 31 + Long.hashCode(this.expireTime);
        return result * 31 + this.appKey.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AsrCredential(token=" + this.token + ", expireTime=" + this.expireTime + ", appKey=" + this.appKey + ")";
    }
}
