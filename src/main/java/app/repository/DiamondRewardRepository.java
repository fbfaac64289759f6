/*
 * Turns server responses about dress assets into result objects and runs reward calls on the IO
 * dispatcher. mapResponse classifies a CommonResponse. claimReward and fetchRewardInfo each hand
 * their work to a DressRepositoryCall; the two calls differ only in the trailing mode number.
 */
package app.repository;

import android.content.Context;

import app.network.dto.CommonResponse;
import app.network.dto.DressAssetResponse;
import app.network.dto.DressEquippedResponse;
import app.realtime.RealtimeClient;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DiamondRewardRepository {
    public final RealtimeClient client;
    public final Context context;

    public DiamondRewardRepository(Context context, RealtimeClient realtimeClient) {
        Intrinsics.checkNotNullParameter(realtimeClient, "client");
        this.context = context;
        this.client = realtimeClient;
    }

    /**
     * On code 200 the result carries a set made of the assetIds list plus the ids of items flagged
     * equipped. For example, assetIds [a] with items b (equipped) and c (not equipped) give {a,
     * b}, and an id found in both places appears once. Null data gives a null set.
     */
    public static final RoomAiChatAiAudioDeltaDtoCompanion mapResponse(DiamondRewardRepository diamondRewardRepository, CommonResponse commonResponse) {
        Set set;
        int i = commonResponse.code;
        if (i == 200) {
            DressEquippedResponse dressEquippedResponse = (DressEquippedResponse) commonResponse.data;
            if (dressEquippedResponse != null) {
                List list = dressEquippedResponse.assetIds;
                List list2 = dressEquippedResponse.items;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list2) {
                    if (((DressAssetResponse) obj).equipped) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList2.add(((DressAssetResponse) arrayList.get(i2)).assetId);
                }
                set = CollectionsKt.toSet(CollectionsKt.plus((java.util.Collection) list, (Iterable) arrayList2));
            } else {
                set = null;
            }
            return new RoomAiChatAiAudioDeltaDtoSerializer(set);
        }
        // Code 10001002 always maps to not owned. Any other non-200 code maps to not owned only
        // when msgKey is asset_not_owned, and to an error otherwise.
        if (i != 10001002) {
            return Intrinsics.areEqual(commonResponse.msgKey, "asset_not_owned") ? NotOwnedResult.INSTANCE : ErrorResult.INSTANCE;
        }
        return NotOwnedResult.INSTANCE;
    }

    public final Object claimReward(String id, SuspendTask suspendTask) {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // withContext runs the call on the IO dispatcher, with mode 0 here and mode 3 in
        // fetchRewardInfo. Called from Java, it returns either the result or the coroutine
        // suspension marker.
        return kotlinx.coroutines.BuildersKt.withContext(ioDispatcher, new DressRepositoryCall(this, id, null, 0), suspendTask);
    }

    public final Object fetchRewardInfo(String id, SuspendTask suspendTask) {
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        return kotlinx.coroutines.BuildersKt.withContext(ioDispatcher, new DressRepositoryCall(this, id, null, 3), suspendTask);
    }
}
