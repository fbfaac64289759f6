package util;

import app.repository.DiaryEntry;

import com.ixtabex.carpet.ui.diary.DiaryBookEntry;
import com.ixtabex.carpet.ui.diary.DiaryBookPayload;
import com.ixtabex.carpet.ui.diary.DiaryEmptyPageCopy;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the diary book sent to the diary page from the view model's entries.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * One book entry per diary entry, in order. The picture is the entry's image URL, or its bundled
     * scene image when there is none; source is the wire name of the entry's origin.
     */
    public static DiaryBookPayload buildDiaryPayload(List entries, String locale, String selectedEntryId, DiaryEmptyPageCopy emptyPage) {
        List<DiaryBookEntry> bookEntries = new ArrayList<>(entries.size());
        for (Object item : entries) {
            DiaryEntry entry = (DiaryEntry) item;
            String imageUrl = entry.imageUrl != null ? entry.imageUrl : entry.imageAsset;
            String source = entry.source != null ? entry.source.value : "";
            bookEntries.add(new DiaryBookEntry(entry.id, entry.displayDate, entry.weekday, entry.content, imageUrl, source));
        }
        return new DiaryBookPayload(1, locale, selectedEntryId, bookEntries, emptyPage);
    }
}
