/*
 * Resumes ChatRepository.loadHistory with its owner and itself after saving the result and setting
 * the sign bit of flags; the other public fields are slots loadHistory may use across suspension.
 */
package app.repository;

import java.io.Serializable;

import app.network.dto.ChatHistoryData;

public final class ShopContinuation extends d9.c_2 {
    public m9.r_2 holder;
    public ChatHistoryData request;
    public ma.a_2 cursor;
    public int index;
    public int count;
    public long startTime;
    public Object result;
    public int flags;
    public final ChatRepository owner;
    public Serializable payload;

    public ShopContinuation(ChatRepository repository, d9.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return ChatRepository.loadHistory(this.owner, this);
    }
}
