/*
 * Describes the chat_message schema to Room. It creates the table, its two indexes and the master
 * row that holds the identity hash, and it drops the table on a reset. It also hooks the
 * invalidation tracker on open, removes FTS sync triggers after migrations and checks the live
 * table against the expected layout. onValidateSchema compares a TableInfo built here with one
 * read from the connection.
 */
package app.chat;

import com.ixtabex.carpet.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ChatMessageOpenDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public ChatMessageOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1 plus two hashes; the first must match the identity_hash that
        // createAllTables writes into room_master_table.
        super(1, "d16c65c45db5172697431d73af042b76", "14c9e600fb6b0882d3f71ac15d99db58");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Every column is NOT NULL and id alone is the primary key; names and types must match
        // those listed in onValidateSchema or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `server_msg_id` INTEGER NOT NULL, `sort_key` INTEGER NOT NULL, `role` TEXT NOT NULL, `modality` TEXT NOT NULL, `content` TEXT NOT NULL, `energy_cost` INTEGER NOT NULL, `client_msg_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `created_at_ms` INTEGER NOT NULL, `is_local_pending` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite index on session_id, then sort_key.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_message_session_id_sort_key` ON `chat_message` (`session_id`, `sort_key`)");
        // Indexes client_msg_id, one of the two columns ChatMessageLookup filters on.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_message_client_msg_id` ON `chat_message` (`client_msg_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so running this again overwrites the
        // hash rather than adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd16c65c45db5172697431d73af042b76')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only chat_message is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_message`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Sets up the invalidation tracker's log table and triggers on this connection.
        this.database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        // All trigger names are read and the statement closed before any DROP runs, so no schema
        // change happens while the sqlite_master query is still open.
        List triggerNames = new ArrayList();
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable th) {
            // On failure the statement is closed with the throwable attached and the error
            // rethrown; on success it is closed with null.
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Case-sensitive prefix match; other triggers are left alone.
            if (StringsKt.startsWith(str, "room_fts_content_sync_", false)) {
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each column is marked not null with no default; id alone has primary-key position 1, the
        // rest 0.
        linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("server_msg_id", new TableInfo.Column("server_msg_id", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("sort_key", new TableInfo.Column("sort_key", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        linkedHashMap.put("modality", new TableInfo.Column("modality", "TEXT", true, 0, null, 1));
        linkedHashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        linkedHashMap.put("energy_cost", new TableInfo.Column("energy_cost", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("client_msg_id", new TableInfo.Column("client_msg_id", "TEXT", true, 0, null, 1));
        linkedHashMap.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        linkedHashMap.put("created_at_ms", new TableInfo.Column("created_at_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("is_local_pending", new TableInfo.Column("is_local_pending", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("is_error", new TableInfo.Column("is_error", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Index names, columns and ASC orders must match the CREATE INDEX statements, or the
        // equality check below fails.
        linkedHashSet2.add(new TableInfo.Index("index_chat_message_session_id_sort_key", false, ArraysKt.toList(new String[]{"session_id", "sort_key"}), ArraysKt.toList(new String[]{"ASC", "ASC"})));
        linkedHashSet2.add(new TableInfo.Index("index_chat_message_client_msg_id", false, CollectionsKt.listOf("client_msg_id"), CollectionsKt.listOf("ASC")));
        TableInfo roomMode = new TableInfo("chat_message", linkedHashMap, linkedHashSet, linkedHashSet2);

        TableInfo roomMode2 = TableInfo.read(connection, "chat_message");
        // Any difference in columns, foreign keys or indexes makes the result invalid, and the
        // message carries both layouts so the mismatch can be read.
        if (!roomMode.equals(roomMode2)) {
            return new RoomOpenDelegate.ValidationResult(false, "chat_message(com.ixtabex.carpet.data.db.ChatMessageEntity).\n Expected:\n" + roomMode + "\n Found:\n" + roomMode2);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
