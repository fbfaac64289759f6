/*
 * Holds the decoded dress asset list; the deserializing constructor takes a seen-field mask and
 * refuses input that lacks assets.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The dress assets list: {"assets": [...]}.
 */
@Serializable
public final class DressAssetsResponse {
    // Element 0 (assets) is a list of DressAssetResponse.
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(DressAssetResponseSerializer.INSTANCE))};
    /**
     * Callers get the serializer through this static instance.
     */
    public static final DressAssetsResponseSerializerProvider Companion = new DressAssetsResponseSerializerProvider();
    public final List assets;

    // assets is required (bit 1).
    public DressAssetsResponse(List assets, int seen) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DressAssetsResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, since the call above always throws; it only ends the branch.
            throw null;
        }
        // Stored as decoded; an empty list passes the check, which looks only at the bit.
        this.assets = assets;
    }
}
