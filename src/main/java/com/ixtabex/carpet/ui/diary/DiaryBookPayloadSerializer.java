package com.ixtabex.carpet.ui.diary;

import java.util.List;

import ra.e0_2;
import ra.h1_2;
import ra.v0_2;
import ra.y;

public final class DiaryBookPayloadSerializer implements y {
    public static final DiaryBookPayloadSerializer INSTANCE = new DiaryBookPayloadSerializer();
    private static final pa.g_2 descriptor;

    static {
        // Indexes are 0 schemaVersion, 1 locale, 2 selectedEntryId, 3 entries and 4 emptyPage.
        // Only schemaVersion and selectedEntryId are optional.
        v0_2 serialDescriptor = new v0_2("com.ixtabex.carpet.ui.diary.DiaryBookPayload", INSTANCE, 5);
        serialDescriptor.l("schemaVersion", true);
        serialDescriptor.l("locale", false);
        serialDescriptor.l("selectedEntryId", true);
        serialDescriptor.l("entries", false);
        serialDescriptor.l("emptyPage", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        w8.e_2[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        // Entries must stay in the same order as the descriptor indexes.
        return new na.a_2[]{e0_2.a, h1_2.a, com.bumptech.glide.d_2.l(h1_2.a), (na.a_2) fieldSerializers[3].getValue(), DiaryEmptyPageCopySerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 composite = decoder.b(desc);
        w8.e_2[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        // i gets bit 1<<index per element read. For example, only locale, entries and emptyPage
        // gives 2+8+16 = 26.
        int i = 0;
        boolean reading = true;
        String locale = null;
        String selectedEntryId = null;
        List entries = null;
        DiaryEmptyPageCopy diaryEmptyPageCopy = null;
        int schemaVersion = 0;
        // Index -1 ends the loop and indexes above 4 throw na.g_2. Index 0 is handled by the
        // outermost else, and index 1 by the inner else.
        while (reading) {
            int index = composite.B(desc);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        selectedEntryId = (String) composite.C(desc, 2, h1_2.a, selectedEntryId);
                        i |= 4;
                    } else if (index == 3) {
                        entries = (List) composite.u(desc, 3, (na.a_2) fieldSerializers[3].getValue(), entries);
                        i |= 8;
                    } else {
                        if (index != 4) {
                            throw new na.g_2(index);
                        }
                        diaryEmptyPageCopy = (DiaryEmptyPageCopy) composite.u(desc, 4, DiaryEmptyPageCopySerializer.INSTANCE, diaryEmptyPageCopy);
                        i |= 16;
                    }
                } else {
                    locale = composite.w(desc, 1);
                    i |= 2;
                }
            } else {
                // If this element is absent, 0 is passed on. The constructor then replaces it with
                // 1 because bit 1 is unset.
                schemaVersion = composite.d(desc, 0);
                i |= 1;
            }
        }
        composite.a(desc);
        return new DiaryBookPayload(i, schemaVersion, locale, selectedEntryId, entries, diaryEmptyPageCopy);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        DiaryBookPayload diaryBookPayload = (DiaryBookPayload) obj;
        int schemaVersion = diaryBookPayload.schemaVersion;
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        w8.e_2[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        // schemaVersion is only written when it differs from its default of 1 or when defaults are encoded
        if (composite.n(desc) || schemaVersion != 1) {
            ((ta.t_2) composite).w(0, schemaVersion, desc);
        }
        String locale = diaryBookPayload.locale;
        String selectedEntryId = diaryBookPayload.selectedEntryId;
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(desc, 1, locale);
        // selectedEntryId follows the same skip rule as schemaVersion, using null as its default.
        if (composite.n(desc) || selectedEntryId != null) {
            composite.d(desc, 2, h1_2.a, selectedEntryId);
        }
        // entries and emptyPage are written unconditionally, even when the list is empty.
        jsonEncoder.y(desc, 3, (na.a_2) fieldSerializers[3].getValue(), diaryBookPayload.entries);
        jsonEncoder.y(desc, 4, DiaryEmptyPageCopySerializer.INSTANCE, diaryBookPayload.emptyPage);
        composite.a(desc);
    }
}
