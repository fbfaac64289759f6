/*
 * Reads and writes a friend list response as a structure of three optional list elements. Decoding
 * loops over whatever elements the input holds and records each one it reads in a bit mask. It
 * then hands the values and the mask to the response's mask constructor. Encoding writes each list
 * unless the list is empty and the format skips defaults. Both directions take their list
 * serializers from the lazy array the response class keeps, and both depend on the descriptor's
 * element order matching the indices used here.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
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

/**
 * Serializer of RoomFriendListResponse: friends, incomingRequests and outgoingRequests, each an
 * optional list (empty when absent).
 */
public final class RoomFriendListResponseSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor.
     */
    public static final RoomFriendListResponseSerializer INSTANCE = new RoomFriendListResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFriendListResponse", INSTANCE, 3);
        // true marks the element as optional, so input may leave it out. The order of these three
        // calls fixes the indices 0, 1 and 2 that the switch and the encoder use.
        pluginDescriptor.addElement("friends", true);
        pluginDescriptor.addElement("incomingRequests", true);
        pluginDescriptor.addElement("outgoingRequests", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Resolves the three lazy list serializers in element order.
        Lazy[] lazySerializers = RoomFriendListResponse.$childSerializers;
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RoomFriendListResponse.$childSerializers;
        // These stay null until their element is read; the mask tells the constructor which ones
        // actually came.
        List friends = null;
        List incomingRequests = null;
        List outgoingRequests = null;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    friends = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), friends);
                    // Each element sets its own bit: friends 1, incomingRequests 2,
                    // outgoingRequests 4. For example, input holding only friends ends with a mask
                    // of 1.
                    seenMask |= 1;
                    break;
                case 1:
                    incomingRequests = (List) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), incomingRequests);
                    seenMask |= 2;
                    break;
                case 2:
                    outgoingRequests = (List) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), outgoingRequests);
                    seenMask |= 4;
                    break;
                default:
                    // An index outside 0 to 2 has no element in this descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure before the object is built, so each beginStructure is paired with
        // an endStructure.
        composite.endStructure(serialDescriptor);
        return new RoomFriendListResponse(seenMask, friends, incomingRequests, outgoingRequests);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomFriendListResponse response = (RoomFriendListResponse) value;
        // Fails fast if the value passed in is null.
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RoomFriendListResponse.$childSerializers;
        // Any empty list compares equal to EmptyList. So an empty friends list is left out unless
        // the format asks to encode defaults, while a list with one friend is always written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(response.friends, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), response.friends);
        }
        // The same rule applies to incomingRequests here and to outgoingRequests below.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(response.incomingRequests, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), response.incomingRequests);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(response.outgoingRequests, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), response.outgoingRequests);
        }
        composite.endStructure(serialDescriptor);
    }
}
