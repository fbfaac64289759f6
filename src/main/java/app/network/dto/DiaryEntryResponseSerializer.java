package app.network.dto;

import java.util.List;

/**
 * Serializer singleton for DiaryEntryResponse. The order of names in the static block fixes the
 * index that every read and write below uses.
 */
public final class DiaryEntryResponseSerializer implements ra.y {
    public static final DiaryEntryResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        DiaryEntryResponseSerializer diaryEntryResponseSerializer = new DiaryEntryResponseSerializer();
        INSTANCE = diaryEntryResponseSerializer;
        // The count 10 matches the ten names added below. Adding a field means raising it and
        // keeping every index aligned.
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.DiaryEntryResponse", diaryEntryResponseSerializer, 10);
        serialDescriptor.l("id", false);
        serialDescriptor.l("date", false);
        serialDescriptor.l("display_date", false);
        serialDescriptor.l("weekday", false);
        serialDescriptor.l("content", false);
        serialDescriptor.l("image_url", false);
        // template_id and scene_id are the only entries marked true, and they are the only ones
        // serialize may leave out.
        serialDescriptor.l("template_id", true);
        serialDescriptor.l("scene_id", true);
        serialDescriptor.l("source", false);
        serialDescriptor.l("generated_at", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        w8.e_2[] serializers = DiaryEntryResponse.childSerializers;
        // Index 4 (content) takes the list serializer from DiaryEntryResponse.childSerializers.
        // Index 7 (scene_id) pairs with the int read in deserialize.
        return new na.a_2[]{ra.h1_2.a, ra.h1_2.a, ra.h1_2.a, ra.h1_2.a, (na.a_2) serializers[4].getValue(), ra.h1_2.a, ra.h1_2.a, ra.e0_2.a, ra.h1_2.a, ra.h1_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 descriptor = DiaryEntryResponseSerializer.descriptor;
        qa.a_2 composite = decoder.b(descriptor);
        w8.e_2[] serializers = DiaryEntryResponse.childSerializers;
        String id = null;
        // reading stays 1 until index -1 ends the loop.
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
            int index = composite.B(descriptor);
            // Any index outside -1..9 throws na.g_2, so an unknown position is never skipped
            // silently.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    seen |= 1;
                    id = composite.w(descriptor, 0);
                    break;
                case 1:
                    seen |= 2;
                    date = composite.w(descriptor, 1);
                    break;
                case 2:
                    seen |= 4;
                    displayDate = composite.w(descriptor, 2);
                    break;
                case 3:
                    seen |= 8;
                    weekday = composite.w(descriptor, 3);
                    break;
                case 4:
                    seen |= 16;
                    content = (List) composite.u(descriptor, 4, (na.a_2) serializers[4].getValue(), content);
                    break;
                case 5:
                    seen |= 32;
                    imageUrl = composite.w(descriptor, 5);
                    break;
                case 6:
                    seen |= 64;
                    templateId = composite.w(descriptor, 6);
                    break;
                case 7:
                    seen |= 128;
                    sceneId = composite.d(descriptor, 7);
                    break;
                case 8:
                    seen |= 256;
                    source = composite.w(descriptor, 8);
                    break;
                case 9:
                    seen |= 512;
                    generatedAt = composite.w(descriptor, 9);
                    break;
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(descriptor);
        // Bit i of seen marks element i. For example, scene_id sets 128 (1 << 7), and all ten
        // elements present gives 1023.
        return new DiaryEntryResponse(seen, id, date, displayDate, weekday, content, imageUrl, templateId, sceneId, source, generatedAt);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        DiaryEntryResponse diaryEntryResponse = (DiaryEntryResponse) obj;
        m9.j.e(diaryEntryResponse, "value");
        pa.g_2 descriptor = DiaryEntryResponseSerializer.descriptor;
        qa.b_2 composite = encoder.b(descriptor);
        w8.e_2[] serializers = DiaryEntryResponse.childSerializers;
        // The composite from encoder.b must be a ta.t_2. Any other kind throws ClassCastException
        // here.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(descriptor, 0, diaryEntryResponse.id);
        jsonEncoder.z(descriptor, 1, diaryEntryResponse.date);
        jsonEncoder.z(descriptor, 2, diaryEntryResponse.displayDate);
        jsonEncoder.z(descriptor, 3, diaryEntryResponse.weekday);
        jsonEncoder.y(descriptor, 4, (na.a_2) serializers[4].getValue(), diaryEntryResponse.content);
        jsonEncoder.z(descriptor, 5, diaryEntryResponse.imageUrl);
        // template_id is written only when it is not "" or jsonEncoder.n(descriptor) is true.
        // scene_id below follows the same rule with 0.
        if (jsonEncoder.n(descriptor) || !m9.j.a(diaryEntryResponse.templateId, "")) {
            jsonEncoder.z(descriptor, 6, diaryEntryResponse.templateId);
        }
        if (jsonEncoder.n(descriptor) || diaryEntryResponse.sceneId != 0) {
            jsonEncoder.w(7, diaryEntryResponse.sceneId, descriptor);
        }
        jsonEncoder.z(descriptor, 8, diaryEntryResponse.source);
        jsonEncoder.z(descriptor, 9, diaryEntryResponse.generatedAt);
        composite.a(descriptor);
    }
}
