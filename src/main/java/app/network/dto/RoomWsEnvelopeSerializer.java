/*
 * Reads and writes RoomWsEnvelope as a required event string at index 0 and an optional data
 * element at index 1, held as a nullable JsonElement. deserialize records each element it reads in
 * a bit mask and hands event, data and the mask to the envelope constructor. serialize writes
 * event every time, but writes data only when it is non-null or the encoder wants defaults.
 * Because data stays a raw JSON tree, any structure inside it is not checked here.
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
import kotlinx.serialization.json.JsonElement;

public final class RoomWsEnvelopeSerializer implements GeneratedSerializer {
   public static final RoomWsEnvelopeSerializer INSTANCE = new RoomWsEnvelopeSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Wrapping the JsonElement serializer with getNullable lets data be a JSON null as well as
      // any other JSON value.
      KSerializer dataSerializer = BuiltinSerializersKt.getNullable(JsonElement.Companion.serializer());
      return new KSerializer[]{StringSerializer.INSTANCE, dataSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String event = null;
      // data starts null, the same value that an absent element or an explicit JSON null produces.
      // Only bit value 2 in seen separates those two cases.
      JsonElement data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index == 0) {
               event = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
            } else {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // The current data is passed as the previous value argument; it is null unless data
               // appeared earlier in the same object.
               data = (JsonElement)composite.decodeNullableSerializableElement(descriptor, 1, JsonElement.Companion.serializer(), data);
               seen |= 2;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Input with only event gives seen 1, and input with both elements gives 3.
      return new RoomWsEnvelope(seen, event, data);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomWsEnvelope value = (RoomWsEnvelope)o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String event = value.event;
      JsonElement data = value.data;
      CompositeEncoder output = composite;
      output.encodeStringElement(descriptor, 0, event);
      // With data null and shouldEncodeElementDefault false, the output holds only event. Any
      // non-null JsonElement, including an empty object, is written.
      if (output.shouldEncodeElementDefault(descriptor, 1) || data != null) {
         output.encodeNullableSerializableElement(descriptor, 1, JsonElement.Companion.serializer(), data);
      }

      composite.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomWsEnvelope", INSTANCE, 2);
      builder.addElement("event", false);
      builder.addElement("data", true);
      descriptor = builder;
   }
}
