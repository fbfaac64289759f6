/*
 * Keeps the state of a suspended ChatRepository.handleAudioEvent call and re-enters it on
 * resumption.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ChatRepository.handleAudioEvent.
public final class RepositoryContinuation extends ContinuationImpl {
    public final ChatRepository repository;

    public int resumeFlags;

    public Object result;

    public RepositoryContinuation(ChatRepository chatRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Unlike the other continuations, this one calls an instance method on the stored
        // repository, with a null event and this frame.
        return this.repository.handleAudioEvent(null, this);
    }
}
