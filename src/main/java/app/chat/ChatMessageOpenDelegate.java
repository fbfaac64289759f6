package app.chat;

import com.ixtabex.carpet.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import collect.DressAdapter;
import collect.GrowableList;
import collect.GrowableSet;

import columns.ColumnIndexes;

import app.live2d.util.MiscUtils;

import delegate.ShopRechargeListener;

import listutil.ArrayHelpers;
import listutil.AudioPlayer;

import app.analytics.AppUtils;

import roomdb.FragmentChatBinding;
import roomdb.LayoutDialogFurnitureOverlapBinding;
import roomdb.RoomUiState;

import schemaread.SchemaReader;

import sql.SqlConnection;
import sql.SqlStatement;

import tableinfo.ForeignKeyInfo;
import tableinfo.ForeignKeyRow;
import tableinfo.IndexInfo;
import tableinfo.RoomMode;
import tableinfo.TableInfoColumn;

import text.StringUtils;

import validation.ValidationResult;

/**
 * Creates, drops, opens and validates the chat_message schema. The expected schema in
 * onValidateSchema must stay in step with the DDL in createAllTables.
 */
public final class ChatMessageOpenDelegate extends ShopRechargeListener {
    public final AppDatabase_Impl database;

    public ChatMessageOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The first string is the same identity hash that createAllTables writes into
        // room_master_table. Both copies change together whenever the schema does.
        super("d16c65c45db5172697431d73af042b76", 1, "14c16f9da438a18b65a61a18dcf2deaf");
        this.database = appDatabase_Impl;
    }

    @Override // delegate.ShopRechargeListener
    public final void createAllTables(SqlConnection connection) {
        // Every column is NOT NULL with no default, so an insert must supply all thirteen values.
        // The text id is the only primary key column.
        MiscUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `server_msg_id` INTEGER NOT NULL, `sort_key` INTEGER NOT NULL, `role` TEXT NOT NULL, `modality` TEXT NOT NULL, `content` TEXT NOT NULL, `energy_cost` INTEGER NOT NULL, `client_msg_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `created_at_ms` INTEGER NOT NULL, `is_local_pending` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite index is ordered session_id then sort_key, so it serves filters on
        // session_id alone as well as on both.
        MiscUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_chat_message_session_id_sort_key` ON `chat_message` (`session_id`, `sort_key`)");
        // This index is not unique, so several rows may share a client_msg_id.
        MiscUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_chat_message_client_msg_id` ON `chat_message` (`client_msg_id`)");
        MiscUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the hash. INSERT OR REPLACE rewrites it on a rerun instead of failing on
        // the primary key.
        MiscUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd16c65c45db5172697431d73af042b76')");
    }

    @Override // delegate.ShopRechargeListener
    public final void dropAllTables(SqlConnection connection) {
        // Only chat_message is dropped; room_master_table stays.
        MiscUtils.execSql(connection, "DROP TABLE IF EXISTS `chat_message`");
    }

    @Override // delegate.ShopRechargeListener
    public final void onCreate(SqlConnection connection) {
    }

    @Override // delegate.ShopRechargeListener
    public final void onOpen(SqlConnection connection) {
        FragmentChatBinding tracker = this.database.getTracker();
        LayoutDialogFurnitureOverlapBinding layoutDialogFurnitureOverlapBinding = tracker.observer;
        // query_only reads 1 on a connection that refuses writes. All the setup below writes, so
        // it runs only when this reads 0.
        SqlStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        if (!queryOnly) {
            MiscUtils.execSql(connection, "PRAGMA temp_store = MEMORY");
            MiscUtils.execSql(connection, "PRAGMA recursive_triggers = 1");
            // Dropping the table first leaves the log empty on each open. In the non-temporary
            // variant the table lives in the main database and would otherwise keep rows from
            // earlier opens.
            MiscUtils.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (layoutDialogFurnitureOverlapBinding.useTempTable) {
                MiscUtils.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Removing "TEMP" yields "CREATE  TABLE IF NOT EXISTS ...", which creates the same
                // log table in the main database.
                MiscUtils.execSql(connection, StringUtils.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            final RoomUiState roomUiState = layoutDialogFurnitureOverlapBinding.state;
            final ReentrantLock reentrantLock = roomUiState.lock;
            // initialized is written under the state's lock so that readers holding the lock see
            // it. It stays unset for read-only connections.
            reentrantLock.lock();
            try {
                roomUiState.initialized = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (tracker.syncLock) {
        }
    }

    @Override // delegate.ShopRechargeListener
    public final void onPreMigrate(SqlConnection connection) {
    }

    @Override // delegate.ShopRechargeListener
    public final void onPostMigrate(SqlConnection connection) {
        // Names are collected first, and triggers are dropped only after the SELECT is closed.
        // This keeps sqlite_master from changing while it is being stepped.
        GrowableList triggerNames = AppUtils.newListBuilder();
        SqlStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = AppUtils.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Only triggers whose names start with room_fts_content_sync_ are dropped; every other
            // trigger survives migration.
            if (StringUtils.startsWith(str, "room_fts_content_sync_", false)) {
                MiscUtils.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override // delegate.ShopRechargeListener
    public final ValidationResult onValidateSchema(SqlConnection connection) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The arguments are name, declared type, NOT NULL, primary key position (1 for id, 0
        // elsewhere) and default value (none for any column).
        linkedHashMap.put("id", new TableInfoColumn("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("session_id", new TableInfoColumn("session_id", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("server_msg_id", new TableInfoColumn("server_msg_id", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("sort_key", new TableInfoColumn("sort_key", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("role", new TableInfoColumn("role", "TEXT", true, 0, null, 1));
        linkedHashMap.put("modality", new TableInfoColumn("modality", "TEXT", true, 0, null, 1));
        linkedHashMap.put("content", new TableInfoColumn("content", "TEXT", true, 0, null, 1));
        linkedHashMap.put("energy_cost", new TableInfoColumn("energy_cost", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("client_msg_id", new TableInfoColumn("client_msg_id", "TEXT", true, 0, null, 1));
        linkedHashMap.put("created_at", new TableInfoColumn("created_at", "TEXT", true, 0, null, 1));
        linkedHashMap.put("created_at_ms", new TableInfoColumn("created_at_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("is_local_pending", new TableInfoColumn("is_local_pending", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("is_error", new TableInfoColumn("is_error", "INTEGER", true, 0, null, 1));
        // The expected foreign key set is empty.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Index columns are listed as in the DDL: session_id before sort_key, both ascending.
        linkedHashSet2.add(new IndexInfo("index_chat_message_session_id_sort_key", false, ArrayHelpers.toList(new String[]{"session_id", "sort_key"}), ArrayHelpers.toList(new String[]{"ASC", "ASC"})));
        linkedHashSet2.add(new IndexInfo("index_chat_message_client_msg_id", false, AppUtils.listOfOne("client_msg_id"), AppUtils.listOfOne("ASC")));
        RoomMode roomMode = new RoomMode(linkedHashMap, linkedHashSet, linkedHashSet2);

        SqlStatement columnStatement = connection.prepare("PRAGMA table_info(`chat_message`)");
        Map map;
        try {
            // When there is no row, as for a missing table, the fallback map is used instead of a
            // built one.
            if (columnStatement.step()) {
                int nameIndex = ColumnIndexes.indexOf(columnStatement, "name");
                int typeIndex = ColumnIndexes.indexOf(columnStatement, "type");
                int notNullIndex = ColumnIndexes.indexOf(columnStatement, "notnull");
                int pkIndex = ColumnIndexes.indexOf(columnStatement, "pk");
                int defaultIndex = ColumnIndexes.indexOf(columnStatement, "dflt_value");
                DressAdapter columns = new DressAdapter();
                do {
                    String name = columnStatement.getText(nameIndex);
                    String type = columnStatement.getText(typeIndex);
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0;
                    // pk is the column's 1-based place in the primary key, or 0 if it is not part
                    // of it; here id reads 1.
                    int primaryKeyPosition = (int) columnStatement.getLong(pkIndex);
                    // A SQL NULL default stays null rather than becoming text.
                    String defaultValue = columnStatement.isNull(defaultIndex) ? null : columnStatement.getText(defaultIndex);
                    columns.put(name, new TableInfoColumn(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnStatement.step());
                map = columns.build();
            } else {
                map = AudioPlayer.INSTANCE;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(columnStatement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(columnStatement, null);

        SqlStatement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`chat_message`)");
        GrowableSet foreignKeys;
        try {
            int idIndex = ColumnIndexes.indexOf(foreignKeyStatement, "id");
            int seqIndex = ColumnIndexes.indexOf(foreignKeyStatement, "seq");
            int tableIndex = ColumnIndexes.indexOf(foreignKeyStatement, "table");
            int onDeleteIndex = ColumnIndexes.indexOf(foreignKeyStatement, "on_delete");
            int onUpdateIndex = ColumnIndexes.indexOf(foreignKeyStatement, "on_update");
            // This call reads every foreign key row and leaves the statement at its end. The reset
            // rewinds it so the loop below sees the rows again.
            Iterable foreignKeyRows = SchemaReader.readForeignKeyColumns(foreignKeyStatement);
            foreignKeyStatement.reset();
            GrowableSet linkedHashSet3 = new GrowableSet();
            while (foreignKeyStatement.step()) {
                // Only the first row of each foreign key carries its table and actions.
                if (foreignKeyStatement.getLong(seqIndex) == 0) {
                    int i4 = (int) foreignKeyStatement.getLong(idIndex);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    // Rows are matched on id, so a key over several columns gathers all its from
                    // and to columns in the order they were read.
                    for (Object obj2 : foreignKeyRows) {
                        if (((ForeignKeyRow) obj2).id == i4) {
                            arrayList3.add(obj2);
                        }
                    }
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ForeignKeyRow foreignKeyRow = (ForeignKeyRow) it.next();
                        arrayList.add(foreignKeyRow.fromColumn);
                        arrayList2.add(foreignKeyRow.toColumn);
                    }
                    linkedHashSet3.add(new ForeignKeyInfo(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex), arrayList, arrayList2));
                }
            }
            foreignKeys = MiscUtils.toFrozenSet(linkedHashSet3);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(foreignKeyStatement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(foreignKeyStatement, null);

        SqlStatement indexStatement = connection.prepare("PRAGMA index_list(`chat_message`)");
        GrowableSet indices;
        try {
            int indexNameColumn = ColumnIndexes.indexOf(indexStatement, "name");
            int originColumn = ColumnIndexes.indexOf(indexStatement, "origin");
            int uniqueColumn = ColumnIndexes.indexOf(indexStatement, "unique");
            // Indices stay unknown when a column is missing or an index can't be read.
            if (indexNameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                indices = null;
            } else {
                GrowableSet linkedHashSet4 = new GrowableSet();
                boolean allRead = true;
                while (indexStatement.step()) {
                    // Only origin "c" indexes, made by CREATE INDEX, are compared. Automatic
                    // indexes for PRIMARY KEY ("pk") or UNIQUE ("u"), such as the one for the text
                    // id, are skipped.
                    if ("c".equals(indexStatement.getText(originColumn))) {
                        // The unique flag is true only for exactly 1.
                        IndexInfo indexInfo = SchemaReader.readIndex(connection, indexStatement.getText(indexNameColumn), indexStatement.getLong(uniqueColumn) == 1);
                        if (indexInfo == null) {
                            allRead = false;
                            break;
                        }
                        linkedHashSet4.add(indexInfo);
                    }
                }
                indices = allRead ? MiscUtils.toFrozenSet(linkedHashSet4) : null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(indexStatement, th);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(indexStatement, null);

        RoomMode roomMode2 = new RoomMode(map, foreignKeys, indices);
        // On a mismatch the message carries both the expected and the found description.
        if (!roomMode.equals(roomMode2)) {
            return new ValidationResult(false, "chat_message(com.ixtabex.carpet.data.db.ChatMessageEntity).\n Expected:\n" + roomMode + "\n Found:\n" + roomMode2);
        }
        return new ValidationResult(true, null);
    }
}
