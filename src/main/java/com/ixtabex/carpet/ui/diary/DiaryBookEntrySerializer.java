package com.ixtabex.carpet.ui.diary;

import java.util.List;

import ra.h1_2;
import ra.v0_2;
import ra.y;

public final class DiaryBookEntrySerializer implements y {
    public static final DiaryBookEntrySerializer INSTANCE = new DiaryBookEntrySerializer();
    private static final pa.g_2 descriptor;

    static {
        // Declaration order fixes element indexes 0 to 5, used by deserialize, serialize and the
        // presence bits. Only imageUrl (index 4) is optional.
        v0_2 serialDescriptor = new v0_2("com.ixtabex.carpet.ui.diary.DiaryBookEntry", INSTANCE, 6);
        serialDescriptor.l("id", false);
        serialDescriptor.l("displayDate", false);
        serialDescriptor.l("weekday", false);
        serialDescriptor.l("paragraphs", false);
        serialDescriptor.l("imageUrl", true);
        serialDescriptor.l("source", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        w8.e_2[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        h1_2 stringSerializer = h1_2.a;
        // Entries must stay in the same order as the descriptor indexes.
        return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, (na.a_2) fieldSerializers[3].getValue(), com.bumptech.glide.d_2.l(stringSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 composite = decoder.b(desc);
        w8.e_2[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        boolean reading = true;
        // i collects bit 1<<index for each element read. For example, all six present gives
        // 1+2+4+8+16+32 = 63. The constructor checks the mask.
        int i = 0;
        String id = null;
        String displayDate = null;
        String weekday = null;
        List paragraphs = null;
        String imageUrl = null;
        String source = null;
        // Index -1 ends the loop. Any index outside 0 to 5 throws na.g_2.
        while (reading) {
            int index = composite.B(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.w(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    displayDate = composite.w(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    weekday = composite.w(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    paragraphs = (List) composite.u(desc, 3, (na.a_2) fieldSerializers[3].getValue(), paragraphs);
                    i |= 8;
                    break;
                case 4:
                    imageUrl = (String) composite.C(desc, 4, h1_2.a, imageUrl);
                    i |= 16;
                    break;
                case 5:
                    source = composite.w(desc, 5);
                    i |= 32;
                    break;
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(desc);
        // Missing required elements are rejected by the constructor through the mask, not in this
        // loop.
        return new DiaryBookEntry(i, id, displayDate, weekday, paragraphs, imageUrl, source);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        DiaryBookEntry diaryBookEntry = (DiaryBookEntry) obj;
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        w8.e_2[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        String id = diaryBookEntry.id;
        String imageUrl = diaryBookEntry.imageUrl;
        // The cast means serialize only works with composites that are ta.t_2. Any other type
        // throws ClassCastException.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(desc, 0, id);
        jsonEncoder.z(desc, 1, diaryBookEntry.displayDate);
        jsonEncoder.z(desc, 2, diaryBookEntry.weekday);
        jsonEncoder.y(desc, 3, (na.a_2) fieldSerializers[3].getValue(), diaryBookEntry.paragraphs);
        // imageUrl is optional and only written when set or when defaults are encoded
        if (jsonEncoder.n(desc) || imageUrl != null) {
            jsonEncoder.d(desc, 4, h1_2.a, imageUrl);
        }
        jsonEncoder.z(desc, 5, diaryBookEntry.source);
        composite.a(desc);
    }
}
