package com.ixtabex.carpet.data.db;

import app.chat.ChatMessageDao;
import app.chat.ChatMessageOpenDelegate;

import app.dialog.TaskDispatcher;

import j2.i0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import k2.g_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import w8.l_2;

public final class AppDatabase_Impl extends AppDatabase {
   public final l_2 chatMessageDaoHolder = new l_2(new TaskDispatcher(15, this));

   /**
    * No auto migrations are supplied; any spec map gives an empty list.
    */
   public final List a(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList();
   }

   public final g_2 b() {
      LinkedHashMap shadowTables = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // Tracks only the chat_message table, with no shadow or view tables.
      return new g_2(this, shadowTables, viewTables, "chat_message");
   }

   public final i0_2 c() {
      return new ChatMessageOpenDelegate(this);
   }

   public final Set e() {
      return new LinkedHashSet();
   }

   public final LinkedHashMap f() {
      // ChatMessageDao is registered with an empty list, so it needs no type converters.
      LinkedHashMap converters = new LinkedHashMap();
      converters.put(Reflection.getOrCreateKotlinClass(ChatMessageDao.class), EmptyList.INSTANCE);
      return converters;
   }

   public final ChatMessageDao chatMessageDao() {
      return (ChatMessageDao)this.chatMessageDaoHolder.getValue();
   }

}
