/*
 * Serializable value that holds one required image URL string, with equality, hash and text form
 * based on that field alone.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GetQRCodeResponse {
    public static final GetQRCodeResponseSerializerProvider Companion = new GetQRCodeResponseSerializerProvider();

    public final String qrCodeImageUrl;

    /**
     * Deserialization constructor. Bit 0 of seen must be set. Otherwise the missing-field helper
     * throws, using seen and the required mask 1 to name the absent element. The throw null after
     * it is never reached, because that helper always throws.
     */
    public GetQRCodeResponse(int seen, String qrCodeImageUrl) {
        if (1 == (seen & 1)) {
            this.qrCodeImageUrl = qrCodeImageUrl;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GetQrCodeResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetQRCodeResponse)) {
            return false;
        }
        GetQRCodeResponse getQRCodeResponse = (GetQRCodeResponse) obj;
        if (!Intrinsics.areEqual(this.qrCodeImageUrl, getQRCodeResponse.qrCodeImageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.qrCodeImageUrl.hashCode();
    }

    @Override
    public final String toString() {
        return a2.Strings.concat("GetQRCodeResponse(qrCodeImageUrl=", this.qrCodeImageUrl, ")");
    }
}
