/*
 * Immutable value holding a personality result: an awakened flag, a type code with its title and
 * description, a dimensions list, a stage, interaction and registered-day counts, and the next
 * mutation time. equals compares every one of the nine fields. hashCode folds the same fields with
 * the multiplier 31, so equal profiles hash alike. toString lists the fields in declaration order.
 */
package app.repository;

import a2.Strings;
import a2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalityProfile {
    public final boolean awakened;
    public final String mbtiType;
    public final String title;
    public final String description;
    /**
     * Typed as Object although the constructor only accepts a List, so equality and hashing go
     * through that list's own equals and hashCode.
     */
    public final Object dimensions;
    public final PersonalityStage stage;
    public final int interactionCount;
    public final int registeredDays;
    public final String nextMutationAt;

    /**
     * Only title and description are checked for null. mbtiType and nextMutationAt may be null and
     * hash as 0. dimensions and stage are not checked, yet equals and hashCode call methods on
     * them, so a null in either makes those calls throw NullPointerException.
     */
    public PersonalityProfile(boolean awakened, String mbtiType, String title, String description, List dimensions, PersonalityStage stage, int interactionCount, int registeredDays, String nextMutationAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.awakened = awakened;
        this.mbtiType = mbtiType;
        this.title = title;
        this.description = description;
        this.dimensions = dimensions;
        this.stage = stage;
        this.interactionCount = interactionCount;
        this.registeredDays = registeredDays;
        this.nextMutationAt = nextMutationAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalityProfile)) {
            return false;
        }
        PersonalityProfile personalityProfile = (PersonalityProfile) other;
        // stage is compared with ==, by reference, while the strings use null-tolerant equality.
        // The chain stops at the first field that differs.
        if (this.awakened == personalityProfile.awakened && Intrinsics.areEqual(this.mbtiType, personalityProfile.mbtiType) && Intrinsics.areEqual(this.title, personalityProfile.title) && Intrinsics.areEqual(this.description, personalityProfile.description) && this.dimensions.equals(personalityProfile.dimensions) && this.stage == personalityProfile.stage && this.interactionCount == personalityProfile.interactionCount && this.registeredDays == personalityProfile.registeredDays && Intrinsics.areEqual(this.nextMutationAt, personalityProfile.nextMutationAt)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The running hash starts from awakened and is multiplied by 31 before each following
        // field is added, in declaration order, ending with nextMutationAt.
        int hash = Boolean.hashCode(this.awakened) * 31;
        String type = this.mbtiType;
        String next = this.nextMutationAt;
        return (next == null ? 0 : next.hashCode()) + Strings.mixInt(this.registeredDays, Strings.mixInt(this.interactionCount, (this.stage.hashCode() + ((this.dimensions.hashCode() + Strings.mixString(Strings.mixString((hash + (type == null ? 0 : type.hashCode())) * 31, 31, this.title), 31, this.description)) * 31)) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PersonalityProfile(awakened=");
        builder.append(this.awakened);
        builder.append(", mbtiType=");
        builder.append(this.mbtiType);
        builder.append(", title=");
        Strings.appendStrings(builder, this.title, ", description=", this.description, ", dimensions=");
        builder.append(this.dimensions);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(", interactionCount=");
        Strings.appendInts(builder, this.interactionCount, ", registeredDays=", this.registeredDays, ", nextMutationAt=");
        return Strings.finish(builder, this.nextMutationAt, ")");
    }
}
