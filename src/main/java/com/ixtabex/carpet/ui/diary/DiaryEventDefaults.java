/*
 * Singleton holding one Json instance, derived from Json.Default and adjusted by a
 * JsonBuilderLambda configuration, for shared reuse.
 */
package com.ixtabex.carpet.ui.diary;

import app.util.JsonBuilderLambda;

public final class DiaryEventDefaults {
    public static final DiaryEventDefaults INSTANCE = new DiaryEventDefaults();
    public static final kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new JsonBuilderLambda(7));
}
