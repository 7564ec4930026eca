/*
 * Lazily builds one Room database holding the message table and hands out its DAO.
 */
package com.valdarel.chat.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MessageContentDb::class], version = 1, exportSchema = false)
abstract class ChatDb : RoomDatabase() {

    abstract fun getDao(): ChatDao

    companion object {

        private const val DB_NAME = "main_db"

        @Volatile
        private var INSTANCE: ChatDb? = null

        fun getDataBase(context: Context): ChatDb {
            // The volatile read skips the lock once the database is built, and the second check
            // inside the lock stops two threads from both building it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, ChatDb::class.java, DB_NAME).build().also {
                    INSTANCE = it
                }
            }
        }
    }
}
