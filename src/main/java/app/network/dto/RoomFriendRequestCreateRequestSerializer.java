/*
 * Converts RoomFriendRequestCreateRequest to and from kotlinx.serialization's structured format as
 * a single required string element, targetUserId. deserialize loops until the decoder reports no
 * more elements. serialize always writes the one element.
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

public final class RoomFriendRequestCreateRequestSerializer implements GeneratedSerializer {
    public static final RoomFriendRequestCreateRequestSerializer INSTANCE = new RoomFriendRequestCreateRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.RoomFriendRequestCreateRequest", INSTANCE, 1);
        // The element is non-optional, and its key is the camelCase targetUserId rather than a
        // snake_case name.
        generatedDescriptor.addElement("targetUserId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomFriendRequestCreateRequestSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String targetUserId = null;
        int reading = 1;
        // Bit mask of the fields found in the input
        int seen = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // Index -1 ends the loop, index 0 decodes targetUserId, and any other index throws
            // UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                targetUserId = input.decodeStringElement(descriptor, 0);
                // With only one element, the mask is set to 1 outright instead of OR-ed. A
                // repeated key simply overwrites the earlier value.
                seen = 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // If targetUserId never appeared, seen is still 0 and targetUserId still null when they
        // are passed on.
        return new RoomFriendRequestCreateRequest(seen, targetUserId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomFriendRequestCreateRequest request = (RoomFriendRequestCreateRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor descriptor = RoomFriendRequestCreateRequestSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String targetUserId = request.targetUserId;
        // The value is written unconditionally, with no check against a default.
        output.encodeStringElement(descriptor, 0, targetUserId);
        output.endStructure(descriptor);
    }
}
