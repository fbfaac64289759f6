/*
 * Suspension frame for RoomRepository.loadRoomSnapshot, keeping four text values across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public String fourthText;
    public final RoomRepository repository;
    public Object result;
    public String secondText;
    public int stateBits;
    public String thirdText;
    public String firstText;

    public ResumeContinuation(RoomRepository roomRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of stateBits as the resume marker, and
        // re-enters loadRoomSnapshot with this frame and a null second argument.
        return RoomRepository.loadRoomSnapshot(this.repository, null, this);
    }
}
