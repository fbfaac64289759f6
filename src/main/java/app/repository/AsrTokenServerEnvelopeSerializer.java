/*
 * Converts ServerEnvelope3 to and from kotlinx.serialization formats as a structure with two
 * elements, "code" (an Int) and "data" (handled by TokenDataSerializer). The static initializer
 * builds the single INSTANCE and its descriptor once, and every call reuses them. deserialize
 * walks the decoder's element indices and keeps a bit mask of the elements it saw. It passes that
 * mask to the ServerEnvelope3 constructor, which sets any field whose bit is clear to null.
 * serialize writes an element only when it is non-null or when the format asks for default values.
 */
package app.repository;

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

public final class AsrTokenServerEnvelopeSerializer implements GeneratedSerializer {
    public static final AsrTokenServerEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor $serialDesc;
        AsrTokenServerEnvelopeSerializer asrTokenEnvelopeSerializer = new AsrTokenServerEnvelopeSerializer();
        INSTANCE = asrTokenEnvelopeSerializer;
        // Both elements are added with the optional flag set, so input may leave out either key
        // without a missing-field error.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.AsrTokenRepository.ServerEnvelope", asrTokenEnvelopeSerializer, 2);
        generatedDescriptor.addElement("code", true);
        generatedDescriptor.addElement("data", true);
        $serialDesc = generatedDescriptor;
        descriptor = $serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Both child serializers are wrapped as nullable, so an explicit null for "code" or "data"
        // is accepted as well as an absent key.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(TokenDataSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor $desc = getDescriptor();
        CompositeDecoder $decoder = decoder.beginStructure($desc);
        int i = 0;
        Integer code = null;
        boolean z = true;
        TokenData data = null;
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop; any index other than 0 or 1 throws UnknownFieldException.
        while (z) {
            int index = $decoder.decodeElementIndex($desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    code = (Integer) $decoder.decodeNullableSerializableElement($desc, 0, IntSerializer.INSTANCE, code);
                    // "code" sets bit 1 and "data" sets bit 2; input holding only "data" gives
                    // mask 2, so the constructor leaves code null.
                    i |= 1;
                    break;
                case 1:
                    data = (TokenData) $decoder.decodeNullableSerializableElement($desc, 1, TokenDataSerializer.INSTANCE, data);
                    i |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        $decoder.endStructure($desc);
        return new ServerEnvelope3(i, code, data);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        ServerEnvelope3 value = (ServerEnvelope3) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        TokenData tokenData = value.data;
        Integer num = value.code;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null value counts as the default here: an envelope with code null and data set writes
        // only "data", unless shouldEncodeElementDefault asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || num != null) {
            output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, num);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || tokenData != null) {
            output.encodeNullableSerializableElement(desc, 1, TokenDataSerializer.INSTANCE, value.data);
        }
        output.endStructure(desc);
    }
}
