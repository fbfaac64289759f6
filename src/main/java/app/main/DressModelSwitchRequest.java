/*
 * Immutable value that bundles a dress model config with a delay in milliseconds and a reload
 * revision. equals, hashCode and toString all cover exactly these three fields, so two requests
 * match only when all three match.
 */
package app.main;

import app.repository.DressModelConfig;

import a2.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class DressModelSwitchRequest {
    public final DressModelConfig config;
    public final long delayMillis;
    public final long reloadRevision;

    public DressModelSwitchRequest(DressModelConfig config, long delayMillis, long reloadRevision) {
        // A null config makes this Kotlin check throw, so hashCode can call config.hashCode()
        // without testing for null.
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.delayMillis = delayMillis;
        this.reloadRevision = reloadRevision;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DressModelSwitchRequest)) {
            return false;
        }
        DressModelSwitchRequest dressmodelswitchrequest = (DressModelSwitchRequest) obj;
        return Intrinsics.areEqual(this.config, dressmodelswitchrequest.config) && this.delayMillis == dressmodelswitchrequest.delayMillis && this.reloadRevision == dressmodelswitchrequest.reloadRevision;
    }

    public int hashCode() {
        // The config hash times 31 and delayMillis are combined through Strings.mixLong, and then
        // the reload revision's hash is added.
        int hc = Strings.mixLong(this.delayMillis, this.config.hashCode() * 31, 31);
        return hc + Long.hashCode(this.reloadRevision);
    }

    public String toString() {
        return "DressModelSwitchRequest(config=" + this.config + ", delayMillis=" + this.delayMillis + ", reloadRevision=" + this.reloadRevision + ")";
    }
}
