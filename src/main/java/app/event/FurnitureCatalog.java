/*
 * Carries the furniture catalog response through the room event stream in a final field. Catalogs
 * that are equal make equal events.
 */
package app.event;

import app.network.dto.RoomFurnitureCatalogResponse;

/** Carries the furniture catalog. */
public final class FurnitureCatalog extends RoomEvent {
    public final RoomFurnitureCatalogResponse payload;

    public FurnitureCatalog(RoomFurnitureCatalogResponse payload) {
        // Throws on a null catalog before the assignment, so every instance holds a non-null
        // payload.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FurnitureCatalog)) {
            return false;
        }
        FurnitureCatalog other = (FurnitureCatalog) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the catalog itself, which matches equals.
        return payload.hashCode();
    }

    @Override
    public final String toString() {
        return "FurnitureCatalog(payload=" + payload + ")";
    }
}
