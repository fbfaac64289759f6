/*
 * Reads and writes a PatchUserInfoRequest as a structure with a single required element,
 * nick_name. deserialize walks the element indices the decoder reports and records in a one-bit
 * mask whether the name was present. It passes that mask with the value to the request's
 * constructor. serialize always writes the name.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class PatchUserInfoRequestSerializer implements GeneratedSerializer {
    public static final PatchUserInfoRequestSerializer instance = new PatchUserInfoRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 1 matches the single addElement below, and false marks nick_name as
        // required.
        PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.PatchUserInfoRequest", instance, 1);
        object.addElement("nick_name", false);
        descriptor = object;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One child serializer per element, in index order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String nickname = null;
        // bitmask of the fields present in the input
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's done marker. Any index other than 0 cannot belong to this
            // one-element descriptor and raises UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                nickname = input.decodeStringElement(desc, 0);
                // The bit is assigned rather than OR-ed because bit 0 is the only one. A repeated
                // key simply overwrites nickname.
                seen = 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // If nick_name never appeared, the constructor receives seen = 0 and a null nickname.
        return new PatchUserInfoRequest(seen, nickname);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PatchUserInfoRequest request = (PatchUserInfoRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        String nickname = request.nickname;
        // Written unconditionally because the element has no default to skip.
        output.encodeStringElement(desc, 0, nickname);
        output.endStructure(desc);
    }
}
