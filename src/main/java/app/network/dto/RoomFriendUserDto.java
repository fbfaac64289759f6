/*
 * Holds one friend entry for a room: ids, display fields, a relation status, distance, last visit
 * time, a request id and an optional online flag. The mask constructor is used when decoding and
 * gives every field except userId a default when it is absent. The ten-argument constructor takes
 * all values as given. copyWithRequestId builds a copy whose relation status is set to
 * "pending_sent", and equals and hashCode cover all ten fields.
 */
package app.network.dto;

import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFriendUserDto {
    public static final RoomFriendUserDtoSerializerProvider Companion = new RoomFriendUserDtoSerializerProvider();
    public final String avatar;
    public final long distanceMeters;
    public final String userId;
    public final long lastVisitAt;
    public final String nickname;
    public final Boolean online;
    public final String phone;
    public final long requestId;
    public final String relationStatus;
    public final String uid;

    // deserialization constructor; bits of i mark the fields that were present
    public RoomFriendUserDto(int i, String userId, String uid, String nickname, String avatar, String phone, String relationStatus, long distanceMeters, long lastVisitAt, long requestId, Boolean online) {
        // Only bit 1 (userId) is required. Without it the call throws a MissingFieldException, so
        // the next line is never reached.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RoomFriendUserDtoSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        // Each later bit, in parameter order, picks either the decoded value or a default: empty
        // strings for uid, nickname, avatar and phone, "none" for relationStatus, 0 for the three
        // longs and null for online. With i = 1 only userId is kept, and i = 33 also keeps
        // relationStatus.
        if ((i & 2) == 0) {
            this.uid = "";
        } else {
            this.uid = uid;
        }
        if ((i & 4) == 0) {
            this.nickname = "";
        } else {
            this.nickname = nickname;
        }
        if ((i & 8) == 0) {
            this.avatar = "";
        } else {
            this.avatar = avatar;
        }
        if ((i & 16) == 0) {
            this.phone = "";
        } else {
            this.phone = phone;
        }
        if ((i & 32) == 0) {
            this.relationStatus = "none";
        } else {
            this.relationStatus = relationStatus;
        }
        this.distanceMeters = (i & 64) == 0 ? 0 : distanceMeters;
        this.lastVisitAt = (i & 128) == 0 ? 0 : lastVisitAt;
        this.requestId = (i & 256) == 0 ? 0 : requestId;
        if ((i & 512) == 0) {
            this.online = null;
        } else {
            this.online = online;
        }
    }

    // copy marked as "pending_sent"; bit 0x100 of mask keeps the current request id
    public static RoomFriendUserDto copyWithRequestId(RoomFriendUserDto roomFriendUserDto, long requestId, int mask) {
        String userId = roomFriendUserDto.userId;
        String uid = roomFriendUserDto.uid;
        String nickname = roomFriendUserDto.nickname;
        String avatar = roomFriendUserDto.avatar;
        String phone = roomFriendUserDto.phone;
        long distanceMeters = roomFriendUserDto.distanceMeters;
        long lastVisitAt = roomFriendUserDto.lastVisitAt;
        long newRequestId = (mask & 256) != 0 ? roomFriendUserDto.requestId : requestId;
        Boolean online = roomFriendUserDto.online;
        // The source's strings are checked after they are read, so a null uid, nickname, avatar,
        // phone or userId in the source makes the copy throw instead of returning.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(phone, "phone");
        return new RoomFriendUserDto(userId, uid, nickname, avatar, phone, "pending_sent", distanceMeters, lastVisitAt, newRequestId, online);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFriendUserDto)) {
            return false;
        }
        RoomFriendUserDto roomFriendUserDto = (RoomFriendUserDto) obj;
        if (!Intrinsics.areEqual(this.userId, roomFriendUserDto.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, roomFriendUserDto.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, roomFriendUserDto.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, roomFriendUserDto.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, roomFriendUserDto.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationStatus, roomFriendUserDto.relationStatus)) {
            return false;
        }
        if (this.distanceMeters != roomFriendUserDto.distanceMeters) {
            return false;
        }
        if (this.lastVisitAt != roomFriendUserDto.lastVisitAt) {
            return false;
        }
        if (this.requestId != roomFriendUserDto.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.online, roomFriendUserDto.online)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int c = Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashString(this.userId.hashCode() * 31, 31, this.uid), 31, this.nickname), 31, this.avatar), 31, this.phone), 31, this.relationStatus);
        // The three longs are folded in after the six strings, in the order distanceMeters,
        // lastVisitAt, requestId.
        int d = Strings.hashLong(this.requestId, Strings.hashLong(this.lastVisitAt, Strings.hashLong(this.distanceMeters, c, 31), 31), 31);
        Boolean bool = this.online;
        // A null online flag contributes 0, consistent with equals treating two nulls as equal.
        return d + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder q = Strings.builderOf("RoomFriendUserDto(userId=", this.userId, ", uid=", this.uid, ", nickname=");
        Strings.appendAll(q, this.nickname, ", avatar=", this.avatar, ", phone=");
        Strings.appendAll(q, this.phone, ", relationStatus=", this.relationStatus, ", distanceMeters=");
        q.append(this.distanceMeters);
        q.append(", lastVisitAt=");
        q.append(this.lastVisitAt);
        q.append(", requestId=");
        q.append(this.requestId);
        q.append(", online=");
        q.append(this.online);
        q.append(")");
        return q.toString();
    }

    /**
     * This constructor does no null checks: values are stored exactly as passed.
     */
    public RoomFriendUserDto(String userId, String uid, String nickname, String avatar, String phone, String relationStatus, long distanceMeters, long lastVisitAt, long requestId, Boolean online) {
        this.userId = userId;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.relationStatus = relationStatus;
        this.distanceMeters = distanceMeters;
        this.lastVisitAt = lastVisitAt;
        this.requestId = requestId;
        this.online = online;
    }
}
