/*
 * Defines the Room database that stores session, news, transaction and privilege data as four
 * SQLite tables. createOpenHelper() wraps a delegate and builds the SQLite helper through the
 * configured factory. The delegate's createAllTables() builds the tables plus Room's master row,
 * onValidateSchema() checks the tables on disk against the same column lists, and onOpen() starts
 * invalidation tracking. clearAllTables() empties every table in one transaction off the main
 * thread. Each DAO getter creates its implementation on first use and caches it in a volatile
 * field shared across threads.
 */
package com.t2p.developer.BBQ.data.db;

import android.content.Context;

import app.data.dao.NewsDao;
import app.data.dao.NewsDaoImpl;
import app.data.dao.PrivilegeDao;
import app.data.dao.PrivilegeDaoImpl;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoImpl;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile lets a thread that skips
   * the lock see a fully built instance.
   */
  public volatile SessionDao sessionDao;

  public volatile NewsDao newsDao;

  public volatile PrivilegeDao privilegeDao;

  public volatile TransactionDao transactionDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views, so only the four named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names are the tables that createAllTables() creates; a table added there also needs its name
    // here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Session","News","Transaction","Privilege");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1; the two hashes passed after the delegate let Room tell
    // whether the stored schema matches this code.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Session's id is the only column declared NOT NULL, with AUTOINCREMENT so SQLite assigns
        // it; the other three tables declare INTEGER primary keys without NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessToken` TEXT, `isFacebookMapping` INTEGER, `serverTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`newsId` INTEGER, `brandId` INTEGER, `title` TEXT, `subTitle` TEXT, `description` TEXT, `image` TEXT, `announceDate` TEXT, PRIMARY KEY(`newsId`))");
        // Backticks quote Transaction because TRANSACTION is an SQL keyword, and the statement
        // would not parse unquoted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`transactionId` INTEGER, `transactionLabel` TEXT, `transactionType` TEXT, `brandId` INTEGER, `brandName` TEXT, `totalAmount` INTEGER, `points` INTEGER, `dateTime` TEXT, `subTransactions` TEXT, PRIMARY KEY(`transactionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Privilege` (`privilegeId` INTEGER, `brandId` INTEGER, `cardNo` TEXT, `title` TEXT, `description` TEXT, `value` INTEGER, `image` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`privilegeId`))");
        // Room's bookkeeping table; INSERT OR REPLACE with the fixed id 42 keeps a single row. Its
        // identity_hash is the same string passed as the first hash to RoomOpenHelper below, so a
        // schema change must update both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31a46398402597e58f57c54dc2c54267')");
      }

      // Drops only the four entity tables, not room_master_table; its single row is replaced by
      // INSERT OR REPLACE when createAllTables() runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Session`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Transaction`");
        _db.execSQL("DROP TABLE IF EXISTS `Privilege`");
      }

      // No RoomDatabase.Callback is registered, so there is nothing to notify on create.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Hands the open database to RoomDatabase and its invalidation tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // compares each table on disk with the expected schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map must list exactly the columns of the matching CREATE statement in createAllTables(), or the
        // equals check fails and onValidateSchema() reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type, notNull, primary-key position and default value; id gets
        // true and position 1 because createAllTables() declares it PRIMARY KEY ... NOT NULL.
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsSession.put("isFacebookMapping", new TableInfo.Column("isFacebookMapping", "INTEGER", false, 0, null, 1));
        _columnsSession.put("serverTime", new TableInfo.Column("serverTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        // Reads the live table's columns, foreign keys and indices so that equals() compares the
        // same kinds of data.
        final TableInfo _existingSession = TableInfo.read(_db, "Session");
        if (! _infoSession.equals(_existingSession)) {
          // Returning here skips the remaining tables, so the report names only the first
          // mismatched table, with its entity class and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "Session(com.t2p.developer.BBQ.model.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(7);
        // newsId has position 1 but notNull false because the CREATE statement declares PRIMARY
        // KEY(newsId) without NOT NULL. Adding NOT NULL there while leaving false here would make
        // validation fail.
        _columnsNews.put("newsId", new TableInfo.Column("newsId", "INTEGER", false, 1, null, 1));
        _columnsNews.put("brandId", new TableInfo.Column("brandId", "INTEGER", false, 0, null, 1));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNews.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsNews.put("announceDate", new TableInfo.Column("announceDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.t2p.developer.BBQ.model.news.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, TableInfo.Column> _columnsTransaction = new HashMap<String, TableInfo.Column>(9);
        // transactionId is the nullable key at position 1; every other column has position 0,
        // meaning it is not part of the key.
        _columnsTransaction.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", false, 1, null, 1));
        _columnsTransaction.put("transactionLabel", new TableInfo.Column("transactionLabel", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("brandId", new TableInfo.Column("brandId", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("totalAmount", new TableInfo.Column("totalAmount", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("subTransactions", new TableInfo.Column("subTransactions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransaction = new TableInfo("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        final TableInfo _existingTransaction = TableInfo.read(_db, "Transaction");
        if (! _infoTransaction.equals(_existingTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "Transaction(com.t2p.developer.BBQ.model.transaction.Transaction).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivilege = new HashMap<String, TableInfo.Column>(9);
        _columnsPrivilege.put("privilegeId", new TableInfo.Column("privilegeId", "INTEGER", false, 1, null, 1));
        _columnsPrivilege.put("brandId", new TableInfo.Column("brandId", "INTEGER", false, 0, null, 1));
        _columnsPrivilege.put("cardNo", new TableInfo.Column("cardNo", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        // value is stored as INTEGER; changing its type in the CREATE statement needs the same
        // change here.
        _columnsPrivilege.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, 1));
        _columnsPrivilege.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivilege = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivilege = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivilege = new TableInfo("Privilege", _columnsPrivilege, _foreignKeysPrivilege, _indicesPrivilege);
        final TableInfo _existingPrivilege = TableInfo.read(_db, "Privilege");
        if (! _infoPrivilege.equals(_existingPrivilege)) {
          return new RoomOpenHelper.ValidationResult(false, "Privilege(com.t2p.developer.BBQ.model.privilege.Privilege).\n"
                  + " Expected:\n" + _infoPrivilege + "\n"
                  + " Found:\n" + _existingPrivilege);
        }
        // Reached only when all four tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "31a46398402597e58f57c54dc2c54267", "7c3bc6818b10f7adf2c9d34b3456feb7");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the config is built, so a missing context fails with this message rather than
    // later inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // _openHelper is the callback, so the helper the factory builds sends its create, open and
    // validation events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Room's check throws if this is called on the main thread, since the deletes block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together; if one throws, finally ends the transaction without
      // setTransactionSuccessful(), so none of them take effect.
      super.beginTransaction();
      // DELETE keeps the tables and their schema, unlike dropAllTables().
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `Transaction`");
      _db.execSQL("DELETE FROM `Privilege`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NewsDao newsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two racing threads from each building a NewsDaoImpl, so every caller
    // gets the same instance.
    if (newsDao != null) {
      return newsDao;
    } else {
      synchronized(this) {
        if(newsDao == null) {
          newsDao = new NewsDaoImpl(this);
        }
        return newsDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    // Same scheme as newsDao(), over the transactionDao field.
    if (transactionDao != null) {
      return transactionDao;
    } else {
      synchronized(this) {
        if(transactionDao == null) {
          transactionDao = new TransactionDaoImpl(this);
        }
        return transactionDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Same scheme as newsDao(); one SessionDaoImpl per database instance.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public PrivilegeDao privilegeDao() {
    // Same scheme as newsDao(); one PrivilegeDaoImpl per database instance.
    if (privilegeDao != null) {
      return privilegeDao;
    } else {
      synchronized(this) {
        if(privilegeDao == null) {
          privilegeDao = new PrivilegeDaoImpl(this);
        }
        return privilegeDao;
      }
    }
  }
}
