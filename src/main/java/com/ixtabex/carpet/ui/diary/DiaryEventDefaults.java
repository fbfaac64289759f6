package com.ixtabex.carpet.ui.diary;

import app.util.JsonBuilderLambda;

public final class DiaryEventDefaults {
    public static final DiaryEventDefaults INSTANCE = new DiaryEventDefaults();
    /**
     * Built once during class initialization and shared through DiaryEvent.Companion.
     */
    public static final sa.r_2 json = com.bumptech.glide.e_2.d(new JsonBuilderLambda(7));
}
