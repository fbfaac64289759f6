/*
 * kotlinx.serialization serializer for UserAvatarSelection, which has four string elements:
 * ownerKey and presetId are required, and localPath and remoteUrl are optional. deserialize reads
 * elements in whatever order the decoder reports them, records which ones it saw in a bitmask, and
 * passes both the mask and the values to the UserAvatarSelection constructor. serialize always
 * writes the two required elements and skips an empty path unless the format asks for default
 * values. The single instance and its descriptor are built once in the static block and shared.
 */
package app.repository;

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

public final class UserAvatarSelectionSerializer implements GeneratedSerializer {
    public static final UserAvatarSelectionSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        UserAvatarSelectionSerializer serializer = new UserAvatarSelectionSerializer();
        instance = serializer;
        // The element count of 4 must match the addElement calls below. Changing the serial name
        // changes what formats that record type names produce.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.UserAvatarSelection", serializer, 4);
        // The order of these calls fixes element indices 0 to 3, which deserialize and serialize
        // both rely on; the boolean marks an element as optional.
        serialDesc.addElement("ownerKey", false);
        serialDesc.addElement("presetId", false);
        serialDesc.addElement("localPath", true);
        serialDesc.addElement("remoteUrl", true);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Mask bits per element: 1 ownerKey, 2 presetId, 4 localPath, 8 remoteUrl. Example: input
        // holding only ownerKey and presetId yields mask 3, and both paths stay null.
        int mask = 0;
        String ownerKey = null;
        String presetId = null;
        String localPath = null;
        String remoteUrl = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                ownerKey = input.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                presetId = input.decodeStringElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                localPath = input.decodeStringElement(desc, 2);
                mask |= 4;
            } else {
                // Any index outside 0 to 3 raises UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                remoteUrl = input.decodeStringElement(desc, 3);
                mask |= 8;
            }
        }
        // endStructure must close the structure before the object is built.
        input.endStructure(desc);
        return new UserAvatarSelection(mask, ownerKey, presetId, localPath, remoteUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserAvatarSelection selection = (UserAvatarSelection) value;
        // The cast runs before the null check, so a value of the wrong type fails with
        // ClassCastException instead.
        Intrinsics.checkNotNullParameter(selection, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String ownerKey = selection.ownerKey;
        String remoteUrl = selection.remoteUrl;
        String localPath = selection.localPath;
        CompositeEncoder jsonOutput = output;
        // The required elements are written unconditionally, at indices 0 and 1.
        jsonOutput.encodeStringElement(desc, 0, ownerKey);
        jsonOutput.encodeStringElement(desc, 1, selection.presetId);
        // The optional paths are written only when non-empty or when the encoder requires them.
        if (jsonOutput.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(localPath, "")) {
            // Example: with defaults off, an empty localPath is left out, while a non-empty
            // remoteUrl is written at index 3.
            jsonOutput.encodeStringElement(desc, 2, localPath);
        }
        if (jsonOutput.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(remoteUrl, "")) {
            jsonOutput.encodeStringElement(desc, 3, remoteUrl);
        }
        // Closes the structure opened by beginStructure; optional elements that were skipped leave
        // nothing in between.
        output.endStructure(desc);
    }
}
