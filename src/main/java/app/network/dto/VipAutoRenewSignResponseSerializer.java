/*
 * Converts VipAutoRenewSignResponse to and from a structured format with six optional elements:
 * sign_id, sign_code, sign_number, sign_url, status and a nullable expire_at. Decoding loops over
 * the indices the decoder reports, reads five plain strings and one nullable string, sets one seen
 * bit per element, and passes the mask and values to the response constructor. Encoding writes
 * each element only when it differs from the value it is compared against or the encoder asks for
 * defaults: the empty string for the first four, pending for status, and null for expire_at.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VipAutoRenewSignResponseSerializer implements GeneratedSerializer {
   public static final VipAutoRenewSignResponseSerializer INSTANCE = new VipAutoRenewSignResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Six elements, all optional; indices 0 to 5 must match the cases in deserialize and the
      // checks in serialize.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipAutoRenewSignResponse", INSTANCE, 6);
      serialDesc.addElement("sign_id", true);
      serialDesc.addElement("sign_code", true);
      serialDesc.addElement("sign_number", true);
      serialDesc.addElement("sign_url", true);
      serialDesc.addElement("status", true);
      serialDesc.addElement("expire_at", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Only expire_at is wrapped with getNullable, as it is the one element that may hold null.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // one bit per element that was present in the input
      int seen = 0;
      String signId = null;
      String signCode = null;
      String signNumber = null;
      String signUrl = null;
      String status = null;
      String expireAt = null;
      boolean done = false;

      while(!done) {
         // -1 ends the loop; the decoder decides the order of the six elements.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            signId = input.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            signCode = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2:
            signNumber = input.decodeStringElement(desc, 2);
            seen |= 4;
            break;
         case 3:
            signUrl = input.decodeStringElement(desc, 3);
            seen |= 8;
            break;
         case 4:
            status = input.decodeStringElement(desc, 4);
            seen |= 16;
            break;
         case 5:
            // expire_at goes through decodeNullableSerializableElement so that an explicit null
            // decodes as null; the current expireAt is passed in as the previous value.
            expireAt = (String)input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, expireAt);
            seen |= 32;
            break;
         default:
            // Indices outside 0 to 5 throw UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Example: input with sign_url and an explicit null expire_at gives seen = 8 | 32 = 40 and
      // expireAt null.
      return new VipAutoRenewSignResponse(seen, signId, signCode, signNumber, signUrl, status, expireAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      VipAutoRenewSignResponse value = (VipAutoRenewSignResponse) o;
      Intrinsics.checkNotNullParameter(value, "value");
      // All six fields are read into locals before the structure opens; output still follows index
      // order.
      String expireAt = value.expireAt;
      String status = value.status;
      String signUrl = value.signUrl;
      String signNumber = value.signNumber;
      String signCode = value.signCode;
      String signId = value.signId;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Elements 0 to 3 are skipped when they equal the empty string, unless defaults are encoded.
      if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(signId, "")) {
         output.encodeStringElement(desc, 0, signId);
      }

      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(signCode, "")) {
         output.encodeStringElement(desc, 1, signCode);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(signNumber, "")) {
         output.encodeStringElement(desc, 2, signNumber);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(signUrl, "")) {
         output.encodeStringElement(desc, 3, signUrl);
      }

      // status is skipped when it equals "pending", so with default settings a pending response
      // carries no status element.
      if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(status, "pending")) {
         output.encodeStringElement(desc, 4, status);
      }

      // expire_at is skipped when null; a non-null value is written through the nullable string
      // serializer.
      if (output.shouldEncodeElementDefault(desc, 5) || expireAt != null) {
         output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, expireAt);
      }

      // Closes the structure after the last conditional write, even when no element was written.
      output.endStructure(desc);
   }
}
