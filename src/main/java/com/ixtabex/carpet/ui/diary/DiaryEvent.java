/*
 * Marker type for diary events; its Companion field exposes DiaryEventDefaults' shared Json.
 */
package com.ixtabex.carpet.ui.diary;

public interface DiaryEvent {
    DiaryEventDefaults Companion = DiaryEventDefaults.INSTANCE;
}
