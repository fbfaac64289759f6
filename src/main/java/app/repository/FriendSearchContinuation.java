/*
 * Suspension frame for ChatRepository.searchFriend that keeps uid and phone across a suspension
 * along with the result and state label.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FriendSearchContinuation extends ContinuationImpl {

    public String uid;

    public String phone;

    public Object result;

    public int state;

    public final ChatRepository outer;

    public FriendSearchContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume; the null and 0L arguments are placeholders.
        this.state |= Integer.MIN_VALUE;
        return this.outer.searchFriend(null, 0L, null, null, this);
    }
}
