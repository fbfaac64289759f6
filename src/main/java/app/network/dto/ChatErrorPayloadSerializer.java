/*
 * Converts ChatErrorPayload to and from a structured format through one shared descriptor with
 * three elements: code, msg and the optional msg_key. Decoding reads elements in whatever order
 * the decoder reports them, records each one in the seen bit mask, and hands the mask and values
 * to the ChatErrorPayload constructor. Encoding always writes code and msg, and writes msg_key
 * only when it differs from the empty string or the encoder asks for defaults.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatErrorPayloadSerializer implements GeneratedSerializer {
   public static final ChatErrorPayloadSerializer INSTANCE = new ChatErrorPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Element indices follow the addElement order below, and deserialize and serialize use the
      // same numbers 0 to 2, so reordering here means changing both.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatErrorPayload", INSTANCE, 3);
      serialDesc.addElement("code", false);
      serialDesc.addElement("msg", false);
      // true marks msg_key as optional in the descriptor; code and msg are not.
      serialDesc.addElement("msg_key", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // Serializers are listed in element index order: int for code, then string for msg and
      // msg_key.
      return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      String msgKey = null;
      // one bit per element that was present in the input
      int seen = 0;
      // code starts at 0 and msg at null; if either element never arrives, these placeholders
      // reach the constructor with its bit clear.
      int code = 0;
      boolean done = false;
      String msg = null;

      while(!done) {
         // The decoder, not this loop, picks the element order; -1 means the structure is
         // finished.
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            done = true;
            break;
         case 0:
            code = input.decodeIntElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            msg = input.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2:
            msgKey = input.decodeStringElement(desc, 2);
            seen |= 4;
            break;
         default:
            // Any index outside 0 to 2 aborts decoding.
            throw new UnknownFieldException(index);
         }
      }

      // Closes the structure before the result is built, so the decoder finishes reading the
      // object first.
      input.endStructure(desc);
      // Example: input with code and msg only leaves seen = 1 | 2 = 3 and msgKey null.
      return new ChatErrorPayload(seen, code, msg, msgKey);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      ChatErrorPayload value = (ChatErrorPayload) o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      int code = value.code;
      String msgKey = value.msgKey;
      CompositeEncoder jsonOutput = output;
      jsonOutput.encodeIntElement(desc, 0, code);
      jsonOutput.encodeStringElement(desc, 1, value.msg);
      // msg_key is skipped when it equals the empty string, unless the encoder encodes defaults;
      // with default settings, a payload whose msgKey is empty writes only code and msg.
      if (jsonOutput.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(msgKey, "")) {
         jsonOutput.encodeStringElement(desc, 2, msgKey);
      }

      output.endStructure(desc);
   }
}
