/*
 * Holds a VIP subscription order request: a plan id, a pay channel and an auto-renew flag. Direct
 * construction takes all three. The mask constructor used by deserialization requires planId and
 * payChannel and treats autoRenew as optional. equals and hashCode use all three fields, so two
 * requests that differ only in autoRenew are unequal.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VipSubscribeOrderRequest {
    public static final SerializerCompanionB Companion = new SerializerCompanionB();
    public final String planId;
    public final String payChannel;
    public final boolean autoRenew;

    public VipSubscribeOrderRequest(String planId, String payChannel, boolean autoRenew) {
        this.planId = planId;
        this.payChannel = payChannel;
        this.autoRenew = autoRenew;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipSubscribeOrderRequest)) {
            return false;
        }
        VipSubscribeOrderRequest request = (VipSubscribeOrderRequest) other;
        if (!Intrinsics.areEqual(planId, request.planId)) {
            return false;
        }
        if (!Intrinsics.areEqual(payChannel, request.payChannel)) {
            return false;
        }
        return autoRenew == request.autoRenew;
    }

    @Override
    public final int hashCode() {
        int hash = Strings.combineHash(planId.hashCode() * 31, 31, payChannel);
        // The boolean hash is added last, after planId and payChannel have been combined.
        return Boolean.hashCode(autoRenew) + hash;
    }

    @Override
    public final String toString() {
        return Strings.finishWithBoolean(Strings.startBuilder("VipSubscribeOrderRequest(planId=", planId, ", payChannel=", payChannel, ", autoRenew="), autoRenew, ")");
    }

    // Used by the generated serializer; seenMask tells which elements were present in the input.
    public VipSubscribeOrderRequest(boolean autoRenew, int seenMask, String planId, String payChannel) {
        // Bits 1 and 2 must both be set. For example, mask 5 (planId and autoRenew) lacks
        // payChannel and fails.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, VipSubscribeOrderRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.planId = planId;
        this.payChannel = payChannel;
        // When bit 4 is clear, autoRenew falls back to false. The early return skips the
        // assignment below, so the final field is assigned exactly once.
        if ((seenMask & 4) == 0) {
            this.autoRenew = false;
            return;
        }
        this.autoRenew = autoRenew;
    }
}
