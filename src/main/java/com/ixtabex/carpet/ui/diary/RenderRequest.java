/*
 * Pairs the payload to render with a second payload used as its content key; equality and hashing
 * cover both.
 */
package com.ixtabex.carpet.ui.diary;

public final class RenderRequest {

    public final DiaryBookPayload contentKey;

    public final DiaryBookPayload payload;

    /**
     * Arguments come payload first, then contentKey, the reverse of the field declarations.
     * Swapping them still compiles because both share a type.
     */
    public RenderRequest(DiaryBookPayload payload, DiaryBookPayload contentKey) {
        this.payload = payload;
        this.contentKey = contentKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderRequest)) {
            return false;
        }
        RenderRequest renderRequest = (RenderRequest) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payload, renderRequest.payload)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contentKey, renderRequest.contentKey);
    }

    public final int hashCode() {
        // Both payloads must be non-null because hashCode is called on each.
        return this.contentKey.hashCode() + (this.payload.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RenderRequest(payload=");
        sb.append(this.payload);
        sb.append(", contentKey=");
        sb.append(this.contentKey);
        sb.append(")");
        return sb.toString();
    }
}
