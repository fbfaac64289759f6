/*
 * Converts PersonalityProfileResponse to and from a kotlinx.serialization structure of nine
 * elements. A static descriptor fixes each element's wire name and index. childSerializers,
 * deserialize and serialize all rely on that same index order. deserialize gathers the values plus
 * a bit mask of the elements it saw and leaves it to the response's masked constructor to handle
 * the gaps. serialize writes seven elements every time and writes the two nullable strings only
 * when they are non-null or the format asks for defaults.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PersonalityProfileResponseSerializer implements GeneratedSerializer {
   /**
    * INSTANCE is created before the static block runs, because the descriptor built there needs a
    * reference to this serializer.
    */
   public static final PersonalityProfileResponseSerializer INSTANCE = new PersonalityProfileResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // An element's index is its position in the addElement sequence, and the boolean marks it
      // optional. Only mbti_type (1) and next_mutation_at (8) are optional, and the wire names use
      // snake_case.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PersonalityProfileResponse", INSTANCE, 9);
      generatedDescriptor.addElement("awakened", false);
      generatedDescriptor.addElement("mbti_type", true);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("description", false);
      generatedDescriptor.addElement("dimensions", false);
      generatedDescriptor.addElement("stage", false);
      generatedDescriptor.addElement("interaction_count", false);
      generatedDescriptor.addElement("registered_days", false);
      generatedDescriptor.addElement("next_mutation_at", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 4 (dimensions) takes its serializer from the response class's lazily built array,
      // while every other slot uses a built-in. The slots must follow descriptor index order.
      Lazy[] serializers = PersonalityProfileResponse.serializers;
      return new KSerializer[]{
         BooleanSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         (KSerializer)serializers[4].getValue(),
         StringSerializer.INSTANCE,
         IntSerializer.INSTANCE,
         IntSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PersonalityProfileResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] serializers = PersonalityProfileResponse.serializers;
      // These locals are placeholders. Any element missing from the input keeps its null, false or
      // 0 here, and its cleared bit in the mask tells the constructor it was never read.
      String nextMutationAt = null;
      String mbtiType = null;
      String title = null;
      String description = null;
      List dimensions = null;
      String stage = null;
      boolean reading = true;
      // bit mask of the elements read from the input
      int seen = 0;
      boolean awakened = false;
      int interactionCount = 0;
      int registeredDays = 0;

      // decodeElementIndex yields the indices in the order the input presents them and returns -1
      // at the end, so field order in the input does not matter. For example, title then awakened
      // gives 2 then 0, and seen goes 4 then 5.
      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               awakened = composite.decodeBooleanElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               // The nullable string serializer accepts an explicit null, and bit 2 is still set,
               // so "present but null" stays distinct from "absent".
               mbtiType = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, mbtiType);
               seen |= 2;
               break;
            case 2:
               title = composite.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               description = composite.decodeStringElement(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               dimensions = (List)composite.decodeSerializableElement(descriptor, 4, (KSerializer)serializers[4].getValue(), dimensions);
               seen |= 16;
               break;
            case 5:
               stage = composite.decodeStringElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               interactionCount = composite.decodeIntElement(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               registeredDays = composite.decodeIntElement(descriptor, 7);
               seen |= 128;
               break;
            case 8:
               nextMutationAt = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, nextMutationAt);
               seen |= 256;
               break;
            default:
               // Any index outside 0..8 is rejected rather than skipped.
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the result is built, so the decoder finishes consuming this
      // object first.
      composite.endStructure(descriptor);
      // For example, input with every element except mbti_type gives seen = 511 - 2 = 509, and the
      // constructor decides what mbtiType becomes.
      return new PersonalityProfileResponse(seen, awakened, mbtiType, title, description, dimensions, stage, interactionCount, registeredDays, nextMutationAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PersonalityProfileResponse response = (PersonalityProfileResponse)value;
      SerialDescriptor descriptor = PersonalityProfileResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] serializers = PersonalityProfileResponse.serializers;
      composite.encodeBooleanElement(descriptor, 0, response.awakened);
      // A null mbtiType is left out unless the format requests defaults. Decoding that output
      // later gives a mask with bit 2 clear.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || response.mbtiType != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, response.mbtiType);
      }

      composite.encodeStringElement(descriptor, 2, response.title);
      composite.encodeStringElement(descriptor, 3, response.description);
      // Uses the same lazy slot 4 serializer as deserialize, so lists are written and read the
      // same way.
      composite.encodeSerializableElement(descriptor, 4, (KSerializer)serializers[4].getValue(), response.dimensions);
      composite.encodeStringElement(descriptor, 5, response.stage);
      composite.encodeIntElement(descriptor, 6, response.interactionCount);
      composite.encodeIntElement(descriptor, 7, response.registeredDays);
      // Handled the same way as mbti_type: next_mutation_at is written only when non-null or when
      // defaults are requested.
      if (composite.shouldEncodeElementDefault(descriptor, 8) || response.nextMutationAt != null) {
         composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, response.nextMutationAt);
      }

      composite.endStructure(descriptor);
   }
}
