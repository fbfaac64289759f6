/*
 * Suspension frame for ChatRepository.syncMessages. Its fields keep the cursor, counters, current
 * entities, iterator and history item across suspensions, so the sync continues where it stopped.
 */
package app.repository;

import app.chat.ChatMessageEntity;
import app.network.dto.ChatHistoryItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratingContinuation extends ContinuationImpl {
    public m9.r_2 cursor;
    public int count;
    public ChatMessageEntity entity;
    public ChatMessageEntity updatedEntity;
    public int index;
    public Iterator iterator;
    public ChatHistoryItem item;
    public final ChatRepository owner;
    public Object result;
    public int stateBits;

    public IteratingContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits before re-entering syncMessages with this frame. The bit
        // marks the call as a resume rather than a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return ChatRepository.syncMessages(this.owner, null, this);
    }
}
