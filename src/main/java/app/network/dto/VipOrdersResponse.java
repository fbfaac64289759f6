/*
 * Wraps a list of orders built from a presence mask, falling back to an empty list when the orders
 * bit is clear. The static $childSerializers array lazily supplies the serializer for that list.
 */
package app.network.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipOrdersResponse {
    public static final VipOrdersResponseCompanion Companion = new VipOrdersResponseCompanion();
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(9))};
    public final List orders;

    /**
     * The list parameter comes first and the mask second; bit 1 marks whether orders was read.
     */
    public VipOrdersResponse(List orders, int seenMask) {
        if ((seenMask & 1) == 0) {
            this.orders = EmptyList.INSTANCE;
        } else {
            this.orders = orders;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipOrdersResponse)) {
            return false;
        }
        if (Intrinsics.areEqual(this.orders, ((VipOrdersResponse) obj).orders)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // orders is hashed with no null check.
        return this.orders.hashCode();
    }

    public final String toString() {
        return "VipOrdersResponse(orders=" + this.orders + ")";
    }
}
