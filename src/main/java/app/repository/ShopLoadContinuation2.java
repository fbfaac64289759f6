/*
 * Keeps the state of a suspended ChatRepository.collectCommands call, along with two intermediate
 * values, and re-enters that static method on resumption.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ChatRepository.collectCommands.
public final class ShopLoadContinuation2 extends ContinuationImpl {
    public final ChatRepository repository;

    public int resumeFlags;

    public Object result;

    public f2.c_2 firstResult;

    public fa.c_2 secondResult;

    public ShopLoadContinuation2(ChatRepository chatRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Passes a null second argument, so the resumed call has only what this frame stores.
        return ChatRepository.collectCommands(this.repository, null, this);
    }
}
