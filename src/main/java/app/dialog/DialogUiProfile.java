/*
 * Immutable holder for the layout measurements of one dialog size class: spacing, heights, icon
 * sizes and text sizes for titles, body text, buttons, form inputs and several specialised panels.
 * It stores the numbers exactly as passed, with no unit conversion, clamping or validation, so
 * zero or negative sizes are accepted. equals, hashCode and toString each walk all 34 fields in
 * declaration order. Two profiles built from the same arguments therefore compare equal and hash
 * alike.
 */
package app.dialog;

public final class DialogUiProfile {
    /**
     * Compared by reference in equals and hashed through its own hashCode, so it must be non-null
     * or hashCode throws NullPointerException.
     */
    public final DialogSizeClass sizeClass;
    public final int rootPaddingVerticalDp;
    public final int titleHeightDp;
    public final int titleBottomMarginDp;
    public final int titleIconSizeDp;
    public final int titleIconPaddingDp;
    public final int sidePaddingDp;
    public final float titleTextSp;
    public final int titleLineHeightSp;
    public final float bodyTextSp;
    public final int bodyLineSpacingDp;
    public final int buttonHeightDp;
    public final float buttonTextSp;
    public final int buttonGapDp;
    public final int contentSidePaddingDp;
    public final int inputHeightDp;
    public final float inputTextSp;
    public final int inputHorizontalPaddingDp;
    public final int inputEndIconSizeDp;
    public final int formGapDp;
    public final int sectionGapDp;
    public final int bottomSpacerDp;
    public final int primaryButtonHeightDp;
    public final int agreementMinHeightDp;
    public final int checkboxSizeDp;
    public final int dividerHeightDp;
    public final int smsCodeButtonWidthDp;
    public final int feedbackInputHeightDp;
    public final int qrCodeSizeDp;
    public final int qrProgressSizeDp;
    public final int userAvatarSizeDp;
    public final int userEditIconSizeDp;
    public final int userLogoutWidthDp;
    public final int userUsernameMaxWidthDp;

    /**
     * Arguments are positional and follow the field order exactly. Most neighbours are ints, so
     * swapping two of them still compiles and silently moves a measurement to the wrong field. No
     * argument is checked, sizeClass included.
     */
    public DialogUiProfile(DialogSizeClass sizeClass, int rootPaddingVerticalDp, int titleHeightDp, int titleBottomMarginDp, int titleIconSizeDp, int titleIconPaddingDp, int sidePaddingDp, float titleTextSp, int titleLineHeightSp, float bodyTextSp, int bodyLineSpacingDp, int buttonHeightDp, float buttonTextSp, int buttonGapDp, int contentSidePaddingDp, int inputHeightDp, float inputTextSp, int inputHorizontalPaddingDp, int inputEndIconSizeDp, int formGapDp, int sectionGapDp, int bottomSpacerDp, int primaryButtonHeightDp, int agreementMinHeightDp, int checkboxSizeDp, int dividerHeightDp, int smsCodeButtonWidthDp, int feedbackInputHeightDp, int qrCodeSizeDp, int qrProgressSizeDp, int userAvatarSizeDp, int userEditIconSizeDp, int userLogoutWidthDp, int userUsernameMaxWidthDp) {
        this.sizeClass = sizeClass;
        this.rootPaddingVerticalDp = rootPaddingVerticalDp;
        this.titleHeightDp = titleHeightDp;
        this.titleBottomMarginDp = titleBottomMarginDp;
        this.titleIconSizeDp = titleIconSizeDp;
        this.titleIconPaddingDp = titleIconPaddingDp;
        this.sidePaddingDp = sidePaddingDp;
        this.titleTextSp = titleTextSp;
        this.titleLineHeightSp = titleLineHeightSp;
        this.bodyTextSp = bodyTextSp;
        this.bodyLineSpacingDp = bodyLineSpacingDp;
        this.buttonHeightDp = buttonHeightDp;
        this.buttonTextSp = buttonTextSp;
        this.buttonGapDp = buttonGapDp;
        this.contentSidePaddingDp = contentSidePaddingDp;
        this.inputHeightDp = inputHeightDp;
        this.inputTextSp = inputTextSp;
        this.inputHorizontalPaddingDp = inputHorizontalPaddingDp;
        this.inputEndIconSizeDp = inputEndIconSizeDp;
        this.formGapDp = formGapDp;
        this.sectionGapDp = sectionGapDp;
        this.bottomSpacerDp = bottomSpacerDp;
        this.primaryButtonHeightDp = primaryButtonHeightDp;
        this.agreementMinHeightDp = agreementMinHeightDp;
        this.checkboxSizeDp = checkboxSizeDp;
        this.dividerHeightDp = dividerHeightDp;
        this.smsCodeButtonWidthDp = smsCodeButtonWidthDp;
        this.feedbackInputHeightDp = feedbackInputHeightDp;
        this.qrCodeSizeDp = qrCodeSizeDp;
        this.qrProgressSizeDp = qrProgressSizeDp;
        this.userAvatarSizeDp = userAvatarSizeDp;
        this.userEditIconSizeDp = userEditIconSizeDp;
        this.userLogoutWidthDp = userLogoutWidthDp;
        this.userUsernameMaxWidthDp = userUsernameMaxWidthDp;
    }

    /**
     * Returns true for the same instance and false for null or any other type, because instanceof
     * rejects null. Otherwise every field must match, and the && chain stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogUiProfile)) return false;
        
        DialogUiProfile that = (DialogUiProfile) other;
        // sizeClass uses ==, so distinct but equal-looking DialogSizeClass objects make profiles
        // unequal. Float fields go through Float.compare instead of ==, so NaN matches NaN and
        // 0.0f differs from -0.0f, which keeps equals consistent with Float.hashCode below.
        return this.sizeClass == that.sizeClass &&
               this.rootPaddingVerticalDp == that.rootPaddingVerticalDp &&
               this.titleHeightDp == that.titleHeightDp &&
               this.titleBottomMarginDp == that.titleBottomMarginDp &&
               this.titleIconSizeDp == that.titleIconSizeDp &&
               this.titleIconPaddingDp == that.titleIconPaddingDp &&
               this.sidePaddingDp == that.sidePaddingDp &&
               Float.compare(this.titleTextSp, that.titleTextSp) == 0 &&
               this.titleLineHeightSp == that.titleLineHeightSp &&
               Float.compare(this.bodyTextSp, that.bodyTextSp) == 0 &&
               this.bodyLineSpacingDp == that.bodyLineSpacingDp &&
               this.buttonHeightDp == that.buttonHeightDp &&
               Float.compare(this.buttonTextSp, that.buttonTextSp) == 0 &&
               this.buttonGapDp == that.buttonGapDp &&
               this.contentSidePaddingDp == that.contentSidePaddingDp &&
               this.inputHeightDp == that.inputHeightDp &&
               Float.compare(this.inputTextSp, that.inputTextSp) == 0 &&
               this.inputHorizontalPaddingDp == that.inputHorizontalPaddingDp &&
               this.inputEndIconSizeDp == that.inputEndIconSizeDp &&
               this.formGapDp == that.formGapDp &&
               this.sectionGapDp == that.sectionGapDp &&
               this.bottomSpacerDp == that.bottomSpacerDp &&
               this.primaryButtonHeightDp == that.primaryButtonHeightDp &&
               this.agreementMinHeightDp == that.agreementMinHeightDp &&
               this.checkboxSizeDp == that.checkboxSizeDp &&
               this.dividerHeightDp == that.dividerHeightDp &&
               this.smsCodeButtonWidthDp == that.smsCodeButtonWidthDp &&
               this.feedbackInputHeightDp == that.feedbackInputHeightDp &&
               this.qrCodeSizeDp == that.qrCodeSizeDp &&
               this.qrProgressSizeDp == that.qrProgressSizeDp &&
               this.userAvatarSizeDp == that.userAvatarSizeDp &&
               this.userEditIconSizeDp == that.userEditIconSizeDp &&
               this.userLogoutWidthDp == that.userLogoutWidthDp &&
               this.userUsernameMaxWidthDp == that.userUsernameMaxWidthDp;
    }

    /**
     * Folds every field in declaration order with the usual multiply-by-31-then-add step. Int
     * overflow simply wraps, which is harmless for a hash.
     */
    @Override
    public final int hashCode() {
        // Starts from sizeClass's own hash, which throws NullPointerException when sizeClass is
        // null.
        int result = sizeClass.hashCode();
        // Worked step: if sizeClass hashes to 1 and rootPaddingVerticalDp is 8, result becomes 31
        // * 1 + 8 = 39. Each later field repeats the same multiply-then-add on that running value.
        result = 31 * result + Integer.hashCode(rootPaddingVerticalDp);
        result = 31 * result + Integer.hashCode(titleHeightDp);
        result = 31 * result + Integer.hashCode(titleBottomMarginDp);
        result = 31 * result + Integer.hashCode(titleIconSizeDp);
        result = 31 * result + Integer.hashCode(titleIconPaddingDp);
        result = 31 * result + Integer.hashCode(sidePaddingDp);
        // Float.hashCode works from the float's bit pattern, which matches the Float.compare test
        // in equals, so profiles equal under equals always hash alike.
        result = 31 * result + Float.hashCode(titleTextSp);
        result = 31 * result + Integer.hashCode(titleLineHeightSp);
        result = 31 * result + Float.hashCode(bodyTextSp);
        result = 31 * result + Integer.hashCode(bodyLineSpacingDp);
        result = 31 * result + Integer.hashCode(buttonHeightDp);
        result = 31 * result + Float.hashCode(buttonTextSp);
        result = 31 * result + Integer.hashCode(buttonGapDp);
        result = 31 * result + Integer.hashCode(contentSidePaddingDp);
        result = 31 * result + Integer.hashCode(inputHeightDp);
        result = 31 * result + Float.hashCode(inputTextSp);
        result = 31 * result + Integer.hashCode(inputHorizontalPaddingDp);
        result = 31 * result + Integer.hashCode(inputEndIconSizeDp);
        result = 31 * result + Integer.hashCode(formGapDp);
        result = 31 * result + Integer.hashCode(sectionGapDp);
        result = 31 * result + Integer.hashCode(bottomSpacerDp);
        result = 31 * result + Integer.hashCode(primaryButtonHeightDp);
        result = 31 * result + Integer.hashCode(agreementMinHeightDp);
        result = 31 * result + Integer.hashCode(checkboxSizeDp);
        result = 31 * result + Integer.hashCode(dividerHeightDp);
        result = 31 * result + Integer.hashCode(smsCodeButtonWidthDp);
        result = 31 * result + Integer.hashCode(feedbackInputHeightDp);
        result = 31 * result + Integer.hashCode(qrCodeSizeDp);
        result = 31 * result + Integer.hashCode(qrProgressSizeDp);
        result = 31 * result + Integer.hashCode(userAvatarSizeDp);
        result = 31 * result + Integer.hashCode(userEditIconSizeDp);
        result = 31 * result + Integer.hashCode(userLogoutWidthDp);
        // A field added to equals should also be folded in here. A field hashed here but missing
        // from equals would break the equals/hashCode contract.
        return 31 * result + Integer.hashCode(userUsernameMaxWidthDp);
    }

    /**
     * Builds a readable dump that lists every field as name=value, separated by a comma and a
     * space.
     */
    @Override
    public final String toString() {
        // Output begins like DialogUiProfile(sizeClass=..., rootPaddingVerticalDp=8, and float
        // fields print in Java's float form, such as 16.0.
        StringBuilder sb = new StringBuilder("DialogUiProfile(");
        sb.append("sizeClass=").append(sizeClass).append(", ");
        sb.append("rootPaddingVerticalDp=").append(rootPaddingVerticalDp).append(", ");
        sb.append("titleHeightDp=").append(titleHeightDp).append(", ");
        sb.append("titleBottomMarginDp=").append(titleBottomMarginDp).append(", ");
        sb.append("titleIconSizeDp=").append(titleIconSizeDp).append(", ");
        sb.append("titleIconPaddingDp=").append(titleIconPaddingDp).append(", ");
        sb.append("sidePaddingDp=").append(sidePaddingDp).append(", ");
        sb.append("titleTextSp=").append(titleTextSp).append(", ");
        sb.append("titleLineHeightSp=").append(titleLineHeightSp).append(", ");
        sb.append("bodyTextSp=").append(bodyTextSp).append(", ");
        sb.append("bodyLineSpacingDp=").append(bodyLineSpacingDp).append(", ");
        sb.append("buttonHeightDp=").append(buttonHeightDp).append(", ");
        sb.append("buttonTextSp=").append(buttonTextSp).append(", ");
        sb.append("buttonGapDp=").append(buttonGapDp).append(", ");
        sb.append("contentSidePaddingDp=").append(contentSidePaddingDp).append(", ");
        sb.append("inputHeightDp=").append(inputHeightDp).append(", ");
        sb.append("inputTextSp=").append(inputTextSp).append(", ");
        sb.append("inputHorizontalPaddingDp=").append(inputHorizontalPaddingDp).append(", ");
        sb.append("inputEndIconSizeDp=").append(inputEndIconSizeDp).append(", ");
        sb.append("formGapDp=").append(formGapDp).append(", ");
        sb.append("sectionGapDp=").append(sectionGapDp).append(", ");
        sb.append("bottomSpacerDp=").append(bottomSpacerDp).append(", ");
        sb.append("primaryButtonHeightDp=").append(primaryButtonHeightDp).append(", ");
        sb.append("agreementMinHeightDp=").append(agreementMinHeightDp).append(", ");
        sb.append("checkboxSizeDp=").append(checkboxSizeDp).append(", ");
        sb.append("dividerHeightDp=").append(dividerHeightDp).append(", ");
        sb.append("smsCodeButtonWidthDp=").append(smsCodeButtonWidthDp).append(", ");
        sb.append("feedbackInputHeightDp=").append(feedbackInputHeightDp).append(", ");
        sb.append("qrCodeSizeDp=").append(qrCodeSizeDp).append(", ");
        sb.append("qrProgressSizeDp=").append(qrProgressSizeDp).append(", ");
        sb.append("userAvatarSizeDp=").append(userAvatarSizeDp).append(", ");
        sb.append("userEditIconSizeDp=").append(userEditIconSizeDp).append(", ");
        sb.append("userLogoutWidthDp=").append(userLogoutWidthDp).append(", ");
        // The last field leaves out the separator, so the text closes as userUsernameMaxWidthDp=N)
        // with no dangling comma.
        sb.append("userUsernameMaxWidthDp=").append(userUsernameMaxWidthDp);
        sb.append(")");
        return sb.toString();
    }
}
