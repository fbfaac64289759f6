/*
 * Kotlin property reference to DiaryEntry.id, usable wherever a one-argument property or selector
 * function is expected.
 */
package com.ixtabex.carpet.ui.diary;

import app.repository.DiaryEntry;

public final class EntryIdProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final EntryIdProperty INSTANCE = new EntryIdProperty(DiaryEntry.class, "id", "getId()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        // Casts the receiver, so an argument that is not a DiaryEntry throws ClassCastException.
        return ((DiaryEntry) obj).id;
    }

    public EntryIdProperty(Class cls, String name, String signature) {
        super(cls, name, signature, 0);
    }
}
