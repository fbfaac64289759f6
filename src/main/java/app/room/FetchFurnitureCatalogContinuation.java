/*
 * Keeps the suspended state of RoomViewModel.fetchFurnitureCatalog: J$0, L$0 and L$1 hold a long,
 * a String and a da.o_2 value. invokeSuspend stores the resumed value, sets the top bit of
 * resultFlags and re-enters fetchFurnitureCatalog with itself.
 */
package app.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFurnitureCatalogContinuation extends ContinuationImpl {
    public long J$0;
    public String L$0;
    public da.o_2 L$1;
    public Object result;
    public int resultFlags;
    public final RoomViewModel this$0;

    public FetchFurnitureCatalogContinuation(RoomViewModel roomViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.fetchFurnitureCatalog(null, 0L, this);
    }
}
