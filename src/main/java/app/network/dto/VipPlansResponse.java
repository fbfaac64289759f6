/*
 * Wraps a list of VIP plans, which the mask constructor requires. The class also keeps a one-entry
 * array of lazily built serializers.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;

@Serializable
public final class VipPlansResponse {
    public static final VipPlansResponseCompanion Companion = new VipPlansResponseCompanion();
    /**
     * PUBLICATION mode lets concurrent first accesses each run the factory, but only one result is
     * stored and returned from then on.
     */
    public static final Lazy[] lazySerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(10))};
    public final List plans;

    // Used by the generated serializer: each bit of seenMask marks a field that was present in the input.
    public VipPlansResponse(List plans, int seenMask) {
        // Bit 1 is plans. If it is clear, the exception helper throws and the throw null is never
        // reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, VipPlansResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.plans = plans;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // List equality compares the elements pairwise, in order.
        return (obj instanceof VipPlansResponse) && Intrinsics.areEqual(this.plans, ((VipPlansResponse) obj).plans);
    }

    public int hashCode() {
        return this.plans.hashCode();
    }

    public String toString() {
        return "VipPlansResponse(plans=" + this.plans + ")";
    }
}
