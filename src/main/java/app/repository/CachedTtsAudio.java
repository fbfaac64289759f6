/*
 * Holds one block of raw PCM audio bytes with its sample rate, as a value type with equality,
 * hashing and a printable form.
 */
package app.repository;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CachedTtsAudio {
    public final byte[] pcm;
    public final int sampleRate;

    public CachedTtsAudio(byte[] pcm, int sampleRate) {
        this.pcm = pcm;
        this.sampleRate = sampleRate;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedTtsAudio) {
                CachedTtsAudio cachedTtsAudio = (CachedTtsAudio) obj;
                // areEqual falls back to array equals, which is reference identity, so two objects
                // holding equal bytes in different arrays compare unequal.
                if (Intrinsics.areEqual(this.pcm, cachedTtsAudio.pcm) && this.sampleRate == cachedTtsAudio.sampleRate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sampleRate) + (Arrays.hashCode(this.pcm) * 31);
    }

    public final String toString() {
        return "CachedTtsAudio(pcm=" + Arrays.toString(this.pcm) + ", sampleRate=" + this.sampleRate + ")";
    }
}
