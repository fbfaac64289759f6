/*
 * Holds a VIP subscription payment callback. It is built only from decoded values plus a mask of
 * which elements arrived; it requires the first five elements and gives the signature a default.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The payment callback of a VIP subscription order.
 */
@Serializable
public final class VipSubscribeCallbackRequest {
    public static final VipSubscribeCallbackRequestSerializerProvider Companion = new VipSubscribeCallbackRequestSerializerProvider();
    public final String orderId;
    public final String payChannel;
    public final String transactionId;
    public final int paidAmountCents;
    public final String paidAt;
    public final String signature;

    // The first five elements are required (bits 1 to 16); an absent signature is "mock".
    public VipSubscribeCallbackRequest(int seen, String orderId, String payChannel, String transactionId, int paidAmountCents, String paidAt, String signature) {
        // A callback missing paidAt has a mask of 15, or 47 if a signature came. Either value & 31
        // gives 15, so it fails this test.
        if ((seen & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, VipSubscribeCallbackRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        this.payChannel = payChannel;
        this.transactionId = transactionId;
        this.paidAmountCents = paidAmountCents;
        this.paidAt = paidAt;
        // Bit 32 marks the signature. A mask of exactly 31 means no signature arrived, so the
        // field becomes "mock".
        this.signature = (seen & 32) == 0 ? "mock" : signature;
    }
}
