/*
 * Room implementation of AppDatabase with a single chat_message table. It wires in the open
 * delegate and an invalidation tracker on that table, declares no auto-migrations, and builds its
 * DAO lazily.
 */
package com.ixtabex.carpet.data.db;

import app.chat.ChatMessageDao;
import app.chat.ChatMessageOpenDelegate;

import app.dialog.TaskDispatcher;

import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Built on the first chatMessageDao() call and reused after that. Kotlin's lazy is synchronized
    * by default, so concurrent first calls still share one instance.
    */
   public final Lazy chatMessageDaoHolder = LazyKt.lazy(new TaskDispatcher(15, this));

   public final List createAutoMigrations(Map autoMigrationSpecs) {
      return new ArrayList();
   }

   public final InvalidationTracker createInvalidationTracker() {
      LinkedHashMap shadowTables = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // Tracks only chat_message, with no shadow tables and no view tables.
      return new InvalidationTracker(this, shadowTables, viewTables, "chat_message");
   }

   public final RoomOpenDelegate createOpenDelegate() {
      return new ChatMessageOpenDelegate(this);
   }

   public final Set getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet();
   }

   public final LinkedHashMap getRequiredTypeConverterClasses() {
      LinkedHashMap converters = new LinkedHashMap();
      // Declares the DAO class as needing no type converters.
      converters.put(Reflection.getOrCreateKotlinClass(ChatMessageDao.class), EmptyList.INSTANCE);
      return converters;
   }

   public final void clearAllTables() {
      // Empties chat_message; the false argument means no foreign-key handling.
      performClear(false, "chat_message");
   }

   public final ChatMessageDao chatMessageDao() {
      return (ChatMessageDao)this.chatMessageDaoHolder.getValue();
   }

}
