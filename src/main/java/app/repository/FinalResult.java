/*
 * A final text result, with a fromContinuous flag and the AsrConfig it belongs to. It is an
 * immutable value with field-by-field equals, hashCode and toString.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class FinalResult {
    public final String text;
    public final boolean fromContinuous;
    public final AsrConfig owner;

    /** With the mode read from the repository's mode flow at the time of the result. */
    public FinalResult(String text, boolean fromContinuous, kotlinx.coroutines.flow.StateFlow mode) {
        // Reads the flow's value once, so later changes to the flow do not affect this result. The
        // value must be an AsrConfig or the cast throws.
        this(text, fromContinuous, (AsrConfig) mode.getValue());
    }

    public FinalResult(String text, boolean fromContinuous, AsrConfig owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.text = text;
        this.fromContinuous = fromContinuous;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinalResult)) return false;
        FinalResult that = (FinalResult) other;
        // owner is compared by reference, not with equals. text is dereferenced here and in
        // hashCode, so it must not be null.
        return this.text.equals(that.text) && this.fromContinuous == that.fromContinuous && this.owner == that.owner;
    }

    @Override
    public final int hashCode() {
        int result = Strings.mixBoolean(this.text.hashCode() * 31, 31, this.fromContinuous);
        return this.owner.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FinalResult(text=" + this.text + ", fromContinuous=" + this.fromContinuous + ", owner=" + this.owner + ")";
    }
}
