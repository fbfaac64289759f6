/*
 * A serializable message asking to switch the pet in a room, naming the room's user, the target
 * user and the pet. Decoding goes through the mask constructor, which requires all three fields.
 * The static serializer() exposes the companion's serializer to callers that need it as a static
 * method.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomPetSwitchPayload {
    public static final RoomPetSwitchPayloadSerializerProvider Companion = new RoomPetSwitchPayloadSerializerProvider();
    public final String petId;
    public final String roomUserId;
    public final String targetUserId;

    // deserialization constructor; all three fields are required
    public RoomPetSwitchPayload(int i, String roomUserId, String targetUserId, String petId) {
        // i must have bits 1, 2 and 4 all set. For i = 3, petId was absent, 3 & 7 = 3, and the
        // call throws a MissingFieldException, so the next line is never reached.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, RoomPetSwitchPayloadSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        this.targetUserId = targetUserId;
        this.petId = petId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomPetSwitchPayload)) {
            return false;
        }
        RoomPetSwitchPayload roomPetSwitchPayload = (RoomPetSwitchPayload) obj;
        if (!Intrinsics.areEqual(this.roomUserId, roomPetSwitchPayload.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUserId, roomPetSwitchPayload.targetUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petId, roomPetSwitchPayload.petId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the same three fields that equals compares.
        return this.petId.hashCode() + Strings.hashString(this.roomUserId.hashCode() * 31, 31, this.targetUserId);
    }

    @Override
    public String toString() {
        StringBuilder q = Strings.builderOf("RoomPetSwitchPayload(roomUserId=", this.roomUserId, ", targetUserId=", this.targetUserId, ", petId=");
        return Strings.appendAndBuild(q, this.petId, ")");
    }

    /**
     * Only the two user ids are checked for null; petId is stored as given.
     */
    public RoomPetSwitchPayload(String roomUserId, String targetUserId, String petId) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
        this.roomUserId = roomUserId;
        this.targetUserId = targetUserId;
        this.petId = petId;
    }

    /** The serializer as a static member, for the Kotlin callers (app.room.RoomViewModel). */
    public static kotlinx.serialization.KSerializer serializer() {
        return Companion.serializer();
    }
}
