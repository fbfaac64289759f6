/*
 * Holds one personality bar row: the binding it is drawn into, left and right text, a fill
 * drawable number and an accent color string. OnceLayoutChangeListener passes its binding to
 * PersonalityFragment.setStatBarPercent.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ProgressBarBindingBase;

public final class PersonalityRow {
    public final ProgressBarBindingBase binding;
    public final String left;
    public final String right;
    public final int fillDrawable;
    public final String accentColor;

    public PersonalityRow(ProgressBarBindingBase binding, String left, String right, int fillDrawable, String accentColor) {
        // Only binding is checked for null, and a null binding throws at construction.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.left = left;
        this.right = right;
        this.fillDrawable = fillDrawable;
        this.accentColor = accentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalityRow)) {
            return false;
        }
        PersonalityRow personalityRow = (PersonalityRow) obj;
        // Rows are equal when all five fields match. binding is compared through
        // Intrinsics.areEqual, the three strings through String.equals, and fillDrawable by int
        // comparison.
        return Intrinsics.areEqual(this.binding, personalityRow.binding) && this.left.equals(personalityRow.left) && this.right.equals(personalityRow.right) && this.fillDrawable == personalityRow.fillDrawable && this.accentColor.equals(personalityRow.accentColor);
    }

    @Override
    public final int hashCode() {
        // The hash starts from binding's hash times 31 and folds in left, right and fillDrawable
        // through the helpers before adding accentColor's hash, so it covers the same five fields
        // equals compares.
        return this.accentColor.hashCode() + a2.b_2.b(this.fillDrawable, a2.b_2.c(a2.b_2.c(this.binding.hashCode() * 31, 31, this.left), 31, this.right), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersonalityRow(binding=");
        sb.append(this.binding);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", right=");
        a2.b_2.t(sb, this.right, ", fillDrawable=", this.fillDrawable, ", accentColor=");
        return a2.b_2.l(sb, this.accentColor, ")");
    }
}
