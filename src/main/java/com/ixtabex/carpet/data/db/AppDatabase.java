/*
 * Room database whose only DAO serves chat messages.
 */
package com.ixtabex.carpet.data.db;

import androidx.room.RoomDatabase;

import app.chat.ChatMessageDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ChatMessageDao chatMessageDao();

}
