/*
 * Carries one chunk of AI audio for a room chat: room and visitor ids, an epoch, message and
 * speaker details, a play order, the spoken text, the audio string audioB64, its sample rate and
 * format, and a final-chunk flag. Decoding goes through the seen-mask constructor, which requires
 * only roomUserId and gives every other field a default, so a sparse event still yields a full
 * object. Three extra fields copy visitorUserId, playOrder and audioB64 under other names once
 * defaults are applied. equals, hashCode and toString cover the twelve decoded fields but not
 * those copies.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RoomAiChatAiAudioDeltaDto {
   public static final SerializerProvider4 Companion = new SerializerProvider4();
   public final String roomUserId;
   public final String visitorUserId;
   public final long epoch;
   public final String messageId;
   public final String speakerId;
   public final String speakerRole;
   public final int playOrder;
   public final String audioText;
   public final String audioB64;
   public final int sampleRate;
   public final String format;
   public final boolean isFinal;
   /** visitorUserId under the name the room's event collector reads. */
   public final String actorKey;
   /** playOrder under the name the room's event collector reads. */
   public final int order;
   /** audioB64 under the name the room's event collector reads. */
   public final String audioBase64;

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // isFinal is printed under the label final, and the three copied fields are left out.
      builder.append("RoomAiChatAiAudioDeltaDto(roomUserId=").append(this.roomUserId).append(", visitorUserId=").append(this.visitorUserId).append(", epoch=").append(this.epoch).append(", messageId=").append(this.messageId).append(", speakerId=").append(this.speakerId).append(", speakerRole=").append(this.speakerRole).append(", playOrder=").append(this.playOrder).append(", audioText=").append(this.audioText).append(", audioB64=").append(this.audioB64).append(", sampleRate=").append(this.sampleRate).append(", format=").append(this.format).append(", final=").append(this.isFinal).append(')');
      return builder.toString();
   }

   /**
    * Hashes the twelve decoded fields in the order equals compares them. Leaving out the copied
    * fields keeps hashCode consistent with equals, because those fields only mirror values that
    * are already compared.
    */
   public int hashCode() {
      int result = this.roomUserId.hashCode();
      result = result * 31 + this.visitorUserId.hashCode();
      result = result * 31 + Long.hashCode(this.epoch);
      result = result * 31 + this.messageId.hashCode();
      result = result * 31 + this.speakerId.hashCode();
      result = result * 31 + this.speakerRole.hashCode();
      result = result * 31 + this.playOrder;
      result = result * 31 + this.audioText.hashCode();
      result = result * 31 + this.audioB64.hashCode();
      result = result * 31 + this.sampleRate;
      result = result * 31 + this.format.hashCode();
      result = result * 31 + Boolean.hashCode(this.isFinal);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomAiChatAiAudioDeltaDto)) {
         return false;
      } else {
         RoomAiChatAiAudioDeltaDto that = (RoomAiChatAiAudioDeltaDto)other;
         if (!Intrinsics.areEqual(this.roomUserId, that.roomUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.visitorUserId, that.visitorUserId)) {
            return false;
         } else if (this.epoch != that.epoch) {
            return false;
         } else if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.speakerId, that.speakerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.speakerRole, that.speakerRole)) {
            return false;
         } else if (this.playOrder != that.playOrder) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioText, that.audioText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioB64, that.audioB64)) {
            return false;
         } else if (this.sampleRate != that.sampleRate) {
            return false;
         } else if (!Intrinsics.areEqual(this.format, that.format)) {
            return false;
         } else {
            return this.isFinal == that.isFinal;
         }
      }
   }

   // Each bit of seen0 marks an element that was present in the decoded input.
   public RoomAiChatAiAudioDeltaDto(int seen0, String roomUserId, String visitorUserId, long epoch, String messageId, String speakerId, String speakerRole, int playOrder, String audioText, String audioB64, int sampleRate, String format, boolean isFinal) {
      // Only bit 1 (roomUserId) is required; a mask of 1 passes, and every other field takes its
      // default.
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, RoomAiChatAiAudioDeltaDtoSerializer.INSTANCE.getDescriptor());
      }

      this.roomUserId = roomUserId;
      // Each later bit doubles: 2 for visitorUserId, 4 for epoch, 8 for messageId, and so on up to
      // 2048 for isFinal. A missing string becomes "" and a missing number becomes 0.
      if ((seen0 & 2) == 0) {
         this.visitorUserId = "";
      } else {
         this.visitorUserId = visitorUserId;
      }

      if ((seen0 & 4) == 0) {
         this.epoch = 0L;
      } else {
         this.epoch = epoch;
      }

      if ((seen0 & 8) == 0) {
         this.messageId = "";
      } else {
         this.messageId = messageId;
      }

      if ((seen0 & 16) == 0) {
         this.speakerId = "";
      } else {
         this.speakerId = speakerId;
      }

      if ((seen0 & 32) == 0) {
         this.speakerRole = "";
      } else {
         this.speakerRole = speakerRole;
      }

      if ((seen0 & 64) == 0) {
         this.playOrder = 0;
      } else {
         this.playOrder = playOrder;
      }

      if ((seen0 & 128) == 0) {
         this.audioText = "";
      } else {
         this.audioText = audioText;
      }

      if ((seen0 & 256) == 0) {
         this.audioB64 = "";
      } else {
         this.audioB64 = audioB64;
      }

      // An absent sampleRate defaults to 8000, and an absent format defaults to "pcm", rather than
      // zero or empty. For example, a mask of 513 (roomUserId plus sampleRate) keeps the decoded
      // rate but still sets format to "pcm".
      if ((seen0 & 512) == 0) {
         this.sampleRate = 8000;
      } else {
         this.sampleRate = sampleRate;
      }

      if ((seen0 & 1024) == 0) {
         this.format = "pcm";
      } else {
         this.format = format;
      }

      if ((seen0 & 2048) == 0) {
         this.isFinal = false;
      } else {
         this.isFinal = isFinal;
      }

       // These copies run after all the defaulting above, so they hold the final values. With
       // visitorUserId absent, actorKey is "" rather than the unused constructor argument.
       this.actorKey = this.visitorUserId;
       this.order = this.playOrder;
       this.audioBase64 = this.audioB64;
   }
}
