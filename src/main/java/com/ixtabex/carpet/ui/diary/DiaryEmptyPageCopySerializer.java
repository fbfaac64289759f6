package com.ixtabex.carpet.ui.diary;

import ra.h1_2;
import ra.v0_2;
import ra.y;

public final class DiaryEmptyPageCopySerializer implements y {
    public static final DiaryEmptyPageCopySerializer INSTANCE = new DiaryEmptyPageCopySerializer();
    private static final pa.g_2 descriptor;

    static {
        // There are two required string elements: 0 title and 1 description.
        v0_2 serialDescriptor = new v0_2("com.ixtabex.carpet.ui.diary.DiaryEmptyPageCopy", INSTANCE, 2);
        serialDescriptor.l("title", false);
        serialDescriptor.l("description", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        h1_2 stringSerializer = h1_2.a;
        return new na.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 composite = decoder.b(desc);
        String title = null;
        boolean reading = true;
        String description = null;
        // Bit 1 marks title and bit 2 marks description. The constructor needs both, giving 3.
        int i = 0;
        while (reading) {
            // Any index other than -1, 0 or 1 throws na.g_2.
            int index = composite.B(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = composite.w(desc, 0);
                i |= 1;
            } else {
                if (index != 1) {
                    throw new na.g_2(index);
                }
                description = composite.w(desc, 1);
                i |= 2;
            }
        }
        composite.a(desc);
        // The mask sits between the two strings to match the constructor's parameter order.
        return new DiaryEmptyPageCopy(title, i, description);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        DiaryEmptyPageCopy diaryEmptyPageCopy = (DiaryEmptyPageCopy) obj;
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        String title = diaryEmptyPageCopy.title;
        // The cast requires the composite to be a ta.t_2, otherwise ClassCastException is thrown.
        ta.t_2 jsonEncoder = (ta.t_2) composite;
        jsonEncoder.z(desc, 0, title);
        jsonEncoder.z(desc, 1, diaryEmptyPageCopy.description);
        composite.a(desc);
    }
}
