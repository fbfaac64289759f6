/*
 * Reads and writes a server envelope with three optional, nullable elements: an integer code, a
 * message and a ChatHistoryData payload. The static block builds the single instance and its
 * descriptor. deserialize collects the elements that appear into a bit mask and passes it with the
 * values to ServerEnvelope2. serialize writes each element only when it holds a value or the
 * encoder asks for defaults.
 */
package app.repository;

import app.network.dto.ChatHistoryData;
import app.network.dto.ChatHistoryDataSerializer;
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

public final class ServerEnvelopeSerializer implements GeneratedSerializer {
    public static final ServerEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServerEnvelopeSerializer proxyClass = new ServerEnvelopeSerializer();
        INSTANCE = proxyClass;
        PluginGeneratedSerialDescriptor proxyField = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.ChatHistoryRepository.ServerEnvelope", proxyClass, 3);
        // All three elements are marked optional (true), so input missing any of them is still
        // accepted.
        proxyField.addElement("code", true);
        proxyField.addElement("message", true);
        proxyField.addElement("data", true);
        descriptor = proxyField;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indexes: nullable Int, nullable String, then nullable
        // ChatHistoryData.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ChatHistoryDataSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ServerEnvelopeSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int mask = 0;
        // Serves as the loop flag: any nonzero value keeps reading, and a -1 from the decoder sets
        // it to 0.
        int index = 1;
        Integer code = null;
        ChatHistoryData data = null;
        String message = null;
        while (index != 0) {
            int element = composite.decodeElementIndex(descriptor);
            if (element == -1) {
                index = 0;
            } else if (element == 0) {
                code = (Integer) composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, code);
                // Bits 1, 2 and 4 mark code, message and data as present. For input
                // {"message":"ok"} the mask ends at 2, and code and data stay null.
                mask |= 1;
            } else if (element == 1) {
                message = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                mask |= 2;
            } else {
                if (element != 2) {
                    throw new UnknownFieldException(element);
                }
                data = (ChatHistoryData) composite.decodeNullableSerializableElement(descriptor, 2, ChatHistoryDataSerializer.INSTANCE, data);
                mask |= 4;
            }
        }
        composite.endStructure(descriptor);
        // The mask is the only record of which elements appeared, because an absent element and an
        // explicit null both leave the local variable null.
        return new ServerEnvelope2(mask, code, message, data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ServerEnvelope2 envelope = (ServerEnvelope2) value;
        Intrinsics.checkNotNullParameter(envelope, "value");
        ChatHistoryData data = envelope.data;
        String message = envelope.message;
        Integer code = envelope.code;
        SerialDescriptor descriptor = ServerEnvelopeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // A null element is left out unless shouldEncodeElementDefault returns true; a non-null
        // value is always written. The other two elements follow the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 0) || code != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, code);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || data != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ChatHistoryDataSerializer.INSTANCE, data);
        }
        output.endStructure(descriptor);
    }
}
