/*
 * Orders `DiaryEntry` objects by `date`, ascending; Kotlin's `compareValues` places a null date
 * before any non-null one.
 */
package app.main;

import app.repository.DiaryEntry;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((DiaryEntry)first).date, ((DiaryEntry)second).date);
    }
}
