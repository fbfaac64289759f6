/*
 * Converts AdoptionStatusResponse to and from a three-element structure: needAdoption (boolean),
 * adoptionStatus (int) and an optional, nullable adoptedAt string. The static descriptor fixes the
 * element names and indices. childSerializers, deserialize and serialize all refer to elements by
 * those index numbers, so all of them must change together. Decoding records which elements
 * arrived in a bit mask and passes that mask to the AdoptionStatusResponse constructor. Encoding
 * writes the first two elements every time, and adoptedAt only when it is non-null or the encoder
 * asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AdoptionStatusResponseSerializer implements GeneratedSerializer {
    public static final AdoptionStatusResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AdoptionStatusResponseSerializer adoptionStatusResponseSerializer = new AdoptionStatusResponseSerializer();
        INSTANCE = adoptionStatusResponseSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.AdoptionStatusResponse", adoptionStatusResponseSerializer, 3);
        classDescriptor.addElement("needAdoption", false);
        classDescriptor.addElement("adoptionStatus", false);
        // The true flag makes adoptedAt optional, so input may leave it out; the two elements
        // above are added as required.
        classDescriptor.addElement("adoptedAt", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element index order; the nullable wrapper on index 2 lets adoptedAt hold
        // null.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean next = true;
        Object adoptedAt = null;
        // Reading element n sets its bit: 1 for needAdoption, 2 for adoptionStatus, 4 for
        // adoptedAt. Input with all three gives 7; input without adoptedAt gives 3.
        int mask = 0;
        boolean needAdoption = false;
        int adoptionStatus = 0;
        while (next) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                next = false;
            } else if (index == 0) {
                needAdoption = input.decodeBooleanElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                adoptionStatus = input.decodeIntElement(desc, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // Passes the adoptedAt decoded so far as the previous value.
                Object obj = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, adoptedAt);
                mask |= 4;
                adoptedAt = obj;
            }
        }
        input.endStructure(desc);
        // Arguments follow the constructor's order, not element order: adoptionStatus comes before
        // adoptedAt, and needAdoption comes last.
        return new AdoptionStatusResponse(mask, adoptionStatus, (String) adoptedAt, needAdoption);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AdoptionStatusResponse value = (AdoptionStatusResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeBooleanElement(desc, 0, value.needAdoption);
        output.encodeIntElement(desc, 1, value.adoptionStatus);
        // With default encoder settings, a null adoptedAt is left out, so the output holds only
        // needAdoption and adoptionStatus.
        if (output.shouldEncodeElementDefault(desc, 2) || value.adoptedAt != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.adoptedAt);
        }
        output.endStructure(desc);
    }
}
