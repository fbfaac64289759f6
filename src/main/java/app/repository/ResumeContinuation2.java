/*
 * Resumption state for RoomRepository.runOrLog: invokeSuspend stores the result, sets the sign bit
 * of label and calls runOrLog again with this continuation and null arguments.
 */
package app.repository;

public final class ResumeContinuation2 extends d9.ContinuationImpl {
    public String rawText;
    public Object result;
    public int label;
    public final RoomRepository this$0;

    public ResumeContinuation2(RoomRepository roomRepository, b9.Continuation continuation) {
        super(continuation);
        this.this$0 = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runOrLog(null, null, this);
    }
}
