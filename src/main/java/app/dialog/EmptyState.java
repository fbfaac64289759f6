/*
 * Data-free UiState, exposed through a shared INSTANCE that is built in the static initializer.
 */
package app.dialog;

public final class EmptyState implements UiState {
    public static final EmptyState INSTANCE;
    static {
        EmptyState instance = new EmptyState();
        INSTANCE = instance;
    }
}
