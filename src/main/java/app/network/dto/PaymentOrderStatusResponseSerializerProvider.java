package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PaymentOrderStatusResponse: hands out the one static PaymentOrderStatusResponseSerializer instance.
 */
public final class PaymentOrderStatusResponseSerializerProvider {
    public final KSerializer serializer() {
        return PaymentOrderStatusResponseSerializer.INSTANCE;
    }
}
