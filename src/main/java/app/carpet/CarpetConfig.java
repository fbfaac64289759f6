package app.carpet;

/**
 * App settings read once at start-up: language is the BCP 47 tag of the app language.
 */
public final class CarpetConfig {
    public final String language;

    public CarpetConfig(String language) {
        this.language = language;
    }
}
