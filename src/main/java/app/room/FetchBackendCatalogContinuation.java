/*
 * Keeps the suspended state of RoomViewModel.fetchBackendCatalog: L$0 holds a
 * RoomFurnitureCatalogResponse across a suspension. invokeSuspend stores the resumed value in
 * result, sets the top bit of resultFlags and calls fetchBackendCatalog again with itself.
 */
package app.room;

import app.network.dto.RoomFurnitureCatalogResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBackendCatalogContinuation extends ContinuationImpl {
    public RoomFurnitureCatalogResponse L$0;
    public Object result;
    public int resultFlags;
    public final RoomViewModel this$0;

    public FetchBackendCatalogContinuation(RoomViewModel roomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.fetchBackendCatalog(null, this);
    }
}
