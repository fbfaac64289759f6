package app.dialog;

/**
 * State of the group QR dialog: EmptyState while loading, StateHolder with the loaded image result.
 */
public interface UiState {
}
