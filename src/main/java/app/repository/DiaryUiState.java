/*
 * Immutable state for a diary view that pages through entries two at a time. A spread number and a
 * list position are linked by position = spread * 2, plus 1 for the right page; currentSpreadText
 * reads that mapping forward and findSpreadIndex inverts it by integer division.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class DiaryUiState {
    public final boolean loading;
    public final List entries;
    public final int spreadIndex;

    public DiaryUiState(boolean loading, List entries, int spreadIndex) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.loading = loading;
        this.entries = entries;
        this.spreadIndex = spreadIndex;
    }

    /**
     * Each set mask bit keeps the old value instead of the argument: 1 loading, 2 entries, 4
     * spreadIndex. For example mask 6 keeps entries and spreadIndex and takes only the new
     * loading.
     */
    public static DiaryUiState copy(DiaryUiState diaryUiState, boolean loading, List entries, int spreadIndex, int mask) {
        if ((mask & 1) != 0) {
            loading = diaryUiState.loading;
        }
        if ((mask & 2) != 0) {
            entries = diaryUiState.entries;
        }
        int newSpreadIndex = (mask & 4) != 0 ? diaryUiState.spreadIndex : spreadIndex;
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new DiaryUiState(loading, entries, newSpreadIndex);
    }

    // Each spread shows two entries; the left one wins, the right one is the fallback.
    public final String currentSpreadText() {
        List list = this.entries;
        // getOrNull yields null past the end, so an out-of-range spreadIndex returns null instead
        // of throwing. With spreadIndex 1 this reads entry 2, then entry 3 if entry 2 is missing
        // or has a null id.
        DiaryEntry first = (DiaryEntry) kotlin.collections.CollectionsKt.getOrNull(list, this.spreadIndex * 2);
        String id = first == null ? null : first.id;
        if (id != null) {
            return id;
        }
        DiaryEntry second = (DiaryEntry) kotlin.collections.CollectionsKt.getOrNull(list, (this.spreadIndex * 2) + 1);
        if (second == null) {
            return null;
        }
        return second.id;
    }

    public final Integer findSpreadIndex(String id) {
        // Null or blank ids return null without scanning.
        if (id != null && !kotlin.text.StringsKt.isBlank(id)) {
            // Linear scan for the first entry with this id; with duplicates the earliest position
            // wins, and -1 marks no match.
            Iterator iterator = this.entries.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (Intrinsics.areEqual(((DiaryEntry) iterator.next()).id, id)) {
                    break;
                }
                position++;
            }
            Integer index;
            if (position >= 0) {
                index = position;
            } else {
                index = null;
            }
            if (index != null) {
                // Integer division maps both pages of a spread to it: position 4 or 5 gives spread
                // 2.
                return Integer.valueOf(index.intValue() / 2);
            }
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryUiState)) {
            return false;
        }
        DiaryUiState diaryUiState = (DiaryUiState) obj;
        if (this.loading != diaryUiState.loading || !Intrinsics.areEqual(this.entries, diaryUiState.entries) || this.spreadIndex != diaryUiState.spreadIndex) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.spreadIndex) + a2.Strings.addListHash(this.entries, Boolean.hashCode(this.loading) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DiaryUiState(loading=");
        builder.append(this.loading);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(", spreadIndex=");
        return a2.Strings.finish(builder, this.spreadIndex, ")");
    }

    /**
     * Default state: not loading, no entries, first spread.
     */
    public DiaryUiState() {
        this(false, EmptyList.INSTANCE, 0);
    }
}
