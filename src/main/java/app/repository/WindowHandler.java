package app.repository;

/**
 * What a timed message flow reads its session's messages from: the chat repository.
 */
public final class WindowHandler {
    public final ChatRepository repository;

    public WindowHandler(ChatRepository repository) {
        this.repository = repository;
    }
}
