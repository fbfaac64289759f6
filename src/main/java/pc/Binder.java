package pc;

import androidx.sqlite.SQLiteStatement;

import app.chat.ChatMessageEntity;

/**
 * The chat_message insert adapter: binds an entity's 13 columns in the INSERT's column order (id,
 * session_id, server_msg_id, sort_key, role, modality, content, energy_cost, client_msg_id,
 * created_at, created_at_ms, is_local_pending, is_error). Booleans are stored as 0 or 1.
 */
public final class Binder {
    private Binder() {
    }

    public static void bind(SQLiteStatement statement, ChatMessageEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindLong(2, entity.sessionId);
        statement.bindLong(3, entity.serverMsgId);
        statement.bindLong(4, entity.sortKey);
        statement.bindText(5, entity.role);
        statement.bindText(6, entity.modality);
        statement.bindText(7, entity.content);
        statement.bindLong(8, entity.energyCost);
        statement.bindText(9, entity.clientMsgId);
        statement.bindText(10, entity.createdAt);
        statement.bindLong(11, entity.createdAtMs);
        statement.bindLong(12, entity.isLocalPending ? 1L : 0L);
        statement.bindLong(13, entity.isError ? 1L : 0L);
    }
}
