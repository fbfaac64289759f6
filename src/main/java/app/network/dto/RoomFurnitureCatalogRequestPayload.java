/*
 * Carries a request that names a room user along with the catalog hash the caller already holds,
 * with value-style equality, hashing and text form. One constructor serves deserialization and
 * checks a presence mask. The other is for code that builds a request directly, and it refuses
 * null arguments.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFurnitureCatalogRequestPayload {
    public static final RoomFurnitureCatalogRequestPayloadSerializerProvider Companion = new RoomFurnitureCatalogRequestPayloadSerializerProvider();
    public final String roomUserId;
    public final String knownCatalogHash;

    /**
     * In this signature the mask sits between the two strings, unlike in the public constructor.
     */
    public RoomFurnitureCatalogRequestPayload(String roomUserId, int seen, String knownCatalogHash) {
        // Only mask value 1, roomUserId, is required. When value 2 is missing, knownCatalogHash
        // becomes the empty string, so a mask of 1 passes.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomFurnitureCatalogRequestPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        if ((seen & 2) == 0) {
            this.knownCatalogHash = "";
        } else {
            this.knownCatalogHash = knownCatalogHash;
        }
    }

    public RoomFurnitureCatalogRequestPayload(String roomUserId, String knownCatalogHash) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(knownCatalogHash, "knownCatalogHash");
        this.roomUserId = roomUserId;
        this.knownCatalogHash = knownCatalogHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomFurnitureCatalogRequestPayload)) {
            return false;
        }
        RoomFurnitureCatalogRequestPayload that = (RoomFurnitureCatalogRequestPayload) other;
        if (!Intrinsics.areEqual(this.roomUserId, that.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.knownCatalogHash, that.knownCatalogHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.roomUserId.hashCode();
        // With roomUserId "a" (hash 97) and knownCatalogHash "b" (hash 98), the result is 97 * 31
        // + 98 = 3105.
        return this.knownCatalogHash.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return a2.Strings.concatToString("RoomFurnitureCatalogRequestPayload(roomUserId=", this.roomUserId, ", knownCatalogHash=", this.knownCatalogHash, ")");
    }

    /** The serializer as a static member, for the Kotlin callers (app.room.RoomViewModel). */
    public static kotlinx.serialization.KSerializer serializer() {
        return Companion.serializer();
    }
}
