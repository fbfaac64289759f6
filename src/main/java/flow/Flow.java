package flow;

/**
 * kotlinx.coroutines.flow.Flow under its short name: the type of the flows the floating menu
 * combines and collects.
 */
public interface Flow<T> extends kotlinx.coroutines.flow.Flow<T> {
}
