/*
 * Holds one personality trait scale: the labels of its two ends, a percentage and a color string.
 * The fields are set once in the constructor, and equals, hashCode and toString all cover the same
 * four fields.
 */
package app.repository;

import a2.Strings;

/**
 * 性格维度：左右两端、百分比与颜色。
 */
public final class PersonalityDimension {
    public final String left;
    public final String right;
    /**
     * The constructor stores any int here without checking a range.
     */
    public final int percent;
    public final String color;

    /**
     * The percent comes first in the argument list but is stored third; a null left, right or
     * color throws before any field is set.
     */
    public PersonalityDimension(int i, String str, String str2, String str3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "left");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "right");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "color");
        this.left = str;
        this.right = str2;
        this.percent = i;
        this.color = str3;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalityDimension)) {
            return false;
        }
        PersonalityDimension personalityDimension = (PersonalityDimension) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.left, personalityDimension.left) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.right, personalityDimension.right) &&
                this.percent == personalityDimension.percent &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.color, personalityDimension.color);
    }

    /**
     * Folds left, right and percent through the Strings helpers and adds the color hash last,
     * using exactly the fields equals compares.
     */
    public int hashCode() {
        return this.color.hashCode() +
                Strings.combineIntHash(this.percent, Strings.combineStringHash(this.left.hashCode() * 31, 31, this.right), 31);
    }

    /**
     * Prints the fields in the order left, right, percent, color, matching equals.
     */
    public String toString() {
        StringBuilder v = Strings.startToString("PersonalityDimension(left=", this.left, ", right=", this.right, ", percent=");
        int i = this.percent;
        String str = this.color;
        v.append(i);
        v.append(", color=");
        v.append(str);
        v.append(")");
        return v.toString();
    }
}
