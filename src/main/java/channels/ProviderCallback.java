package channels;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * kotlinx.coroutines' ProducerScope under the name the location listener keeps the callbackFlow
 * producer it sends to.
 */
public interface ProviderCallback<E> extends ProducerScope<E> {
    /** Sends element without suspending (trySend); false when the channel refuses it. */
    default boolean trySend(E element) {
        return getChannel().offer(element);
    }
}
