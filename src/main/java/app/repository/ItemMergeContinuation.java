/*
 * Suspend lambda that merges persisted chat messages with live ones for a given timestamp. invoke
 * takes the persisted list and the live map, stores them on a new instance and runs invokeSuspend
 * directly, which completes without suspending. Persisted entries are inserted first and live
 * entries second, each through FilteringSequence with a predicate built from the timestamp. A live
 * message with the same key therefore replaces the persisted one, while the LinkedHashMap keeps
 * the position where that key was first inserted.
 */
package app.repository;

import app.chat.ChatMessageEntity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemMergeContinuation extends d9.SuspendLambda implements l9.Function3 {
    public final long $timestamp;
    public List persisted;
    public Map live;

    public ItemMergeContinuation(long j, b9.Continuation continuation) {
        super(3, continuation);
        this.$timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps each merge's inputs apart from any other invocation's.
        ItemMergeContinuation itemMergeContinuation = new ItemMergeContinuation(this.$timestamp, (b9.Continuation) obj3);
        itemMergeContinuation.persisted = (List) obj;
        itemMergeContinuation.live = (Map) obj2;
        return itemMergeContinuation.invokeSuspend(w8.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.persisted;
        Map map = this.live;
        c9.CoroutineSingletons coroutineSingletons = c9.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the map's values are used; its keys play no part in the merge.
        Collection values = map.values();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "persisted");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "live");
        // Keyed by group and server id (local id when blank); live messages replace persisted ones.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        u9.k_2 persistedSequence = x8.m_2.F(list);
        long timestamp = this.$timestamp;
        u9.b_2 persistedIterator = new u9.b_2(new u9.FilteringSequence(persistedSequence, true, new ga.l_2(4, timestamp)));
        while (persistedIterator.hasNext()) {
            ChatMessageEntity message = (ChatMessageEntity) persistedIterator.next();
            String groupId = message.groupId;
            // A serverMsgId of 0 counts as missing, so the key falls back to the local id. For
            // example, group g1 with server id 42 gives "g1:42", while server id 0 with local id
            // abc gives "g1:abc".
            String serverMsgId = message.serverMsgId == 0L ? "" : String.valueOf(message.serverMsgId);
            if (kotlin.text.StringsKt.isBlank(serverMsgId)) {
                serverMsgId = message.id;
            }
            linkedHashMap.put(groupId + ":" + serverMsgId, message);
        }
        // Live messages are inserted second so that on an equal key they overwrite the persisted
        // entry in place.
        u9.k_2 liveSequence = x8.m_2.F(values);
        u9.b_2 liveIterator = new u9.b_2(new u9.FilteringSequence(liveSequence, true, new ga.l_2(5, timestamp)));
        while (liveIterator.hasNext()) {
            ChatMessageEntity message = (ChatMessageEntity) liveIterator.next();
            String groupId = message.groupId;
            String serverMsgId = message.serverMsgId == 0L ? "" : String.valueOf(message.serverMsgId);
            if (kotlin.text.StringsKt.isBlank(serverMsgId)) {
                serverMsgId = message.id;
            }
            linkedHashMap.put(groupId + ":" + serverMsgId, message);
        }
        Collection merged = linkedHashMap.values();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(merged, "<get-values>(...)");
        return x8.m_2.X(merged, j8.a_2.e(SortKeyProperty.INSTANCE, ServerMsgIdReference.instance));
    }
}
