/*
 * Converts ChatWsEnvelope to and from a two-element structure: a required event string and an
 * optional data element. The data element is kept as an untyped JsonElement, so any JSON shape
 * under data is taken as it is. deserialize loops over element indices, records presence in a bit
 * mask and passes the mask to the ChatWsEnvelope constructor. serialize writes event every time,
 * and data only when it is non-null or the encoder asks for defaults. The index numbers used in
 * both methods come from the descriptor's element order.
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

public final class ChatWsEnvelopeSerializer implements GeneratedSerializer {
    public static final ChatWsEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatWsEnvelopeSerializer chatWsEnvelopeSerializer = new ChatWsEnvelopeSerializer();
        INSTANCE = chatWsEnvelopeSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatWsEnvelope", chatWsEnvelopeSerializer, 2);
        classDescriptor.addElement("event", false);
        // data is optional; event, added with false, is required.
        classDescriptor.addElement("data", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper lets data be null; the order matches the descriptor's indices.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElement.Companion.serializer())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean next = true;
        Object data = null;
        // Bit 1 means event was read and bit 2 means data was read; a message carrying only an
        // event gives a mask of 1.
        int mask = 0;
        String event = null;
        while (next) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                next = false;
            } else if (index == 0) {
                event = input.decodeStringElement(desc, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // Passes the data decoded so far as the previous value.
                data = input.decodeNullableSerializableElement(desc, 1, JsonElement.Companion.serializer(), data);
                mask |= 2;
            }
        }
        input.endStructure(desc);
        return new ChatWsEnvelope(mask, event, (JsonElement) data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatWsEnvelope value = (ChatWsEnvelope) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String event = value.event;
        JsonElement data = value.data;
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeStringElement(desc, 0, event);
        // Under default encoder settings a null data is dropped, so the output carries only event.
        if (output.shouldEncodeElementDefault(desc, 1) || data != null) {
            output.encodeNullableSerializableElement(desc, 1, JsonElement.Companion.serializer(), data);
        }
        output.endStructure(desc);
    }
}
