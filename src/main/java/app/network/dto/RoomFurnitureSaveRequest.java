/*
 * Wraps the list of furniture sent in a save request, with one constructor for direct use and a
 * mask constructor for decoding. equals, hashCode and toString all depend on the list alone.
 */
package app.network.dto;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.dialog.ProviderFactory;
import kotlin.LazyKt;

@Serializable
public final class RoomFurnitureSaveRequest {
    public static final RoomFurnitureSaveRequestSerializerProvider Companion = new RoomFurnitureSaveRequestSerializerProvider();
    /**
     * Holds one lazily built serializer slot created in PUBLICATION mode, so racing first reads
     * may each run the ProviderFactory but all end up seeing one stored value.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(28))};
    public final List furnitureList;

    public RoomFurnitureSaveRequest(List furnitureList) {
        // Direct callers must pass a non-null list; null is rejected before the field is set.
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        this.furnitureList = furnitureList;
    }

    // Used by the generated serializer; each bit of seen marks a decoded field
    public RoomFurnitureSaveRequest(List furnitureList, int seen) {
        super();
        // Bit 1 marks furnitureList, which has no default, so a decoded payload without it throws
        // MissingFieldException.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomFurnitureSaveRequestSerializer.INSTANCE.getDescriptor());
        }
        this.furnitureList = furnitureList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomFurnitureSaveRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.furnitureList, ((RoomFurnitureSaveRequest) other).furnitureList);
    }

    @Override
    public int hashCode() {
        return this.furnitureList.hashCode();
    }

    @Override
    public String toString() {
        return "RoomFurnitureSaveRequest(furnitureList=" + this.furnitureList + ")";
    }
}
