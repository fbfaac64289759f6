package app.speech;

/**
 * A restart scheduled for the recognition of the given generation.
 */
public final class RestartRequest {
    public final long generation;

    public RestartRequest(long generation) {
        this.generation = generation;
    }
}
