/*
 * Reads and writes a server envelope with kotlinx serialization: an optional integer code, an
 * optional message and an optional EnergyAccount payload. The single shared INSTANCE owns a
 * descriptor listing the three elements, each marked optional. deserialize loops over element
 * indices until the decoder signals the end and records in a bitmask which elements appeared. It
 * then builds ServerEnvelope from that mask and the values read. serialize writes an element only
 * when it is non-null or the format asks for default values.
 */
package app.repository;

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

public final class ServerEnvelopeSerializer2 implements GeneratedSerializer {
    public static final ServerEnvelopeSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServerEnvelopeSerializer2 serverEnvelopeSerializer = new ServerEnvelopeSerializer2();
        INSTANCE = serverEnvelopeSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.EnergyRepository.ServerEnvelope", serverEnvelopeSerializer, 3);
        // true marks the element as optional, so a missing key does not fail decoding; the same
        // holds for message and data.
        pluginDescriptor.addElement("code", true);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("data", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices 0, 1 and 2. Each serializer is wrapped as
        // nullable so an explicit null value decodes as null.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(EnergyAccountSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // All three start as null, and an element absent from the input keeps that null value when
        // passed to the constructor.
        Integer code = null;
        String message = null;
        EnergyAccount energyAccount = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, reported once no elements remain in the
            // structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = (Integer) composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, code);
                // Bits 1, 2 and 4 stand for code, message and data. For example, input carrying
                // only code and data gives seen = 5.
                seen |= 1;
            } else if (index == 1) {
                message = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index beyond the three declared elements aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                energyAccount = (EnergyAccount) composite.decodeNullableSerializableElement(desc, 2, EnergyAccountSerializer.INSTANCE, energyAccount);
                seen |= 4;
            }
        }
        composite.endStructure(desc);
        // endStructure has already run, so the decoder is finished before the envelope is built
        // from the mask and values.
        return new ServerEnvelope(seen, code, message, energyAccount);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServerEnvelope serverEnvelope = (ServerEnvelope) obj;
        // Reads the three fields up front, then writes them in index order inside one structure.
        Intrinsics.checkNotNullParameter(serverEnvelope, "value");
        EnergyAccount data = serverEnvelope.data;
        String message = serverEnvelope.message;
        Integer code = serverEnvelope.code;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Null elements are written only when the encoder asks for defaults
        if (composite.shouldEncodeElementDefault(desc, 0) || code != null) {
            composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, code);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || message != null) {
            composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || data != null) {
            // The payload is written with EnergyAccountSerializer, the same serializer deserialize
            // reads it with, so a written envelope reads back with the same three elements.
            composite.encodeNullableSerializableElement(desc, 2, EnergyAccountSerializer.INSTANCE, data);
        }
        composite.endStructure(desc);
    }
}
