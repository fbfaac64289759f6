/*
 * Value capturing voice mode, mute, routing and the AsrState at one moment, compared and hashed by
 * all four fields.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceAsrReconcileSnapshot {

    public final boolean voiceMode;

    public final boolean muted;

    public final boolean routingEnabled;

    public final AsrState state;

    public VoiceAsrReconcileSnapshot(boolean voiceMode, boolean muted, boolean routingEnabled, AsrState state) {
        // state is the only field that can be null, so it is rejected here; hashCode relies on it
        // being set.
        Intrinsics.checkNotNullParameter(state, "state");
        this.voiceMode = voiceMode;
        this.muted = muted;
        this.routingEnabled = routingEnabled;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceAsrReconcileSnapshot)) {
            return false;
        }
        VoiceAsrReconcileSnapshot snapshot = (VoiceAsrReconcileSnapshot) obj;
        if (this.voiceMode != snapshot.voiceMode) {
            return false;
        }
        if (this.muted != snapshot.muted) {
            return false;
        }
        if (this.routingEnabled != snapshot.routingEnabled) {
            return false;
        }
        // The three flags are compared first; a change in any one of them or in state makes two
        // snapshots unequal.
        return this.state == snapshot.state;
    }

    @Override
    public final int hashCode() {
        // Hashes voiceMode, muted, routingEnabled, then state with multiplier 31, in the same
        // order equals checks them.
        return this.state.hashCode() + Strings.addBooleanHash(Strings.addBooleanHash(Boolean.hashCode(this.voiceMode) * 31, 31, this.muted), 31, this.routingEnabled);
    }

    @Override
    public final String toString() {
        return "VoiceAsrReconcileSnapshot(voiceMode=" + this.voiceMode + ", muted=" + this.muted + ", routingEnabled=" + this.routingEnabled + ", state=" + this.state + ")";
    }
}
