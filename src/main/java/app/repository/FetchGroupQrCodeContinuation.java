/*
 * Holds the suspended state of GroupQrRepository.fetchGroupQrCode, meaning the repository, the
 * resume value and the resume point. invokeSuspend stores the result and re-enters the static
 * method with this continuation.
 */
package app.repository;

import coroutinesimpl.Continuation;

public final class FetchGroupQrCodeContinuation extends Continuation {
    public final GroupQrRepository repository;
    public Object result;
    public int label;

    public FetchGroupQrCodeContinuation(GroupQrRepository groupQrRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupQrRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GroupQrRepository.fetchGroupQrCode(this.repository, this);
    }
}
