/*
 * Holds the resume point for ChatHistoryRepo.fetchHistory while that suspend call waits.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public Long L$0;
    public final ChatHistoryRepo this$0;

    public LookupContinuation(ChatHistoryRepo chatHistoryRepo, ContinuationImpl completion) {
        super(completion);
        this.this$0 = chatHistoryRepo;
    }

    /**
     * Stores the result and sets the sign bit of label, which under the Kotlin coroutine
     * convention marks this object as resumed so that fetchHistory can reuse it. The placeholder
     * arguments are then passed back in.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHistory(null, 0, false, this);
    }
}
