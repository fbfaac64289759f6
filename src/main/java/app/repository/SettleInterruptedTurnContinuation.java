/*
 * Holds the suspended state of ChatRepository.settleInterruptedTurn. Across the suspension it
 * keeps the InterruptedTurn being settled, alongside the resume value and resume point.
 * invokeSuspend stores the result and re-enters the static method with a null turn.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class SettleInterruptedTurnContinuation extends Continuation {
    public final ChatRepository chatRepo;
    public InterruptedTurn turn;
    public Object result;
    public int label;

    public SettleInterruptedTurnContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.chatRepo = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatRepository.settleInterruptedTurn(this.chatRepo, null, this);
    }
}
