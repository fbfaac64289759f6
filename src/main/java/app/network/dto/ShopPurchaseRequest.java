/*
 * Carries a product id and a request id for a purchase call. The constructor that takes seenMask
 * builds it from decoded input and requires both fields. The two-string constructor is for direct
 * use. equals, hashCode and toString all cover both fields.
 */
package app.network.dto;

import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ShopPurchaseRequest {
    public static final PayloadSerializerProvider2 Companion = new PayloadSerializerProvider2();
    public final String productId;
    public final String requestId;

    // Both fields are required, so both bits of seenMask must be set
    public ShopPurchaseRequest(String productId, int seenMask, String requestId) {
        // Mask 3 covers bits 0 and 1. For example, seenMask 1 (requestId absent) gives 1 & 3 = 1,
        // which throws MissingFieldException.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ShopPurchaseRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.productId = productId;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopPurchaseRequest)) {
            return false;
        }
        ShopPurchaseRequest shopPurchaseRequest = (ShopPurchaseRequest) obj;
        if (!Intrinsics.areEqual(this.productId, shopPurchaseRequest.productId)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestId, shopPurchaseRequest.requestId);
    }

    @Override
    public final int hashCode() {
        // productId's hash times 31 plus requestId's hash; for example, "a" and "b" give 97 * 31 +
        // 98 = 3105.
        return this.requestId.hashCode() + (this.productId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.join("ShopPurchaseRequest(productId=", this.productId, ", requestId=", this.requestId, ")");
    }

    /**
     * Only productId is checked for null here.
     */
    public ShopPurchaseRequest(String productId, String requestId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
        this.requestId = requestId;
    }
}
