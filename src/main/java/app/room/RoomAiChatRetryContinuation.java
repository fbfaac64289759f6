/*
 * Holds the suspended state of RoomViewModel.preloadCatalog; resuming stores the result and calls
 * preloadCatalog again with this continuation so it continues from label.
 */
package app.room;

import app.network.dto.RoomFurnitureCatalogResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomAiChatRetryContinuation extends ContinuationImpl {
    public String key;
    public RoomFurnitureCatalogResponse message;

    public final RoomViewModel owner;
    public int label;
    public Object result;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells preloadCatalog this continuation is resuming, so it is reused
        // rather than replaced.
        this.label = this.label | Integer.MIN_VALUE;
        return RoomViewModel.preloadCatalog(this.owner, null, this);
    }

    public RoomAiChatRetryContinuation(RoomViewModel owner, ContinuationImpl completion) {
        super(completion);

        this.owner = owner;
    }

}
