/*
 * Converts DiaryEntryResponse to and from a structured format through kotlinx.serialization, using
 * one shared instance and a ten-element descriptor built once in the static block. The descriptor
 * fixes each element's serial name and index. childSerializers, deserialize and serialize all
 * address elements by those same indices 0 to 9, so a reordering must change all of them together.
 * deserialize collects the element values and a bitmask of which indices arrived, then passes both
 * to DiaryEntryResponse's mask-taking constructor. serialize writes every element in index order,
 * except that template_id and scene_id are skipped when they hold their defaults and the encoder
 * does not ask for defaults.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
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

public final class DiaryEntryResponseSerializer implements GeneratedSerializer {
    public static final DiaryEntryResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DiaryEntryResponseSerializer diaryEntryResponseSerializer = new DiaryEntryResponseSerializer();
        INSTANCE = diaryEntryResponseSerializer;
        // The element count 10 must equal the number of addElement calls that follow. The second
        // argument of each call marks whether that element is optional, and here only template_id
        // and scene_id are.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DiaryEntryResponse", diaryEntryResponseSerializer, 10);
        // Serial names are the snake_case keys of the wire format, which differ from the Java
        // field names such as displayDate.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("date", false);
        serialDescriptor.addElement("display_date", false);
        serialDescriptor.addElement("weekday", false);
        serialDescriptor.addElement("content", false);
        serialDescriptor.addElement("image_url", false);
        serialDescriptor.addElement("template_id", true);
        serialDescriptor.addElement("scene_id", true);
        serialDescriptor.addElement("source", false);
        serialDescriptor.addElement("generated_at", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // content is a List, and its serializer is read from slot 4 of DiaryEntryResponse's lazily
        // held array. getValue() creates that serializer on first use.
        Lazy[] serializers = DiaryEntryResponse.childSerializers;
        // Positions in this array follow the descriptor indices. Element 7 (scene_id) is the only
        // Int, and every element other than content uses the String serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[4].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DiaryEntryResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializers = DiaryEntryResponse.childSerializers;
        String id = null;
        // reading is an int loop flag: 1 keeps decoding, and 0 stops the loop once the decoder
        // reports the end of the structure.
        int reading = 1;
        int sceneId = 0;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        String imageUrl = null;
        String templateId = null;
        String source = null;
        String generatedAt = null;
        String date = null;
        String weekday = null;
        String displayDate = null;
        List content = null;
        while (reading != 0) {
            // decodeElementIndex returns the next element's index in whatever order the input
            // holds the elements, or -1 (the library's DECODE_DONE) when none remain.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    seen |= 1;
                    id = composite.decodeStringElement(descriptor, 0);
                    break;
                case 1:
                    seen |= 2;
                    date = composite.decodeStringElement(descriptor, 1);
                    break;
                case 2:
                    seen |= 4;
                    displayDate = composite.decodeStringElement(descriptor, 2);
                    break;
                case 3:
                    seen |= 8;
                    weekday = composite.decodeStringElement(descriptor, 3);
                    break;
                case 4:
                    seen |= 16;
                    // The current content value is passed as the previous value, so if content
                    // occurs twice the list serializer can merge into the earlier result instead
                    // of starting fresh.
                    content = (List) composite.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), content);
                    break;
                case 5:
                    seen |= 32;
                    imageUrl = composite.decodeStringElement(descriptor, 5);
                    break;
                case 6:
                    seen |= 64;
                    templateId = composite.decodeStringElement(descriptor, 6);
                    break;
                case 7:
                    seen |= 128;
                    sceneId = composite.decodeIntElement(descriptor, 7);
                    break;
                case 8:
                    seen |= 256;
                    source = composite.decodeStringElement(descriptor, 8);
                    break;
                case 9:
                    seen |= 512;
                    generatedAt = composite.decodeStringElement(descriptor, 9);
                    break;
                default:
                    // Any index other than -1 and 0 to 9 falls outside this descriptor and is
                    // reported as an UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Absent elements arrive as null or 0, and their bits stay clear in seen. For example,
        // input with only id and content gives seen = 1 | 16 = 17, and DiaryEntryResponse's
        // constructor receives that mask along with the values.
        return new DiaryEntryResponse(seen, id, date, displayDate, weekday, content, imageUrl, templateId, sceneId, source, generatedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiaryEntryResponse diaryEntryResponse = (DiaryEntryResponse) obj;
        // A null value fails this check before any output is started.
        Intrinsics.checkNotNullParameter(diaryEntryResponse, "value");
        SerialDescriptor descriptor = DiaryEntryResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] serializers = DiaryEntryResponse.childSerializers;
        CompositeEncoder jsonEncoder = composite;
        jsonEncoder.encodeStringElement(descriptor, 0, diaryEntryResponse.id);
        jsonEncoder.encodeStringElement(descriptor, 1, diaryEntryResponse.date);
        jsonEncoder.encodeStringElement(descriptor, 2, diaryEntryResponse.displayDate);
        jsonEncoder.encodeStringElement(descriptor, 3, diaryEntryResponse.weekday);
        jsonEncoder.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), diaryEntryResponse.content);
        jsonEncoder.encodeStringElement(descriptor, 5, diaryEntryResponse.imageUrl);
        // template_id is written only if the encoder is set to emit defaults or the value differs
        // from the empty string. With defaults off and templateId equal to "", the key is left out
        // entirely.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(diaryEntryResponse.templateId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 6, diaryEntryResponse.templateId);
        }
        // scene_id follows the same rule with default 0: a sceneId of 0 is omitted unless defaults
        // are requested, and any other number is written.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 7) || diaryEntryResponse.sceneId != 0) {
            jsonEncoder.encodeIntElement(descriptor, 7, diaryEntryResponse.sceneId);
        }
        jsonEncoder.encodeStringElement(descriptor, 8, diaryEntryResponse.source);
        jsonEncoder.encodeStringElement(descriptor, 9, diaryEntryResponse.generatedAt);
        // endStructure must come after the last element so the encoder can close the object.
        composite.endStructure(descriptor);
    }
}
