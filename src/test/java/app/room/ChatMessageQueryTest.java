/*
 * Checks the chat-message query class against a real SQLite file under Robolectric. Before each
 * test, setUp creates a table with the chat_message columns and inserts one row; the connection is
 * closed after each test. The test reads the row back by id, looks up an id that has no row,
 * deletes the row and reads it again. RoomAiChatAction takes an id and a number: as the outcomes
 * show, 1 reads and 2 deletes.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;
import app.chat.ChatMessageEntity;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The room AI chat's reads and deletes of one chat_message row by id, on the app's table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatMessageQueryTest {
    private SQLiteConnection connection;

    @Before
    public void openTable() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("bulu.db");
        // The driver opens a file path, and SQLite does not create missing folders, so the
        // database directory is made first.
        file.getParentFile().mkdirs();
        connection = new AndroidSQLiteDriver().open(file.getPath());
        // IF NOT EXISTS keeps setUp from failing when the file already holds the table.
        exec("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `server_msg_id` INTEGER NOT NULL, `sort_key` INTEGER NOT NULL, `role` TEXT NOT NULL, `modality` TEXT NOT NULL, `content` TEXT NOT NULL, `energy_cost` INTEGER NOT NULL, `client_msg_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `created_at_ms` INTEGER NOT NULL, `is_local_pending` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id and content are bound; the other columns are literals. The assertions read them
        // back: session 3, cost 2, created_at_ms 1765792800000, and is_local_pending 1 and
        // is_error 0 as true and false.
        SQLiteStatement insert = connection.prepare("INSERT INTO chat_message VALUES (?, 3, 11, 12, 'assistant', 'voice', ?, 2, 'c-1', '2026-12-15', 1765792800000, 1, 0)");
        insert.bindText(1, "m-1");
        insert.bindText(2, "你好");
        insert.step();
        insert.close();
    }

    @After
    public void close() {
        connection.close();
    }

    /**
     * Runs one statement that has no bindings or results, then releases the prepared statement.
     */
    private void exec(String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        statement.step();
        statement.close();
    }

    @Test
    public void rowIsReadBackByIdAndGoneAfterDelete() {
        // invoke returns Object, so the row is cast; mode 1 reads the row with this id.
        ChatMessageEntity row = (ChatMessageEntity) new RoomAiChatAction("m-1", 1).invoke(connection);
        assertEquals("你好", row.content);
        assertEquals(3L, row.sessionId);
        assertEquals("voice", row.modality);
        assertEquals(2, row.energyCost);
        assertEquals(1765792800000L, row.createdAtMs);
        assertTrue(row.isLocalPending);
        assertEquals(false, row.isError);

        // An id with no row gives null rather than an exception.
        assertNull(new RoomAiChatAction("other", 1).invoke(connection));
        // Mode 2 deletes and its result is ignored; the read after it returns null, which shows
        // the row is gone.
        new RoomAiChatAction("m-1", 2).invoke(connection);
        assertNull(new RoomAiChatAction("m-1", 1).invoke(connection));
    }
}
