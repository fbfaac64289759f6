/*
 * Diary event carrying an error code and a message, the event-side counterpart of RendererError.
 * Because equals checks its own class, the two types never compare equal to each other.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RenderError implements DiaryEvent {

    public final String code;

    public final String message;

    public RenderError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderError)) {
            return false;
        }
        RenderError renderError = (RenderError) obj;
        if (!Intrinsics.areEqual(this.code, renderError.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, renderError.message);
    }

    public final int hashCode() {
        // Both strings must be non-null. The hash is code's hash times 31 plus message's hash.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    public final String toString() {
        return Strings.concatToString("RenderError(code=", this.code, ", message=", this.message, ")");
    }
}
