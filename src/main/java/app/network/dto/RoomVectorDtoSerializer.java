/*
 * Reads and writes a three-component vector of doubles (x, y and z) for kotlinx.serialization as a
 * singleton GeneratedSerializer. Every component is optional. deserialize starts each component at
 * 0.0, overwrites the ones the decoder yields and passes a presence mask to the DTO constructor.
 * serialize leaves out components equal to 0.0 unless the format asks for defaults.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RoomVectorDtoSerializer implements GeneratedSerializer {
    public static final RoomVectorDtoSerializer INSTANCE = new RoomVectorDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must match the addElement calls, and each component is optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomVectorDto", INSTANCE, 3);
        serialDescriptor.addElement("x", true);
        serialDescriptor.addElement("y", true);
        serialDescriptor.addElement("z", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomVectorDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        double x = 0.0d;
        boolean reading = true;
        double y = 0.0d;
        double z = 0.0d;
        // Bit set of the element indices read from the input.
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // The nested tests dispatch on the index: -1 ends the loop, 0 to 2 read one component,
            // and anything else throws. For example, input with only y = 2.5 leaves x and z at 0.0
            // and gives a mask of 2.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            z = composite.decodeDoubleElement(descriptor, 2);
                            seenMask |= 4;
                        } else {
                            // An index above 2 is not part of this descriptor, so decoding fails.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        y = composite.decodeDoubleElement(descriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    x = composite.decodeDoubleElement(descriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        return new RoomVectorDto(seenMask, x, y, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomVectorDto roomVectorDto = (RoomVectorDto) obj;
        SerialDescriptor descriptor = RoomVectorDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Double.compare is used rather than !=, so -0.0 counts as different from 0.0 and is
        // written; NaN is also written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || Double.compare(roomVectorDto.x, 0.0d) != 0) {
            composite.encodeDoubleElement(descriptor, 0, roomVectorDto.x);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || Double.compare(roomVectorDto.y, 0.0d) != 0) {
            composite.encodeDoubleElement(descriptor, 1, roomVectorDto.y);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || Double.compare(roomVectorDto.z, 0.0d) != 0) {
            composite.encodeDoubleElement(descriptor, 2, roomVectorDto.z);
        }
        composite.endStructure(descriptor);
    }
}
