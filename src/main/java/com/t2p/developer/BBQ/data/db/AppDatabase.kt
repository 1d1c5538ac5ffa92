/*
 * Declares the Room schema of Session, News, Transaction and Privilege tables at version 1, with
 * four abstract DAO accessors filled in by Room's generated code, which checks the stored schema
 * against this declaration when the database opens, so changing an entity needs a higher version
 * number.
 */
package com.t2p.developer.BBQ.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.NewsDao
import app.data.dao.PrivilegeDao
import app.data.dao.SessionDao
import app.data.dao.TransactionDao
import com.t2p.developer.BBQ.model.Session
import com.t2p.developer.BBQ.model.news.News
import com.t2p.developer.BBQ.model.privilege.Privilege
import com.t2p.developer.BBQ.model.transaction.Transaction

/**
 * The app's Room database, kept in the file "food_passion.db"; AppDatabase_Impl is its
 * implementation.
 */
@Database(entities = [Session::class, News::class, Transaction::class, Privilege::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao

    abstract fun transactionDao(): TransactionDao

    abstract fun sessionDao(): SessionDao

    abstract fun privilegeDao(): PrivilegeDao
}
