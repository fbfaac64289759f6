package app.repository;

import na.KSerializer;
import na.UnknownFieldException;
import pa.SerialDescriptor;
import qa.CompositeDecoder;
import qa.CompositeEncoder;
import qa.Decoder;
import qa.Encoder;
import ra.GeneratedSerializer;
import ra.IntSerializer;
import ra.PluginGeneratedSerialDescriptor;

/**
 * Both elements are optional and nullable, so an empty object decodes with code and data both
 * null.
 */
public final class AsrTokenServerEnvelopeSerializer implements GeneratedSerializer {
    public static final AsrTokenServerEnvelopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor $serialDesc;
        AsrTokenServerEnvelopeSerializer asrTokenEnvelopeSerializer = new AsrTokenServerEnvelopeSerializer();
        INSTANCE = asrTokenEnvelopeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.AsrTokenRepository.ServerEnvelope", asrTokenEnvelopeSerializer, 2);
        generatedDescriptor.addElement("code", true);
        generatedDescriptor.addElement("data", true);
        $serialDesc = generatedDescriptor;
        descriptor = $serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order must match the element indices: 0 is code and 1 is data.
        return new KSerializer[]{com.bumptech.glide.d_2.l(IntSerializer.INSTANCE), com.bumptech.glide.d_2.l(TokenDataSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor $desc = getDescriptor();
        CompositeDecoder $decoder = decoder.beginStructure($desc);
        int i = 0;
        Integer code = null;
        boolean z = true;
        TokenData data = null;
        while (z) {
            int index = $decoder.decodeElementIndex($desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // An explicit null is read as null and still sets the bit, so ServerEnvelope3
                    // keeps that null.
                    code = (Integer) $decoder.decodeNullableSerializableElement($desc, 0, IntSerializer.INSTANCE, code);
                    i |= 1;
                    break;
                case 1:
                    data = (TokenData) $decoder.decodeNullableSerializableElement($desc, 1, TokenDataSerializer.INSTANCE, data);
                    i |= 2;
                    break;
                default:
                    // An index other than 0 or 1 aborts decoding.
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
        m9.Intrinsics.e(value, "value");
        TokenData tokenData = value.data;
        Integer num = value.code;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null value is left out unless n(desc) is true, so on input a null and an absent
        // element give the same result.
        if (output.n(desc) || num != null) {
            output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, num);
        }
        if (output.n(desc) || tokenData != null) {
            output.encodeNullableSerializableElement(desc, 1, TokenDataSerializer.INSTANCE, value.data);
        }
        output.endStructure(desc);
    }
}
