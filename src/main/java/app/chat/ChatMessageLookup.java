/*
 * Serves as a one-argument function with two behaviours chosen by kind. Kind 0 takes an
 * SQLiteConnection and loads one chat_message row by session id and client message id. Any other
 * kind takes a ChatMessageEntity and returns a copy with a new server id and content. longArg and
 * stringArg feed whichever branch runs, and rethrow lets any throwable leave invoke unchanged.
 */
package app.chat;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChatMessageLookup implements Function1 {
    public final int kind;
    public final long longArg;
    public final String stringArg;

    /**
     * Argument order differs from the fields: j is longArg, i is kind and str is stringArg.
     */
    public ChatMessageLookup(long j, int i, String str) {
        this.kind = i;
        this.longArg = j;
        this.stringArg = str;
    }

    @Override // fn.Mapper
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Loads the message with the given session id and client message id.
                    SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                    SQLiteStatement statement = sqlConnection.prepare("SELECT * FROM chat_message WHERE session_id = ? AND client_msg_id = ? LIMIT 1");
                    try {
                        // Bind positions are 1-based and follow the placeholders: session id
                        // first, client message id second.
                        statement.bindLong(1, this.longArg);
                        statement.bindText(2, this.stringArg);
                        // Columns are found by name, so the SELECT * order does not matter; a
                        // missing column throws.
                        int i = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int i2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
                        int i3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_msg_id");
                        int i4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_key");
                        int i5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role");
                        int i6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modality");
                        int i7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        int i8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "energy_cost");
                        int i9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "client_msg_id");
                        int i10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        int i11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_ms");
                        int i12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_local_pending");
                        int i13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_error");
                        // Stays null when no row matches.
                        ChatMessageEntity entity = null;
                        if (statement.step()) {
                            // Integer columns come back as long: energy_cost is narrowed to int,
                            // and the two flags are true for any nonzero value.
                            entity = new ChatMessageEntity(statement.getText(i), statement.getLong(i2), statement.getLong(i3), statement.getLong(i4), statement.getText(i5), statement.getText(i6), statement.getText(i7), (int) statement.getLong(i8), statement.getText(i9), statement.getText(i10), statement.getLong(i11), ((int) statement.getLong(i12)) != 0, ((int) statement.getLong(i13)) != 0);
                        }
                        return entity;
                    } finally {
                        // Runs whether the read returns or throws, so the statement is closed on
                        // both paths.
                        statement.close();
                    }
                default:
                    // Copies the message with a new server message id and content, clearing both flags.
                    ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
                    // Mask 1979 keeps every field except serverMsgId, content, isLocalPending and
                    // isError, so the copy takes longArg and stringArg and both flags end up
                    // false.
                    return ChatMessageEntity.copy(chatMessageEntity, null, this.longArg, null, null, this.stringArg, 0, null, false, 1979);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
