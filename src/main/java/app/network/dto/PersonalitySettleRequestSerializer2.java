/*
 * Converts PersonalitySettleRequest, which has a single optional boolean named force, to and from
 * a structured format with kotlinx.serialization. Decoding reads at most that one element and
 * passes a presence mask with the value to the request's constructor. Encoding leaves force out
 * when it is false, unless the format encodes defaults. The INSTANCE and its one-element
 * descriptor are created once in the static block.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PersonalitySettleRequestSerializer2 implements GeneratedSerializer {

    public static final PersonalitySettleRequestSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PersonalitySettleRequestSerializer2 personalitySettleRequestSerializer2 = new PersonalitySettleRequestSerializer2();
        INSTANCE = personalitySettleRequestSerializer2;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PersonalitySettleRequest", personalitySettleRequestSerializer2, 1);
        // true marks force as optional, so an empty object decodes without error.
        pluginGeneratedSerialDescriptor.addElement("force", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // For an empty input, z stays false and the mask i stays 0, so the constructor receives
        // (0, false).
        boolean z = false;
        boolean z2 = true;
        int i = 0;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else {
                // Only index 0 exists. Any other index from the decoder throws
                // UnknownFieldException, and -1 ends the loop.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                z = beginStructure.decodeBooleanElement(descriptor2, 0);
                i |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new PersonalitySettleRequest(i, z);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PersonalitySettleRequest requestValue = (PersonalitySettleRequest) obj;
        Intrinsics.checkNotNullParameter(requestValue, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        boolean z = requestValue.force;
        // When force is true the element is always written. When it is false, it appears only if
        // shouldEncodeElementDefault reports that defaults are encoded, as with a Json configured
        // with encodeDefaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || z) {
            beginStructure.encodeBooleanElement(descriptor2, 0, z);
        }
        beginStructure.endStructure(descriptor2);
    }
}
