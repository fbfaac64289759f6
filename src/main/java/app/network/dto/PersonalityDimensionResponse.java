/*
 * Describes one personality dimension returned by the server: two opposing labels, a percentage
 * and a color string. The constructor receives a presence mask from the generated serializer and
 * rejects the object unless all four fields were present. equals, hashCode and toString then work
 * through the fields in the order left, right, percent, color.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersonalityDimensionResponse {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    public final String color;
    public final String left;
    public final int percent;
    public final String right;

    public PersonalityDimensionResponse(int seen, int percent, String left, String right, String color) {
        // 15 sets the four low bits, one per field, so a mask of 14 or 11 lacks a field and throws
        // before any field is assigned.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, PersonalityDimensionResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.left = left;
        this.right = right;
        this.percent = percent;
        this.color = color;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalityDimensionResponse)) {
            return false;
        }
        PersonalityDimensionResponse personalityDimensionResponse = (PersonalityDimensionResponse) other;
        if (!Intrinsics.areEqual(this.left, personalityDimensionResponse.left)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.right, personalityDimensionResponse.right)) {
            return false;
        }
        if (this.percent != personalityDimensionResponse.percent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, personalityDimensionResponse.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from left's hash times 31, folds in right and then percent with multiplier 31,
        // and finally adds color's hash without a further multiply. This chain follows the same
        // order as equals.
        return this.color.hashCode() + Strings.addIntHash(this.percent, Strings.addStringHash(this.left.hashCode() * 31, 31, this.right), 31);
    }

    public final String toString() {
        // The helper writes the class label with left and right, and the lines below append
        // percent, color and the closing parenthesis.
        StringBuilder builder = Strings.startBuilder("PersonalityDimensionResponse(left=", this.left, ", right=", this.right, ", percent=");
        builder.append(this.percent);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(")");
        return builder.toString();
    }
}
