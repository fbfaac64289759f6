package app.room;

/**
 * Where a room switch takes its room from: the backend, the cached visit snapshot, or nowhere
 * until the user clicks visit (FurnitureUtilsKt.resolveVisitMode).
 */
public enum VisitModeResult {
    BACKEND,
    CACHED_VISIT,
    REQUIRE_VISIT_CLICK
}
