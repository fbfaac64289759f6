/*
 * Holds the suspended state of ChatRepository.runWithStorageGuard. Across the suspension it keeps
 * a String key, alongside the resume value and resume point. invokeSuspend stores the result and
 * re-enters with null arguments and this continuation.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class StorageGuardContinuation extends Continuation {
    public final ChatRepository chatRepo;
    public Object result2;
    public int label;
    public String key;

    public StorageGuardContinuation(ChatRepository chatRepo, Continuation continuation) {
        super(continuation);
        this.chatRepo = chatRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.chatRepo.runWithStorageGuard(null, null, this);
    }
}
