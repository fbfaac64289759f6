/*
 * Holds a recharge order request made of a pack id and a pay channel. Direct construction takes
 * only the pack id and sets payChannel to "auto". The mask constructor used by deserialization
 * requires both elements and stores them as decoded. equals, hashCode and toString use both
 * fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopRechargeOrderRequest {
    public static final ShopRechargeOrderRequestCompanion Companion = new ShopRechargeOrderRequestCompanion();
    public final String packId;
    public final String payChannel;

    public ShopRechargeOrderRequest(String packId) {
        this.packId = packId;
        this.payChannel = "auto";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopRechargeOrderRequest)) {
            return false;
        }
        ShopRechargeOrderRequest request = (ShopRechargeOrderRequest) other;
        if (!Intrinsics.areEqual(packId, request.packId)) {
            return false;
        }
        if (!Intrinsics.areEqual(payChannel, request.payChannel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is packId's hash times 31 plus payChannel's hash, so requests with the same
        // pack but different channels usually hash differently.
        int hash = packId.hashCode() * 31;
        return payChannel.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Strings.concatToString("ShopRechargeOrderRequest(packId=", packId, ", payChannel=", payChannel, ")");
    }

    // Used by the generated serializer; seenMask tells which elements were present in the input.
    public ShopRechargeOrderRequest(String packId, int seenMask, String payChannel) {
        // Mask 3 covers bits 1 and 2, so input missing packId or payChannel (for example, mask 1)
        // raises the missing field exception. The throw null after it stops the constructor if
        // that call ever returned.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ShopRechargeOrderRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packId = packId;
        this.payChannel = payChannel;
    }
}
