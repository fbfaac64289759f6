/*
 * Describes one actor with a user id, a pet id, and position and rotation vectors. The masked
 * constructor requires both ids and fills an absent vector with a fresh RoomVectorDto. The plain
 * constructor rejects any null argument. copy$default builds a changed copy through the plain
 * constructor, and equals, hashCode and toString use all four fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomInitActorDto {
    public static final RoomInitActorDtoCompanion Companion = new RoomInitActorDtoCompanion();
    public final String petId;
    public final RoomVectorDto position;
    public final RoomVectorDto rotation;
    public final String userId;

    /**
     * The bits are 1 for userId, 2 for petId, 4 for position and 8 for rotation. Example: seen = 3
     * gives both ids and two default vectors, while seen = 7 keeps position and defaults only
     * rotation.
     */
    public RoomInitActorDto(int seen, String userId, String petId, RoomVectorDto position, RoomVectorDto rotation) {
        // userId and petId are required.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomInitActorDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.petId = petId;
        if ((seen & 4) == 0) {
            // Each absent vector gets its own new instance, so actors built here never share a
            // default vector object.
            this.position = new RoomVectorDto();
        } else {
            this.position = position;
        }
        if ((seen & 8) == 0) {
            this.rotation = new RoomVectorDto();
        } else {
            this.rotation = rotation;
        }
    }

    // The user id is always taken from the source; the mask selects which other fields are kept.
    public static RoomInitActorDto copy$default(RoomInitActorDto roomInitActorDto, String petId, RoomVectorDto position, RoomVectorDto rotation, int mask) {
        String userId = roomInitActorDto.userId;
        // A set bit discards the argument and keeps the source's field, and a clear bit uses the
        // argument. Example: mask 2 | 4 | 8 = 14 returns a field-for-field copy of the source.
        if ((mask & 2) != 0) {
            petId = roomInitActorDto.petId;
        }
        if ((mask & 4) != 0) {
            position = roomInitActorDto.position;
        }
        if ((mask & 8) != 0) {
            rotation = roomInitActorDto.rotation;
        }
        // These checks run after the merge. A null argument whose bit is set is replaced and never
        // checked, while a null argument whose bit is clear throws.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        return new RoomInitActorDto(userId, petId, position, rotation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomInitActorDto)) {
            return false;
        }
        RoomInitActorDto roomInitActorDto = (RoomInitActorDto) obj;
        if (!Intrinsics.areEqual(this.userId, roomInitActorDto.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petId, roomInitActorDto.petId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, roomInitActorDto.position)) {
            return false;
        }
        return Intrinsics.areEqual(this.rotation, roomInitActorDto.rotation);
    }

    @Override
    public final int hashCode() {
        // Folds userId, petId, position and rotation in that order with the multiplier 31, the
        // same order equals uses.
        return this.rotation.hashCode() + ((this.position.hashCode() + Strings.hashWithString(this.userId.hashCode() * 31, 31, this.petId)) * 31);
    }

    @Override
    public final String toString() {
        return "RoomInitActorDto(userId=" + this.userId + ", petId=" + this.petId + ", position=" + this.position + ", rotation=" + this.rotation + ")";
    }

    /**
     * Every argument is checked for null before any field is set, so a failed check leaves no
     * partly built object.
     */
    public RoomInitActorDto(String userId, String petId, RoomVectorDto position, RoomVectorDto rotation) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        this.userId = userId;
        this.petId = petId;
        this.position = position;
        this.rotation = rotation;
    }
}
