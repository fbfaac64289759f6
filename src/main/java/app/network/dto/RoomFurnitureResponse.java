/*
 * Holds a room's furniture for one user: a required userId and a furniture list that defaults to
 * empty when absent. The mask constructor is used during decoding. equals, hashCode and toString
 * cover both fields.
 */
package app.network.dto;

import app.dialog.ProviderFactory;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;

@Serializable
public final class RoomFurnitureResponse {
    public static final RoomFurnitureResponseCompanion Companion = new RoomFurnitureResponseCompanion();
    public final String userId;
    public final List furnitureList;
    /**
     * Slot 1, for furnitureList, lazily creates its serializer. Slot 0 is null because userId is a
     * plain string.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(27))};

    public RoomFurnitureResponse(int i, String str, List list) {
        // Bit 1 stands for userId, so a mask of 2 (list only) fails here with
        // MissingFieldException.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RoomFurnitureResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = str;
        // With bit 2 clear the list becomes the shared EmptyList, so a response carrying only
        // userId yields an empty list.
        if ((i & 2) == 0) {
            this.furnitureList = EmptyList.INSTANCE;
        } else {
            this.furnitureList = list;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFurnitureResponse)) {
            return false;
        }
        RoomFurnitureResponse furnitureResponse = (RoomFurnitureResponse) obj;
        return Intrinsics.areEqual(this.userId, furnitureResponse.userId) && Intrinsics.areEqual(this.furnitureList, furnitureResponse.furnitureList);
    }

    public final int hashCode() {
        int result = this.userId.hashCode() * 31;
        return this.furnitureList.hashCode() + result;
    }

    public final String toString() {
        return "RoomFurnitureResponse(userId=" + this.userId + ", furnitureList=" + this.furnitureList + ")";
    }
}
