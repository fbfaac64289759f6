/*
 * Holds the twenty sizing values of a language dialog as an immutable value with field-by-field
 * equality, hashing and a readable string form. Seventeen fields are ints and the three ending in
 * Sp are floats; DialogShowListener2 reads dialogWidthPx to size the dialog window.
 */
package app.ui;

public final class LanguageDialogSpec {
    /**
     * Fields are declared in alphabetical order, but the constructor, equals, hashCode and
     * toString all follow the constructor's parameter order, so a new field must be added in that
     * order in all four.
     */
    public final int bottomPaddingPx;
    public final int cancelHeightPx;
    public final int cancelHorizontalPaddingPx;
    public final int cancelMinWidthPx;
    public final float cancelTextSp;
    public final int cancelTopMarginPx;
    public final int cornerRadiusPx;
    /**
     * Used by DialogShowListener2 as the window width, with the height left to wrap the content.
     */
    public final int dialogWidthPx;
    public final int horizontalPaddingPx;
    public final int optionStartMarginPx;
    public final float optionTextSp;
    public final int radioSizePx;
    public final int rowBottomMarginPx;
    public final int rowCornerRadiusPx;
    public final int rowHeightPx;
    public final int rowHorizontalPaddingPx;
    public final int strokeWidthPx;
    public final float titleTextSp;
    public final int titleBottomMarginPx;
    public final int verticalPaddingPx;

    /**
     * Takes all twenty values by position; the floats sit at positions 7, 14 and 19, so swapping
     * two neighbouring int arguments compiles without any warning.
     */
    public LanguageDialogSpec(int dialogWidthPx, int horizontalPaddingPx, int verticalPaddingPx, int bottomPaddingPx, int cornerRadiusPx, int strokeWidthPx, float titleTextSp, int titleBottomMarginPx, int rowHeightPx, int rowHorizontalPaddingPx, int rowCornerRadiusPx, int rowBottomMarginPx, int radioSizePx, float optionTextSp, int optionStartMarginPx, int cancelHeightPx, int cancelMinWidthPx, int cancelHorizontalPaddingPx, float cancelTextSp, int cancelTopMarginPx) {
        this.dialogWidthPx = dialogWidthPx;
        this.horizontalPaddingPx = horizontalPaddingPx;
        this.verticalPaddingPx = verticalPaddingPx;
        this.bottomPaddingPx = bottomPaddingPx;
        this.cornerRadiusPx = cornerRadiusPx;
        this.strokeWidthPx = strokeWidthPx;
        this.titleTextSp = titleTextSp;
        this.titleBottomMarginPx = titleBottomMarginPx;
        this.rowHeightPx = rowHeightPx;
        this.rowHorizontalPaddingPx = rowHorizontalPaddingPx;
        this.rowCornerRadiusPx = rowCornerRadiusPx;
        this.rowBottomMarginPx = rowBottomMarginPx;
        this.radioSizePx = radioSizePx;
        this.optionTextSp = optionTextSp;
        this.optionStartMarginPx = optionStartMarginPx;
        this.cancelHeightPx = cancelHeightPx;
        this.cancelMinWidthPx = cancelMinWidthPx;
        this.cancelHorizontalPaddingPx = cancelHorizontalPaddingPx;
        this.cancelTextSp = cancelTextSp;
        this.cancelTopMarginPx = cancelTopMarginPx;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageDialogSpec)) {
            return false;
        }
        LanguageDialogSpec languageDialogSpec = (LanguageDialogSpec) obj;
        return this.dialogWidthPx == languageDialogSpec.dialogWidthPx && this.horizontalPaddingPx == languageDialogSpec.horizontalPaddingPx && this.verticalPaddingPx == languageDialogSpec.verticalPaddingPx && this.bottomPaddingPx == languageDialogSpec.bottomPaddingPx && this.cornerRadiusPx == languageDialogSpec.cornerRadiusPx && this.strokeWidthPx == languageDialogSpec.strokeWidthPx && Float.compare(this.titleTextSp, languageDialogSpec.titleTextSp) == 0 && this.titleBottomMarginPx == languageDialogSpec.titleBottomMarginPx && this.rowHeightPx == languageDialogSpec.rowHeightPx && this.rowHorizontalPaddingPx == languageDialogSpec.rowHorizontalPaddingPx && this.rowCornerRadiusPx == languageDialogSpec.rowCornerRadiusPx && this.rowBottomMarginPx == languageDialogSpec.rowBottomMarginPx && this.radioSizePx == languageDialogSpec.radioSizePx && Float.compare(this.optionTextSp, languageDialogSpec.optionTextSp) == 0 && this.optionStartMarginPx == languageDialogSpec.optionStartMarginPx && this.cancelHeightPx == languageDialogSpec.cancelHeightPx && this.cancelMinWidthPx == languageDialogSpec.cancelMinWidthPx && this.cancelHorizontalPaddingPx == languageDialogSpec.cancelHorizontalPaddingPx && Float.compare(this.cancelTextSp, languageDialogSpec.cancelTextSp) == 0 && this.cancelTopMarginPx == languageDialogSpec.cancelTopMarginPx;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order as result = (hash + result) * 31; with
        // dialogWidthPx 300 and horizontalPaddingPx 16 the running value is 300 * 31 = 9300, then
        // (16 + 9300) * 31 = 288796, and larger totals wrap silently on overflow.
        int result = Integer.hashCode(this.dialogWidthPx) * 31;
        result = (Integer.hashCode(this.horizontalPaddingPx) + result) * 31;
        result = (Integer.hashCode(this.verticalPaddingPx) + result) * 31;
        result = (Integer.hashCode(this.bottomPaddingPx) + result) * 31;
        result = (Integer.hashCode(this.cornerRadiusPx) + result) * 31;
        result = (Integer.hashCode(this.strokeWidthPx) + result) * 31;
        // Float.hashCode works on the float's bit pattern, which agrees with Float.compare
        // equality, so equal specs always hash alike.
        result = (Float.hashCode(this.titleTextSp) + result) * 31;
        result = (Integer.hashCode(this.titleBottomMarginPx) + result) * 31;
        result = (Integer.hashCode(this.rowHeightPx) + result) * 31;
        result = (Integer.hashCode(this.rowHorizontalPaddingPx) + result) * 31;
        result = (Integer.hashCode(this.rowCornerRadiusPx) + result) * 31;
        result = (Integer.hashCode(this.rowBottomMarginPx) + result) * 31;
        result = (Integer.hashCode(this.radioSizePx) + result) * 31;
        result = (Float.hashCode(this.optionTextSp) + result) * 31;
        result = (Integer.hashCode(this.optionStartMarginPx) + result) * 31;
        result = (Integer.hashCode(this.cancelHeightPx) + result) * 31;
        result = (Integer.hashCode(this.cancelMinWidthPx) + result) * 31;
        result = (Integer.hashCode(this.cancelHorizontalPaddingPx) + result) * 31;
        result = (Float.hashCode(this.cancelTextSp) + result) * 31;
        // The last field is added without a final multiply by 31.
        return Integer.hashCode(this.cancelTopMarginPx) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output lists every field in constructor order, e.g.
        // LanguageDialogSpec(dialogWidthPx=300, horizontalPaddingPx=16, ...), with floats printed
        // in Java's float form such as 14.0.
        StringBuilder builder = new StringBuilder("LanguageDialogSpec(dialogWidthPx=");
        builder.append(this.dialogWidthPx);
        builder.append(", horizontalPaddingPx=");
        builder.append(this.horizontalPaddingPx);
        builder.append(", verticalPaddingPx=");
        builder.append(this.verticalPaddingPx);
        builder.append(", bottomPaddingPx=");
        builder.append(this.bottomPaddingPx);
        builder.append(", cornerRadiusPx=");
        builder.append(this.cornerRadiusPx);
        builder.append(", strokeWidthPx=");
        builder.append(this.strokeWidthPx);
        builder.append(", titleTextSp=");
        builder.append(this.titleTextSp);
        builder.append(", titleBottomMarginPx=");
        builder.append(this.titleBottomMarginPx);
        builder.append(", rowHeightPx=");
        builder.append(this.rowHeightPx);
        builder.append(", rowHorizontalPaddingPx=");
        builder.append(this.rowHorizontalPaddingPx);
        builder.append(", rowCornerRadiusPx=");
        builder.append(this.rowCornerRadiusPx);
        builder.append(", rowBottomMarginPx=");
        builder.append(this.rowBottomMarginPx);
        builder.append(", radioSizePx=");
        builder.append(this.radioSizePx);
        builder.append(", optionTextSp=");
        builder.append(this.optionTextSp);
        builder.append(", optionStartMarginPx=");
        builder.append(this.optionStartMarginPx);
        builder.append(", cancelHeightPx=");
        builder.append(this.cancelHeightPx);
        builder.append(", cancelMinWidthPx=");
        builder.append(this.cancelMinWidthPx);
        builder.append(", cancelHorizontalPaddingPx=");
        builder.append(this.cancelHorizontalPaddingPx);
        builder.append(", cancelTextSp=");
        builder.append(this.cancelTextSp);
        builder.append(", cancelTopMarginPx=");
        builder.append(this.cancelTopMarginPx);
        builder.append(")");
        return builder.toString();
    }
}
