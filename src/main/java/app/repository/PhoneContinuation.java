/*
 * Keeps the local state of a suspended RoomRepository.loadEquippedDress call, including a phone
 * number field, and re-enters that method on resumption.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of RoomRepository.loadEquippedDress.
public final class PhoneContinuation extends ContinuationImpl {
    public final RoomRepository repository;

    public int resumeFlags;

    public Object result;

    public String phoneNumber;

    public PhoneContinuation(RoomRepository roomRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Both data arguments are passed as null here, so the re-entered call has only what this
        // frame stores.
        return RoomRepository.loadEquippedDress(this.repository, null, null, this);
    }
}
