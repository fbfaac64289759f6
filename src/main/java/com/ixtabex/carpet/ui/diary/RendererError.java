/*
 * Plain code-and-message error value that, unlike RenderError, does not implement DiaryEvent.
 * Equality and hashing use both fields.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RendererError {

    public final String code;

    public final String message;

    public RendererError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RendererError)) {
            return false;
        }
        RendererError rendererError = (RendererError) obj;
        if (!Intrinsics.areEqual(this.code, rendererError.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, rendererError.message);
    }

    public final int hashCode() {
        // code and message must be non-null because hashCode dereferences both.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    public final String toString() {
        return Strings.concatToString("RendererError(code=", this.code, ", message=", this.message, ")");
    }
}
