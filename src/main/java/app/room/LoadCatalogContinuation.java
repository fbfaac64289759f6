/*
 * Keeps the suspended state of the static RoomViewModel.loadCatalog: L$0 holds a String and L$1 a
 * RoomFurnitureCatalogResponse across a suspension. invokeSuspend records the resumed value, sets
 * the top bit of resultFlags and calls loadCatalog again with this object.
 */
package app.room;

import app.network.dto.RoomFurnitureCatalogResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCatalogContinuation extends ContinuationImpl {
    public String L$0;
    public RoomFurnitureCatalogResponse L$1;
    public Object result;
    public int resultFlags;
    public final RoomViewModel this$0;

    public LoadCatalogContinuation(RoomViewModel roomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return RoomViewModel.loadCatalog(this.this$0, null, this);
    }
}
