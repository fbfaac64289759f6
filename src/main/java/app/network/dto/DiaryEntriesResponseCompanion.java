/*
 * Returns the single shared serializer instance for DiaryEntriesResponse values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DiaryEntriesResponseCompanion {
    public final KSerializer serializer() {
        return DiaryEntriesResponseSerializer.INSTANCE;
    }
}
