/*
 * Immutable value holding the button metrics that profileFor picks for the consent dialog. equals
 * and hashCode depend on the three int fields. The fixed title, line, body and button sizes appear
 * only as constants.
 */
package app.dialog;

public final class UappTextProfile {
    public final int buttonHeightDp;
    public final int buttonGapDp;
    public final int buttonSidePaddingDp;

    public UappTextProfile(int buttonHeightDp, int buttonGapDp, int buttonSidePaddingDp) {
        this.buttonHeightDp = buttonHeightDp;
        this.buttonGapDp = buttonGapDp;
        this.buttonSidePaddingDp = buttonSidePaddingDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UappTextProfile)) {
            return false;
        }
        UappTextProfile uappTextProfile = (UappTextProfile) obj;
        // The Float.compare terms compare constants with themselves and are always true, so two
        // profiles are equal exactly when their three int fields match.
        return Float.compare(46.0F, 46.0F) == 0 && Float.compare(58.0F, 58.0F) == 0
                && Float.compare(36.0F, 36.0F) == 0 && Float.compare(40.0F, 40.0F) == 0
                && this.buttonHeightDp == uappTextProfile.buttonHeightDp
                && this.buttonGapDp == uappTextProfile.buttonGapDp
                && this.buttonSidePaddingDp == uappTextProfile.buttonSidePaddingDp;
    }

    @Override
    public final int hashCode() {
        // Starts from the fixed sizes and folds in each int field with multiplier 31, so equal
        // profiles hash alike.
        int titleHash = Float.hashCode(46.0F) * 31;
        int lineHeightHash = (Float.hashCode(58.0F) + titleHash) * 31;
        int spacingHash = a2.Strings.hashInt(8, (Float.hashCode(36.0F) + lineHeightHash) * 31, 31);
        int buttonTextHash = (Float.hashCode(40.0F) + spacingHash) * 31;
        int heightHash = a2.Strings.hashInt(this.buttonHeightDp, buttonTextHash, 31);
        int gapHash = a2.Strings.hashInt(this.buttonGapDp, heightHash, 31);
        return Integer.hashCode(this.buttonSidePaddingDp) + gapHash;
    }

    @Override
    public final String toString() {
        // The fixed sizes are written out as text; only the three int values vary.
        return a2.Strings.finish(a2.Strings.startWithInts(this.buttonHeightDp, this.buttonGapDp,
                "UappTextProfile(titleTextSp=46.0, titleLineHeightSp=58.0, bodyTextSp=36.0, bodyLineSpacingDp=8, buttonTextSp=40.0, buttonHeightDp=",
                ", buttonGapDp=", ", buttonSidePaddingDp="), this.buttonSidePaddingDp, ")");
    }
}
