/*
 * Converts a request carrying a human chat message for a room between its object form and a
 * five-string serial structure. The descriptor marks roomUserId and content as required.
 * visitorUserId and clientMessageId default to empty strings and inputModality to text, and
 * serialize omits any of these three that equals its default unless the encoder wants defaults.
 * deserialize fills locals in whatever order elements arrive, tracks them in a bit mask, and
 * passes the mask and values to the RoomAiChatHumanMessageRequest constructor.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;

public final class RoomAiChatHumanMessageRequestSerializer implements GeneratedSerializer {
    public static final RoomAiChatHumanMessageRequestSerializer INSTANCE = new RoomAiChatHumanMessageRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Descriptor indices 0 to 4 follow the order of the addElement calls. The same order gives
        // the mask bit positions and the argument order at construction.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatHumanMessageRequest", INSTANCE, 5);
        generatedDescriptor.addElement("roomUserId", false);
        generatedDescriptor.addElement("visitorUserId", true);
        generatedDescriptor.addElement("clientMessageId", true);
        generatedDescriptor.addElement("content", false);
        generatedDescriptor.addElement("inputModality", true);
        descriptor = generatedDescriptor;
    }

    @Override 
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All five elements share the one non-nullable string serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorObj = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptorObj);
        int shouldBeDecoded = 0;
        String roomUserId = null;
        String visitorUserId = null;
        String clientMessageId = null;
        String contentVal = null;
        String inputModality = null;
        boolean decoding = true;
        // Example: a body with only roomUserId and content gives a mask of 1|8 = 9 and leaves the
        // three optional locals null.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptorObj);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                roomUserId = beginStructure.decodeStringElement(descriptorObj, 0);
                shouldBeDecoded |= 1;
            } else if (index == 1) {
                visitorUserId = beginStructure.decodeStringElement(descriptorObj, 1);
                shouldBeDecoded |= 2;
            } else if (index == 2) {
                clientMessageId = beginStructure.decodeStringElement(descriptorObj, 2);
                shouldBeDecoded |= 4;
            } else if (index == 3) {
                contentVal = beginStructure.decodeStringElement(descriptorObj, 3);
                shouldBeDecoded |= 8;
            } else if (index == 4) {
                inputModality = beginStructure.decodeStringElement(descriptorObj, 4);
                shouldBeDecoded |= 16;
            } else {
                // Unknown indices fail decoding instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptorObj);
        return new RoomAiChatHumanMessageRequest(shouldBeDecoded, roomUserId, visitorUserId, clientMessageId, contentVal, inputModality);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        RoomAiChatHumanMessageRequest value = (RoomAiChatHumanMessageRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptorObj = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptorObj);
        String roomUserId = value.roomUserId;
        String inputModality = value.inputModality;
        String clientMessageId = value.clientMessageId;
        String visitorUserId = value.visitorUserId;
        // Elements are written through the plain CompositeEncoder, so any encoder can be used.
        CompositeEncoder jsonOutput = output;
        // roomUserId and content are written unconditionally at their own indices, so element 3
        // falls between the optional elements 2 and 4.
        jsonOutput.encodeStringElement(descriptorObj, 0, roomUserId);
        // Optional elements are written only when they differ from their defaults or defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            jsonOutput.encodeStringElement(descriptorObj, 1, visitorUserId);
        }
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 2) || !Intrinsics.areEqual(clientMessageId, "")) {
            jsonOutput.encodeStringElement(descriptorObj, 2, clientMessageId);
        }
        jsonOutput.encodeStringElement(descriptorObj, 3, value.content);
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 4) || !Intrinsics.areEqual(inputModality, "text")) {
            // Example: with default encoding off, an inputModality of text is omitted and any
            // other value is written.
            jsonOutput.encodeStringElement(descriptorObj, 4, inputModality);
        }
        output.endStructure(descriptorObj);
    }
}
