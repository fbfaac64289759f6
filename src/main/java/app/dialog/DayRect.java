/*
 * Pairs a check-in day number with its hit rectangle and compares instances by value on both
 * fields.
 */
package app.dialog;

import android.graphics.RectF;

public final class DayRect{


    public final int day;

    public final RectF rect;

    public DayRect(int day, RectF rect) {
        this.day = day;
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof DayRect)) {
                DayRect dayRect = (DayRect) other;
                if (this.day == dayRect.day && this.rect.equals(dayRect.rect)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.day) * 31;
        // The hash is 31 times the day plus the rectangle's hash; for example, day 2 gives 62 plus
        // the rect hash. Mutating the shared RectF later changes both the hash and equality.
        return this.rect.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DayRect(day=" + this.day + ", rect=" + this.rect + ")";
    }
}
