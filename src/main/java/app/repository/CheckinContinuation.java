/*
 * Keeps the state of a suspended ChatRepository.fetchSessionId call and re-enters that static
 * method when the coroutine resumes.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ChatRepository.fetchSessionId.
public final class CheckinContinuation extends ContinuationImpl {
    public final ChatRepository repository;

    public int resumeFlags;

    public Object result;

    public CheckinContinuation(ChatRepository chatRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value in result and sets the sign bit before passing this same frame
        // back to fetchSessionId.
        this.resumeFlags |= Integer.MIN_VALUE;
        return ChatRepository.fetchSessionId(this.repository, this);
    }
}
