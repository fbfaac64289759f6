/*
 * serializer() hands back DiaryEntryResponseSerializer.INSTANCE, and nothing is built or cached
 * per call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DiaryEntryResponseSerializerProvider {

    public final KSerializer serializer() {
        return DiaryEntryResponseSerializer.INSTANCE;
    }
}
