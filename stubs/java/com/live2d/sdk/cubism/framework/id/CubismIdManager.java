// Stand-in for the Live2D Cubism SDK for Java (id registry); no registry serves it.
package com.live2d.sdk.cubism.framework.id;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one CubismId per name.
 */
public final class CubismIdManager {
    private final Map<String, CubismId> ids = new HashMap<>();

    public synchronized CubismId getId(String id) {
        CubismId existing = ids.get(id);
        if (existing == null) {
            existing = new CubismId(id);
            ids.put(id, existing);
        }
        return existing;
    }

    public CubismId getId(CubismId id) {
        return getId(id.getString());
    }
}
