/*
 * List item that marks a calendar date; two headers are equal when their dates are equal, and
 * hashCode and toString come from the date.
 */
package app.chat2;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeader implements ViewBindingBase {
    public final LocalDate date;

    /**
     * date is not null-checked here, yet hashCode calls date.hashCode(), so a null date fails
     * there.
     */
    public DateHeader(LocalDate date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateHeader)) {
            return false;
        }
        DateHeader dateHeader = (DateHeader) other;
        if (!Intrinsics.areEqual(this.date, dateHeader.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "DateHeader(date=" + this.date + ")";
    }
}
