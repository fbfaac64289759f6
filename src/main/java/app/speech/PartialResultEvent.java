/*
 * Immutable event holding in-progress recognition text; the engine sends it only for non-empty
 * text, and equality and hashing both follow the text value.
 */
package app.speech;

import java.util.Objects;

public final class PartialResultEvent extends AsrEvent {
    public final String text;

    public PartialResultEvent(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartialResultEvent)) {
            return false;
        }
        return Objects.equals(text, ((PartialResultEvent) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "PartialResult(text=" + text + ")";
    }
}
