/*
 * Keeps the local state of a suspended ChatRepository.handleEventSafely call and re-enters that
 * static method on resumption, passing itself as the continuation.
 */
package app.repository;

import app.realtime.ChatStreamEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ChatRepository.handleEventSafely.
public final class AvatarContinuation extends ContinuationImpl {
    public final ChatRepository repository;

    public int resumeFlags;

    public Object result;

    public ChatStreamEvent source;

    public AvatarContinuation(ChatRepository chatRepository, Continuation completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower flag bits. The event argument below is null,
        // so the re-entered call has only what this frame holds.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ChatRepository.handleEventSafely(this.repository, null, this);
    }
}
