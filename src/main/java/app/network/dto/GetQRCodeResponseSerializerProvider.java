/*
 * Companion-style accessor that returns the shared GetQrCodeResponseSerializer instance for
 * GetQRCodeResponse.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class GetQRCodeResponseSerializerProvider {
    
    public final KSerializer serializer() {
        return GetQrCodeResponseSerializer.INSTANCE;
    }
}
