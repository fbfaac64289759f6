/*
 * Wraps chat message writes and reads as Kotlin suspend calls. Each method builds a connection
 * action and passes it, with the held RoomDatabase, to DBUtil.performSuspending. A finished write
 * maps to Unit.INSTANCE. A suspended call hands COROUTINE_SUSPENDED back, so the caller's
 * continuation resumes later.
 */
package app.chat;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.util.DBUtil;

import app.room.RoomAiChatAction;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;


import app.ui.CallbackDispatcher;

/**
 * Each method hands a database action to DBUtil.performSuspending. Writes return NoResult once done; the
 * query returns perform's result as is.
 */
public final class ChatMessageDao {
    public final RoomDatabase database;

    public ChatMessageDao(RoomDatabase chatHistoryData) {
        this.database = chatHistoryData;
    }

    public final Object deleteMessage(String str, Continuation continuation) {
        // The false, true pair asks for a writable connection inside a transaction.
        Object w = DBUtil.performSuspending(this.database, false, true, new RoomAiChatAction(str, 2), continuation);
        if (w == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return w;
        }
        return Unit.INSTANCE;
    }

    /**
     * str is the row id and str2 the new content, because ChatMessageUiAction binds its target as
     * content and its argument as id, so the two swap places here; z becomes is_error.
     */
    public final Object updateMessageContent(String str, String str2, boolean z, Continuation suspendLambda) {
        Object w = DBUtil.performSuspending(this.database, false, true, new ChatMessageUiAction(0, str2, str, z), suspendLambda);
        if (w == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return w;
        }
        return Unit.INSTANCE;
    }

    public final Object queryMessage(String str, Continuation<? super ChatMessageEntity> continuation) {
        // Runs read-only without a transaction, so its result, or COROUTINE_SUSPENDED, passes
        // straight through.
        return DBUtil.performSuspending(this.database, true, false, new RoomAiChatAction(str, 1), continuation);
    }

    public final Object insertMessage(ChatMessageEntity chatMessageEntity, Continuation continuation) {
        Object w = DBUtil.performSuspending(this.database, false, true, new CallbackDispatcher(this, chatMessageEntity), continuation);
        if (w == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return w;
        }
        return Unit.INSTANCE;
    }
}
