/*
 * Converts RoomInitSuccessPayload to and from kotlinx.serialization's structured format as one
 * optional string element, roomUserId. deserialize records in a one-bit mask whether the key
 * arrived. serialize leaves the key out when its value is empty, unless the encoder requests
 * defaults.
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
import kotlinx.serialization.encoding.CompositeEncoder;

public final class RoomInitSuccessPayloadSerializer implements GeneratedSerializer {
    public static final RoomInitSuccessPayloadSerializer INSTANCE = new RoomInitSuccessPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.RoomInitSuccessPayload", INSTANCE, 1);
        // The element is marked optional, so input without roomUserId still decodes; in that case
        // the payload constructor receives seen = 0.
        generatedDescriptor.addElement("roomUserId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomInitSuccessPayloadSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String roomUserId = null;
        int reading = 1;
        // Bit mask of the fields found in the input
        int seen = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // Index -1 ends the loop, index 0 reads roomUserId and sets the mask to 1, and any
            // other index throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                roomUserId = input.decodeStringElement(descriptor, 0);
                seen = 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // The mask tells the constructor whether roomUserId was read; if it was not, the local is
        // still null.
        return new RoomInitSuccessPayload(seen, roomUserId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomInitSuccessPayload payload = (RoomInitSuccessPayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        String roomUserId = payload.roomUserId;
        SerialDescriptor descriptor = RoomInitSuccessPayloadSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // A field holding its default value is only written when the encoder asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(roomUserId, "")) {
            output.encodeStringElement(descriptor, 0, roomUserId);
        }
        output.endStructure(descriptor);
    }
}
