/*
 * Converts an EmptyResponse to and from its five-element wire form with kotlinx.serialization. A
 * shared descriptor lists request_id, current_time, code, msg and msg_key in index order, and
 * childSerializers gives the matching element types. deserialize loops over element indices,
 * recording each decoded field as one bit in seen, and serialize writes the fields back in the
 * same order. The singleton INSTANCE is created first so the descriptor can be built around it.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EmptyResponseSerializer implements GeneratedSerializer {
   public static final EmptyResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      EmptyResponseSerializer serializer = new EmptyResponseSerializer();
      INSTANCE = serializer;
      // The count 5 must match the addElement calls below. The boolean marks an element as
      // optional, so only msg_key may be absent from input.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.EmptyResponse", serializer, 5);
      serialDescriptor.addElement("request_id", false);
      serialDescriptor.addElement("current_time", false);
      serialDescriptor.addElement("code", false);
      serialDescriptor.addElement("msg", false);
      serialDescriptor.addElement("msg_key", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Array positions follow descriptor indices: string, long, int, string, string.
      return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      // Locals start as null or zero. Only seen records which ones were actually read, and the
      // response constructor receives both.
      String requestId = null;
      String message = null;
      String msgKey = null;
      long currentTime = 0L;
      boolean reading = true;
      int code = 0;
      int seen = 0;

      while(reading) {
         // decodeElementIndex returns -1 once the object has no more elements, which ends the
         // loop. Indices arrive in whatever order the format provides.
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // Any index beyond 4 is rejected rather than skipped.
                           throw new UnknownFieldException(index);
                        }

                        msgKey = composite.decodeStringElement(serialDescriptor, 4);
                        // Index i sets bit 1 << i. Input with all five fields yields seen 31, and
                        // input without msg_key yields 15.
                        seen |= 16;
                     } else {
                        message = composite.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                     }
                  } else {
                     code = composite.decodeIntElement(serialDescriptor, 2);
                     seen |= 4;
                  }
               } else {
                  currentTime = composite.decodeLongElement(serialDescriptor, 1);
                  seen |= 2;
               }
            } else {
               requestId = composite.decodeStringElement(serialDescriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure runs only after the end marker, so the decoder finishes the object before the
      // result is built.
      composite.endStructure(serialDescriptor);
      return new EmptyResponse(seen, requestId, currentTime, code, message, msgKey);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      EmptyResponse response = (EmptyResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      String requestId = response.requestId;
      String msgKey = response.msgKey;
      composite.encodeStringElement(serialDescriptor, 0, requestId);
      composite.encodeLongElement(serialDescriptor, 1, response.currentTime);
      composite.encodeIntElement(serialDescriptor, 2, response.code);
      composite.encodeStringElement(serialDescriptor, 3, response.message);
      // msg_key is written when the format asks for defaults or when it differs from the empty
      // string, so an empty key is normally left out.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(msgKey, "")) {
         composite.encodeStringElement(serialDescriptor, 4, msgKey);
      }

      composite.endStructure(serialDescriptor);
   }
}
