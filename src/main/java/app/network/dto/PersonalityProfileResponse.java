/*
 * An immutable profile result built from nine decoded fields plus a mask of which ones were
 * present. The mask constructor rejects input that lacks any required field and sets the two
 * optional strings to null when they are absent. equals, hashCode and toString all go through the
 * fields in declaration order. The static serializers array supplies a lazily built serializer for
 * the dimensions list and leaves every other slot null.
 */
package app.network.dto;

import java.util.List;
import a2.Strings;
import app.dialog.ProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersonalityProfileResponse {
    public static final PersonalityProfileResponseSerializerProvider Companion = new PersonalityProfileResponseSerializerProvider();
    /**
     * Slots line up with element indices, and slot 4 is dimensions. PUBLICATION mode lets racing
     * threads each run the factory, but every caller sees the one value that gets published.
     */
    public static final Lazy[] serializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(16)), null, null, null, null};
    public final boolean awakened;
    public final String mbtiType;
    public final String title;
    public final String description;
    public final List dimensions;
    public final String stage;
    public final int interactionCount;
    public final int registeredDays;
    public final String nextMutationAt;

    /**
     * Bits map to fields in declaration order, from awakened at bit 0 to nextMutationAt at bit 8.
     * Worked mask: 509 (every bit except bit 1) gives 509 & 253 = 253, so the check passes, and
     * mbtiType becomes null because 509 & 2 is 0.
     */
    public PersonalityProfileResponse(int seenMask, boolean awakened, String mbtiType, String title, String description, List dimensions, String stage, int interactionCount, int registeredDays, String nextMutationAt) {
        // every field except mbtiType and nextMutationAt is required
        if (253 != (seenMask & 253)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 253, PersonalityProfileResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.awakened = awakened;
        // When the bit is clear, a non-null mbtiType argument is ignored and null is stored.
        if ((seenMask & 2) == 0) {
            this.mbtiType = null;
        } else {
            this.mbtiType = mbtiType;
        }
        this.title = title;
        this.description = description;
        this.dimensions = dimensions;
        this.stage = stage;
        this.interactionCount = interactionCount;
        this.registeredDays = registeredDays;
        // Bit 8 (256) marks nextMutationAt; for example, mask 253 alone leaves it null.
        if ((seenMask & 256) == 0) {
            this.nextMutationAt = null;
        } else {
            this.nextMutationAt = nextMutationAt;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalityProfileResponse)) {
            return false;
        }
        PersonalityProfileResponse personalityProfileResponse = (PersonalityProfileResponse) obj;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (this.awakened != personalityProfileResponse.awakened) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mbtiType, personalityProfileResponse.mbtiType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, personalityProfileResponse.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, personalityProfileResponse.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dimensions, personalityProfileResponse.dimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stage, personalityProfileResponse.stage)) {
            return false;
        }
        if (this.interactionCount != personalityProfileResponse.interactionCount) {
            return false;
        }
        if (this.registeredDays != personalityProfileResponse.registeredDays) {
            return false;
        }
        if (Intrinsics.areEqual(this.nextMutationAt, personalityProfileResponse.nextMutationAt)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Only mbtiType and
        // nextMutationAt are null-guarded and add 0 when null, so the other reference fields must
        // be non-null here.
        int hashCode = Boolean.hashCode(this.awakened) * 31;
        String mbti = this.mbtiType;
        int withDescription = a2.Strings.hashString(a2.Strings.hashString((hashCode + (mbti == null ? 0 : mbti.hashCode())) * 31, 31, this.title), 31, this.description);
        int withStage = a2.Strings.hashString(Strings.mixList(this.dimensions, withDescription, 31), 31, this.stage);
        int withInteractions = a2.Strings.hashInt(this.interactionCount, withStage, 31);
        int withDays = a2.Strings.hashInt(this.registeredDays, withInteractions, 31);
        String mutationAt = this.nextMutationAt;
        // The last field is added without a further multiply by 31.
        return withDays + (mutationAt != null ? mutationAt.hashCode() : 0);
    }

    public final String toString() {
        // Each field is printed after its name, in declaration order, with the whole wrapped in
        // PersonalityProfileResponse( and ).
        StringBuilder builder = new StringBuilder("PersonalityProfileResponse(awakened=");
        builder.append(this.awakened);
        builder.append(", mbtiType=");
        builder.append(this.mbtiType);
        builder.append(", title=");
        a2.Strings.appendFields(builder, this.title, ", description=", this.description, ", dimensions=");
        builder.append(this.dimensions);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(", interactionCount=");
        Strings.appendIntFields(builder, this.interactionCount, ", registeredDays=", this.registeredDays, ", nextMutationAt=");
        return a2.Strings.finish(builder, this.nextMutationAt, ")");
    }
}
