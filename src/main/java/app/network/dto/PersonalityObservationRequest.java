/*
 * Carries a date string, a conversation count and a summary. It is built only through the
 * deserializing constructor, which rejects any mask missing one of the three low bits. Equality
 * and hashing use all three values.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersonalityObservationRequest {
   public static final PersonalityObservationRequestCompanion Companion = new PersonalityObservationRequestCompanion();
   public final String date;
   public final int conversationCount;
   public final String summary;

   /**
    * Example: seen 5 gives 5 & 7 = 5, not 7, so construction stops with a MissingFieldException
    * naming the absent element. seen 7, or any value with those three bits set, passes.
    */
   public PersonalityObservationRequest(int seen, int conversationCount, String date, String summary) {
      // all three elements are required
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, PersonalityObservationRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.date = date;
      this.conversationCount = conversationCount;
      this.summary = summary;
   }

   @Override
   public final String toString() {
      return "PersonalityObservationRequest(date=" + this.date + ", conversationCount=" + this.conversationCount + ", summary=" + this.summary + ")";
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31 in declaration order, so the result is the date hash
      // times 961, plus the count times 31, plus the summary hash, wrapping on int overflow.
      int result = this.date.hashCode();
      result = result * 31 + this.conversationCount;
      return result * 31 + this.summary.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PersonalityObservationRequest)) {
         return false;
      } else {
         PersonalityObservationRequest that = (PersonalityObservationRequest)other;
         if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (this.conversationCount != that.conversationCount) {
            return false;
         } else {
            return Intrinsics.areEqual(this.summary, that.summary);
         }
      }
   }
}
