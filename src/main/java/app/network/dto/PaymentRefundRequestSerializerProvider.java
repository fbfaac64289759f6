/*
 * Gives the payment refund request's serializer through one instance method; the class holds no
 * fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PaymentRefundRequestSerializerProvider {
    /**
     * Returns the shared PaymentRefundRequestSerializer instance.
     */
    public final KSerializer serializer() {
        return PaymentRefundRequestSerializer.INSTANCE;
    }
}
