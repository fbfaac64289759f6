package channels;

/**
 * The callbackFlow producer under the name the location listener sends through (trySend).
 */
public interface MutableProviderCallback<E> extends ProviderCallback<E> {
}
