package com.ixtabex.carpet.data.db;

import k2.r_2;

import app.chat.ChatMessageDao;

/**
 * Database for chat messages, reached through chatMessageDao.
 */
public abstract class AppDatabase extends r_2 {

    public abstract ChatMessageDao chatMessageDao();

}
