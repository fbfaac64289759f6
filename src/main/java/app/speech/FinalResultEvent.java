/*
 * Immutable event holding the finished text of one recognition round, compared by text; the engine
 * in this package passes an empty string rather than null when no result text was found.
 */
package app.speech;

import java.util.Objects;

public final class FinalResultEvent extends AsrEvent {
    public final String text;

    public FinalResultEvent(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalResultEvent)) {
            return false;
        }
        return Objects.equals(text, ((FinalResultEvent) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "FinalResult(text=" + text + ")";
    }
}
