/*
 * An immutable friend-request record built from decoded fields and a presence mask. The mask
 * constructor requires requestId and user. When their bits are absent, it fills status and
 * direction with empty strings and the long fields createdAt and processedAt with 0. equals,
 * hashCode and toString each cover all six fields in declaration order.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFriendRequestDto {
    public static final RoomFriendRequestDtoSerializerProvider Companion = new RoomFriendRequestDtoSerializerProvider();
    public final long requestId;
    public final String status;
    public final String direction;
    public final RoomFriendUserDto user;
    public final long createdAt;
    public final long processedAt;

    /**
     * Bits follow declaration order: 1 requestId, 2 status, 4 direction, 8 user, 16 createdAt, 32
     * processedAt. Example: mask 25 (1+8+16) passes the check, keeps createdAt, leaves status and
     * direction empty, and sets processedAt to 0.
     */
    public RoomFriendRequestDto(int seenMask, long requestId, String status, String direction, RoomFriendUserDto user, long createdAt, long processedAt) {
        // requestId and user are required
        if (9 != (seenMask & 9)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 9, RoomFriendRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        if ((seenMask & 2) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seenMask & 4) == 0) {
            this.direction = "";
        } else {
            this.direction = direction;
        }
        this.user = user;
        if ((seenMask & 16) == 0) {
            this.createdAt = 0;
        } else {
            this.createdAt = createdAt;
        }
        if ((seenMask & 32) == 0) {
            this.processedAt = 0;
        } else {
            this.processedAt = processedAt;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFriendRequestDto)) {
            return false;
        }
        RoomFriendRequestDto roomFriendRequestDto = (RoomFriendRequestDto) obj;
        if (this.requestId != roomFriendRequestDto.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, roomFriendRequestDto.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.direction, roomFriendRequestDto.direction)) {
            return false;
        }
        // user is compared with areEqual, so equality goes through RoomFriendUserDto's own equals.
        if (!Intrinsics.areEqual(this.user, roomFriendRequestDto.user)) {
            return false;
        }
        if (this.createdAt != roomFriendRequestDto.createdAt) {
            return false;
        }
        if (this.processedAt == roomFriendRequestDto.processedAt) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // requestId, status and direction are folded in with multiplier 31. user is hashed with no
        // null check, since it is a required field.
        int statusAndDirection = a2.Strings.hashString(a2.Strings.hashString(Long.hashCode(this.requestId) * 31, 31, this.status), 31, this.direction);
        int hashCode = (this.user.hashCode() + statusAndDirection) * 31;
        int withCreatedAt = Strings.mixLong(this.createdAt, hashCode, 31);
        // processedAt is added last, without a further multiply by 31.
        return Long.hashCode(this.processedAt) + withCreatedAt;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RoomFriendRequestDto(requestId=");
        builder.append(this.requestId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", direction=");
        builder.append(this.direction);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", processedAt=");
        builder.append(this.processedAt);
        builder.append(")");
        return builder.toString();
    }
}
