package app.repository;

/** Origin of a diary entry; value is the wire name of DiaryEntryResponse.source. */
public enum DiarySource {
    AI("ai"),
    FALLBACK("fallback"),
    GENERATED("generated");

    public final String value;

    DiarySource(String value) {
        this.value = value;
    }
}
