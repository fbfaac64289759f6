/*
 * Holds a plan record: id, name, unit, a price in cents and a duration in days. The mask
 * constructor rejects input that lacks any of the five fields, then stores the values. equals,
 * hashCode and toString cover all five fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final /* data */ class VipPlanResponse {
    public static final VipPlanResponseSerializerProvider Companion = new VipPlanResponseSerializerProvider();

    public final String id;
    public final String name;
    public final String unit;
    public final int priceCents;
    public final int durationDays;

    /**
     * The parameter order differs from the field order. 31 covers bits 0 to 4, so a mask of 27,
     * which lacks the field with bit value 4, fails because 27 & 31 is 27.
     */
    public VipPlanResponse(int mask, int priceCents, int durationDays, String id, String name, String unit) {
        // every field is required, so all five bits of the mask must be set
        if (31 != (mask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, VipPlanResponseSerializer.INSTANCE.getDescriptor());
            // Never reached; it only ends the branch for the final-field rules.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.priceCents = priceCents;
        this.durationDays = durationDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipPlanResponse)) {
            return false;
        }
        VipPlanResponse vipPlanResponse = (VipPlanResponse) other;
        return Intrinsics.areEqual(this.id, vipPlanResponse.id) && Intrinsics.areEqual(this.name, vipPlanResponse.name) && Intrinsics.areEqual(this.unit, vipPlanResponse.unit) && this.priceCents == vipPlanResponse.priceCents && this.durationDays == vipPlanResponse.durationDays;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, unit, priceCents and durationDays through the Strings helpers, with
        // 31 passed at each step; these are the same fields equals compares.
        return Integer.hashCode(this.durationDays) + Strings.hashInt(this.priceCents, Strings.hashString(Strings.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.unit), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.newBuilder("VipPlanResponse(id=", this.id, ", name=", this.name, ", unit=");
        Strings.appendWithInt(builder, this.unit, ", priceCents=", this.priceCents, ", durationDays=");
        return Strings.finishWithInt(builder, this.durationDays, ")");
    }
}
