/*
 * Groups small AI room chat actions behind Function1: logging a failed energy refresh, loading one
 * chat_message row by id, deleting a row by id, copying a message entity with new content, and
 * merging streamed content. The single field text is the input every body reads, as a reason, id
 * or content depending on kind. Every Throwable is rethrown unchanged, so invoke can throw checked
 * database exceptions without declaring them.
 */
package app.room;

import app.chat.ChatMessageEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.log.Logger;
import a2.Strings;
import app.analytics.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// One class for several single-argument lambdas; kind selects the body
public final class RoomAiChatAction implements Function1 {
    /**
     * Kind 0 reads it as the failure reason, 1 and 2 as the message id, 3 as the new content, and
     * any other kind as the target content to merge.
     */
    public final String text;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Exception it = (Exception) obj;
                    Logger.instance.error(it, "[RoomAIChat] refresh energy failed reason=" + this.text);
                    // Returns Unit.INSTANCE so the logging body still yields a value, as Function1
                    // requires.
                    return Unit.INSTANCE;
                }
                case 1: {
                    ChatMessageEntity entity;
                    String id = this.text;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // LIMIT 1 gives at most one row, so a single step() reads the whole result.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM chat_message WHERE id = ? LIMIT 1");

                    try {
                        statement.bindText(1, id);
                        // Indexes are resolved by column name and throw when a column is missing,
                        // so a schema change fails here instead of reading the wrong column.
                        int idIndex = AppUtils.getColumnIndexOrThrow(statement, "id");
                        int sessionIdIndex = AppUtils.getColumnIndexOrThrow(statement, "session_id");
                        int serverMsgIdIndex = AppUtils.getColumnIndexOrThrow(statement, "server_msg_id");
                        int sortKeyIndex = AppUtils.getColumnIndexOrThrow(statement, "sort_key");
                        int roleIndex = AppUtils.getColumnIndexOrThrow(statement, "role");
                        int modalityIndex = AppUtils.getColumnIndexOrThrow(statement, "modality");
                        int contentIndex = AppUtils.getColumnIndexOrThrow(statement, "content");
                        int energyCostIndex = AppUtils.getColumnIndexOrThrow(statement, "energy_cost");
                        int clientMsgIdIndex = AppUtils.getColumnIndexOrThrow(statement, "client_msg_id");
                        int createdAtIndex = AppUtils.getColumnIndexOrThrow(statement, "created_at");
                        int createdAtMsIndex = AppUtils.getColumnIndexOrThrow(statement, "created_at_ms");
                        int localPendingIndex = AppUtils.getColumnIndexOrThrow(statement, "is_local_pending");
                        int errorIndex = AppUtils.getColumnIndexOrThrow(statement, "is_error");
                        // step() returns false when no row has this id, and the action then
                        // returns null rather than an entity.
                        if (statement.step()) {
                            // Integer columns come back as long: energy_cost is narrowed to int,
                            // and the two flag columns are true for any nonzero value.
                            entity = new ChatMessageEntity(statement.getText(idIndex), statement.getLong(sessionIdIndex), statement.getLong(serverMsgIdIndex), statement.getLong(sortKeyIndex), statement.getText(roleIndex), statement.getText(modalityIndex), statement.getText(contentIndex), ((int) statement.getLong(energyCostIndex)), statement.getText(clientMsgIdIndex), statement.getText(createdAtIndex), statement.getLong(createdAtMsIndex), ((int) statement.getLong(localPendingIndex)) != 0, ((int) statement.getLong(errorIndex)) != 0);
                        } else {
                            entity = null;
                        }
                    } finally {
                        // The finally block closes the statement even when binding or reading
                        // throws.
                        statement.close();
                    }

                    return entity;
                }
                case 2: {
                    String id = this.text;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare("DELETE FROM chat_message WHERE id = ?");

                    try {
                        statement.bindText(1, id);
                        // One step runs the delete; an id with no row deletes nothing and still
                        // returns Unit.
                        statement.step();
                    } finally {
                        statement.close();
                    }

                    return Unit.INSTANCE;
                }
                case 3: {
                    ChatMessageEntity it = (ChatMessageEntity) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Returns a new entity and leaves the argument unchanged; the last argument of
                    // copy$default selects which of the passed values take effect, so it must
                    // change together with the argument list.
                    return ChatMessageEntity.copy$default(it, null, 0L, null, null, this.text, 0, null, true, 1983);
                }
                default: {
                    String accumulated = (String) obj;
                    Intrinsics.checkNotNullParameter(accumulated, "it");
                    // Blank accumulated text is replaced by text only when text is longer: "  "
                    // with "hi" gives "hi", but "   " stays; non-blank text is passed to
                    // Strings.join after text.
                    boolean blank = StringsKt.isBlank(accumulated);
                    String targetContent = this.text;
                    if (blank) {
                        if (accumulated.length() < targetContent.length()) {
                            accumulated = targetContent;
                        }
                    } else {
                        accumulated = Strings.join(targetContent, accumulated);
                    }
                    return accumulated;
                }
            }
        } catch (Throwable thrown) {
            // Errors and runtime exceptions pass through unchanged as well as checked ones.
            throw sneakyThrow(thrown);
        }
    }

    public RoomAiChatAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
