/*
 * Reads and writes DefaultDiaryScene as a structure of five elements whose serial names are
 * snake_case ("image_asset" for imageAsset, and so on). Four elements use the fixed Int and String
 * serializers. The entries map uses the lazy serializer held in slot 4 of
 * DefaultDiaryScene.serializers, and both directions take it from that array. deserialize gathers
 * the values and a presence mask, then leaves validation to the DefaultDiaryScene constructor.
 * serialize always writes all five elements.
 */
package app.repository;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Lazy;

public final class DefaultDiarySceneSerializer implements GeneratedSerializer {
    public static final DefaultDiarySceneSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor $serialDesc;
        DefaultDiarySceneSerializer defaultDiarySceneSerializer = new DefaultDiarySceneSerializer();
        INSTANCE = defaultDiarySceneSerializer;
        // Every element is added as non-optional, so none of them has a default that serialize
        // could skip.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.DefaultDiaryScene", defaultDiarySceneSerializer, 5);
        generatedDescriptor.addElement("scene_id", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("location", false);
        generatedDescriptor.addElement("image_asset", false);
        generatedDescriptor.addElement("entries", false);
        $serialDesc = generatedDescriptor;
        descriptor = $serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slots 0 to 3 of the lazy array are null, so only slot 4 is read from it; the other slots
        // use fixed serializers.
        Lazy[] lazySerializers = DefaultDiaryScene.serializers;
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazySerializers[4].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor $desc = getDescriptor();
        CompositeDecoder $decoder = decoder.beginStructure($desc);
        Lazy[] $childSerializers = DefaultDiaryScene.serializers;
        int i = 0;
        int sceneId = 0;
        String title = null;
        String location = null;
        String imageAsset = null;
        Map entries = null;
        boolean z = true;
        // The loop runs until decodeElementIndex returns -1; an index outside 0 to 4 throws
        // UnknownFieldException.
        while (z) {
            int index = $decoder.decodeElementIndex($desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    sceneId = $decoder.decodeIntElement($desc, 0);
                    // Each element sets its own bit (1, 2, 4, 8, 16), so a complete input ends
                    // with mask 31.
                    i |= 1;
                    break;
                case 1:
                    title = $decoder.decodeStringElement($desc, 1);
                    i |= 2;
                    break;
                case 2:
                    location = $decoder.decodeStringElement($desc, 2);
                    i |= 4;
                    break;
                case 3:
                    imageAsset = $decoder.decodeStringElement($desc, 3);
                    i |= 8;
                    break;
                case 4:
                    // The current entries value is passed as the previous value for the map
                    // decoder.
                    entries = (Map) $decoder.decodeSerializableElement($desc, 4, (KSerializer) $childSerializers[4].getValue(), entries);
                    i |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        $decoder.endStructure($desc);
        // The constructor checks the mask; input missing "entries" ends with mask 15 and makes it
        // throw a missing-field exception.
        return new DefaultDiaryScene(i, sceneId, title, location, imageAsset, entries);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        DefaultDiaryScene value = (DefaultDiaryScene) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Lazy[] lazySerializers = DefaultDiaryScene.serializers;
        CompositeEncoder structureEncoder = output;
        // The elements are written in descriptor order with no default checks, because every
        // element is required.
        structureEncoder.encodeIntElement(serialDesc, 0, value.sceneId);
        structureEncoder.encodeStringElement(serialDesc, 1, value.title);
        structureEncoder.encodeStringElement(serialDesc, 2, value.location);
        structureEncoder.encodeStringElement(serialDesc, 3, value.imageAsset);
        // The map goes through the same lazy serializer that deserialize uses, so both directions
        // agree on the entries format.
        structureEncoder.encodeSerializableElement(serialDesc, 4, (KSerializer) lazySerializers[4].getValue(), value.entries);
        output.endStructure(serialDesc);
    }
}
