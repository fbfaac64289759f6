/*
 * Holds a decoded adoption-status reply: whether adoption is needed, a status code and an optional
 * adoption time, with value equality over all three fields. The mask constructor rejects input
 * that lacks either required field. Companion holds an AdoptionStatusResponseSerializerProvider
 * instance.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import a2.Strings;

@Serializable
public final class AdoptionStatusResponse {
    public static final AdoptionStatusResponseSerializerProvider Companion = new AdoptionStatusResponseSerializerProvider();
    public final String adoptedAt;
    public final int adoptionStatus;
    public final boolean needAdoption;

    // Bits of i mark which fields were present when decoding; the first two are required.
    public AdoptionStatusResponse(int i, int i2, String str, boolean z) {
        // Both low bits must be set. A mask of 3 or 7 passes, while a mask of 1 or 4 throws
        // MissingFieldException, which names the absent fields from the serializer's descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, AdoptionStatusResponseSerializer.INSTANCE.getDescriptor());
        }
        this.needAdoption = z;
        this.adoptionStatus = i2;
        // Bit 4 carries adoptedAt. With a mask of 3 the passed string is ignored and the field
        // stays null.
        if ((i & 4) == 0) {
            this.adoptedAt = null;
        } else {
            this.adoptedAt = str;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdoptionStatusResponse)) {
            return false;
        }
        AdoptionStatusResponse adoptionStatusResponse = (AdoptionStatusResponse) obj;
        if (this.needAdoption != adoptionStatusResponse.needAdoption) {
            return false;
        }
        if (this.adoptionStatus != adoptionStatusResponse.adoptionStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.adoptedAt, adoptionStatusResponse.adoptedAt);
    }

    public int hashCode() {
        // Seeds the hash with needAdoption's Boolean hash times 31 and combines adoptionStatus
        // into it. A null adoptedAt adds 0, which matches equals treating two nulls as equal.
        int hashStep = Strings.hashStep(this.adoptionStatus, Boolean.hashCode(this.needAdoption) * 31, 31);
        String str = this.adoptedAt;
        return hashStep + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return Strings.finish(new StringBuilder("AdoptionStatusResponse(needAdoption=").append(this.needAdoption).append(", adoptionStatus=").append(this.adoptionStatus).append(", adoptedAt="), this.adoptedAt, ")");
    }
}
