package app.chat;

import core.NoResult;

import coroutine.SuspendState;

import app.live2d.util.MiscUtils;

import app.room.RoomAiChatAction;

import roomdb.ChatHistoryData;

import suspending.PendingCall;
import suspending.PendingLambda;

import app.ui.CallbackDispatcher;

/**
 * Each method hands a database action to MiscUtils.perform. Writes return NoResult once done; the
 * query returns perform's result as is.
 */
public final class ChatMessageDao {
    public final ChatHistoryData database;

    public ChatMessageDao(ChatHistoryData chatHistoryData) {
        this.database = chatHistoryData;
    }

    public final Object deleteMessage(String str, PendingCall continuation) {
        Object w = MiscUtils.perform(continuation, this.database, new RoomAiChatAction(str, 2), false, true);
        // A suspended call returns the suspension marker so the caller can resume later.
        if (w == SuspendState.COROUTINE_SUSPENDED) {
            return w;
        }
        return NoResult.INSTANCE;
    }

    public final Object updateMessageContent(String str, String str2, boolean z, PendingLambda suspendLambda) {
        // Content (str2) goes first and the id (str) second, matching how ChatMessageUiAction
        // binds the UPDATE.
        Object w = MiscUtils.perform(suspendLambda, this.database, new ChatMessageUiAction(0, str2, str, z), false, true);
        if (w == SuspendState.COROUTINE_SUSPENDED) {
            return w;
        }
        return NoResult.INSTANCE;
    }

    public final Object queryMessage(String str, PendingCall continuation) {
        return MiscUtils.perform(continuation, this.database, new RoomAiChatAction(str, 1), true, false);
    }

    public final Object insertMessage(ChatMessageEntity chatMessageEntity, PendingCall continuation) {
        Object w = MiscUtils.perform(continuation, this.database, new CallbackDispatcher(this, chatMessageEntity), false, true);
        if (w == SuspendState.COROUTINE_SUSPENDED) {
            return w;
        }
        return NoResult.INSTANCE;
    }
}
