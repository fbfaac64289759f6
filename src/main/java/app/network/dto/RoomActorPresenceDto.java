/*
 * Carries one actor's presence in a room: room and actor user ids, position and rotation vectors,
 * and a server timestamp. Only the two ids are required; a missing position or rotation gets a
 * fresh RoomVectorDto and a missing serverTime becomes 0. The constructor finally copies
 * actorUserId into userId, which equals, hashCode and toString leave out.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomActorPresenceDto {
   public final String roomUserId;
   public final String actorUserId;
   public final RoomVectorDto position;
   public final RoomVectorDto rotation;
   public final long serverTime;
   /** actorUserId under the name the room's event collector reads. */
   public final String userId;
   public static final RoomActorPresenceDtoSerializerProvider Companion = new RoomActorPresenceDtoSerializerProvider();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomActorPresenceDto)) {
         return false;
      } else {
         RoomActorPresenceDto that = (RoomActorPresenceDto)other;
         if (!Intrinsics.areEqual(this.roomUserId, that.roomUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.actorUserId, that.actorUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, that.position)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rotation, that.rotation)) {
            return false;
         } else {
            return this.serverTime == that.serverTime;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the five decoded fields with multiplier 31; userId is not included, as it always
      // holds the same value as actorUserId.
      int result = ((((this.roomUserId.hashCode() * 31 + this.actorUserId.hashCode()) * 31 + this.position.hashCode()) * 31 + this.rotation.hashCode()) * 31 + Long.hashCode(this.serverTime));
      return result;
   }

   @Override
   public final String toString() {
      return "RoomActorPresenceDto(roomUserId=" + this.roomUserId + ", actorUserId=" + this.actorUserId + ", position=" + this.position + ", rotation=" + this.rotation + ", serverTime=" + this.serverTime + ")";
   }

   // seen has one bit per element that was present in the input
   public RoomActorPresenceDto(int seen, String roomUserId, String actorUserId, RoomVectorDto position, RoomVectorDto rotation, long serverTime) {
      // Mask 3 requires roomUserId (bit 0) and actorUserId (bit 1); e.g. seen = 13 (1 + 4 + 8)
      // gives 13 & 3 = 1 and throws because actorUserId is missing.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomActorPresenceDtoSerializer.INSTANCE.getDescriptor());
      }

      this.roomUserId = roomUserId;
      this.actorUserId = actorUserId;
      // Each absent vector gets its own new RoomVectorDto, so two decoded objects never share a
      // default vector instance.
      if ((seen & 4) == 0) {
         this.position = new RoomVectorDto();
      } else {
         this.position = position;
      }

      if ((seen & 8) == 0) {
         this.rotation = new RoomVectorDto();
      } else {
         this.rotation = rotation;
      }

      // Bit 4 is serverTime; e.g. seen = 3 yields serverTime 0 alongside two default vectors.
      if ((seen & 16) == 0) {
         this.serverTime = 0L;
      } else {
         this.serverTime = serverTime;
      }

       // Must come after actorUserId is assigned, since userId copies its final value.
       this.userId = this.actorUserId;
   }
}
