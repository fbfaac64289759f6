/*
 * Converts a room actor's initial state between its object form and a four-element serial
 * structure. It holds the required userId and petId strings plus position and rotation, each a
 * nested RoomVectorDto handled by RoomVectorDtoSerializer. deserialize reads elements in any
 * order, records them in a bit mask and passes the mask and values to the RoomInitActorDto
 * constructor. serialize always writes the two ids, and writes the vectors only when they differ
 * from a freshly built RoomVectorDto or defaults are requested. Both methods rely on the
 * descriptor's index order, which childSerializers repeats.
 */
package app.network.dto;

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
import kotlin.jvm.internal.Intrinsics;

public final class RoomInitActorDtoSerializer implements GeneratedSerializer {
    public static final RoomInitActorDtoSerializer INSTANCE = new RoomInitActorDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomInitActorDto", INSTANCE, 4);
        generatedDescriptor.addElement("userId", false);
        generatedDescriptor.addElement("petId", false);
        generatedDescriptor.addElement("position", true);
        generatedDescriptor.addElement("rotation", true);
        descriptor = generatedDescriptor;
    }

    @Override 
    public final KSerializer[] childSerializers() {
        // One RoomVectorDtoSerializer instance serves both vector elements, at indices 2 and 3.
        KSerializer vectorSerializer = RoomVectorDtoSerializer.INSTANCE;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, vectorSerializer, vectorSerializer};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorObj = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptorObj);
        int shouldBeDecoded = 0;
        String userId = null;
        String petId = null;
        RoomVectorDto position = null;
        RoomVectorDto rotation = null;
        boolean decoding = true;
        // Example: input with userId, petId and rotation gives a mask of 1|2|8 = 11 and leaves
        // position null.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptorObj);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                userId = beginStructure.decodeStringElement(descriptorObj, 0);
                shouldBeDecoded |= 1;
            } else if (index == 1) {
                petId = beginStructure.decodeStringElement(descriptorObj, 1);
                shouldBeDecoded |= 2;
            } else if (index == 2) {
                // The current local is passed as the old value, so a repeated position key hands
                // the earlier decoded vector back to the nested serializer.
                position = (RoomVectorDto) beginStructure.decodeSerializableElement(descriptorObj, 2, RoomVectorDtoSerializer.INSTANCE, position);
                shouldBeDecoded |= 4;
            } else if (index == 3) {
                rotation = (RoomVectorDto) beginStructure.decodeSerializableElement(descriptorObj, 3, RoomVectorDtoSerializer.INSTANCE, rotation);
                shouldBeDecoded |= 8;
            } else {
                // Indices outside 0 to 3 fail decoding instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptorObj);
        return new RoomInitActorDto(shouldBeDecoded, userId, petId, position, rotation);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        RoomInitActorDto value = (RoomInitActorDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptorObj = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptorObj);
        String userId = value.userId;
        RoomVectorDto rotation = value.rotation;
        RoomVectorDto position = value.position;
        CompositeEncoder jsonOutput = output;
        jsonOutput.encodeStringElement(descriptorObj, 0, userId);
        jsonOutput.encodeStringElement(descriptorObj, 1, value.petId);
        // Optional elements are written only when they differ from their defaults or defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 2) || !Intrinsics.areEqual(position, new RoomVectorDto())) {
            // The nested vector is written through RoomVectorDtoSerializer, so its inner fields
            // follow that serializer's rules.
            jsonOutput.encodeSerializableElement(descriptorObj, 2, RoomVectorDtoSerializer.INSTANCE, position);
        }
        // Each check builds a new RoomVectorDto and compares with its equals, so the no-argument
        // constructor and equals of RoomVectorDto decide what counts as a default.
        if (jsonOutput.shouldEncodeElementDefault(descriptorObj, 3) || !Intrinsics.areEqual(rotation, new RoomVectorDto())) {
            jsonOutput.encodeSerializableElement(descriptorObj, 3, RoomVectorDtoSerializer.INSTANCE, rotation);
        }
        output.endStructure(descriptorObj);
    }
}
