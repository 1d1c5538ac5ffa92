package com.t2p.developer.BBQ.data.db;

import android.content.Context;

import app.data.dao.NewsDao;
import app.data.dao.NewsDaoImpl;
import app.data.dao.PrivilegeDao;
import app.data.dao.PrivilegeDaoImpl;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoImpl;
import app.data.dao.TransactionDao;
import app.core.data.local.db.dao.TransactionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import u.v.h;

/**
 * Each DAO is created lazily on first request and then reused for the life of this database
 * instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO assigned inside the lock is seen fully built by threads that read it without
   * locking.
   */
  public volatile SessionDao sessionDao;

  public volatile NewsDao newsDao;

  public volatile PrivilegeDao privilegeDao;

  public volatile TransactionDao transactionDao;

  @Override
  public u.v.f d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names are the tables that a() creates; a table added there also needs its name
    // here.
    return new u.v.f(this, _shadowTablesMap, _viewTables, "Session","News","Transaction","Privilege");
  }

  @Override
  public u.x.a.c e(u.v.a configuration) {
    final h _openHelper = new h(configuration, new h.a(1) {
      @Override
      public void a(u.x.a.b _db) {
        // statements go straight to the wrapped framework SQLiteDatabase
        final u.x.a.f.a _frameworkDb = (u.x.a.f.a) _db;
        // Only Session gets AUTOINCREMENT; in the other tables an INTEGER PRIMARY KEY aliases the
        // SQLite rowid, so a null key on insert is assigned rather than stored.
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessToken` TEXT, `isFacebookMapping` INTEGER, `serverTime` INTEGER)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `News` (`newsId` INTEGER, `brandId` INTEGER, `title` TEXT, `subTitle` TEXT, `description` TEXT, `image` TEXT, `announceDate` TEXT, PRIMARY KEY(`newsId`))");
        // Transaction is an SQL keyword, so the backquotes around the table name are required.
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`transactionId` INTEGER, `transactionLabel` TEXT, `transactionType` TEXT, `brandId` INTEGER, `brandName` TEXT, `totalAmount` INTEGER, `points` INTEGER, `dateTime` TEXT, `subTransactions` TEXT, PRIMARY KEY(`transactionId`))");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Privilege` (`privilegeId` INTEGER, `brandId` INTEGER, `cardNo` TEXT, `title` TEXT, `description` TEXT, `value` INTEGER, `image` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`privilegeId`))");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row; this literal must equal the
        // first string passed to the helper below.
        _frameworkDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31a46398402597e58f57c54dc2c54267')");
      }

      // compares each table on disk with the expected schema
      @Override
      public h.b b(u.x.a.b _db) {
        // Each map must list exactly the columns of the matching CREATE statement in a(), or the
        // equals check fails and b() reports a mismatch.
        final HashMap<String, u.v.p.c.a> _columnsSession = new HashMap<String, u.v.p.c.a>(4);
        _columnsSession.put("id", new u.v.p.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("accessToken", new u.v.p.c.a("accessToken", "TEXT", false, 0, null, 1));
        _columnsSession.put("isFacebookMapping", new u.v.p.c.a("isFacebookMapping", "INTEGER", false, 0, null, 1));
        _columnsSession.put("serverTime", new u.v.p.c.a("serverTime", "INTEGER", false, 0, null, 1));
        final HashSet<u.v.p.c.b> _foreignKeysSession = new HashSet<u.v.p.c.b>(0);
        final HashSet<u.v.p.c.d> _indicesSession = new HashSet<u.v.p.c.d>(0);
        final u.v.p.c _infoSession = new u.v.p.c("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        final u.v.p.c _existingSession = u.v.p.c.a(_db, "Session");
        // Checking stops at the first table that differs, so later tables go unchecked; the
        // message carries both the expected and the found layout.
        if (! _infoSession.equals(_existingSession)) {
          return new h.b(false, "Session(com.t2p.developer.BBQ.model.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, u.v.p.c.a> _columnsNews = new HashMap<String, u.v.p.c.a>(7);
        _columnsNews.put("newsId", new u.v.p.c.a("newsId", "INTEGER", false, 1, null, 1));
        _columnsNews.put("brandId", new u.v.p.c.a("brandId", "INTEGER", false, 0, null, 1));
        _columnsNews.put("title", new u.v.p.c.a("title", "TEXT", false, 0, null, 1));
        _columnsNews.put("subTitle", new u.v.p.c.a("subTitle", "TEXT", false, 0, null, 1));
        _columnsNews.put("description", new u.v.p.c.a("description", "TEXT", false, 0, null, 1));
        _columnsNews.put("image", new u.v.p.c.a("image", "TEXT", false, 0, null, 1));
        _columnsNews.put("announceDate", new u.v.p.c.a("announceDate", "TEXT", false, 0, null, 1));
        final HashSet<u.v.p.c.b> _foreignKeysNews = new HashSet<u.v.p.c.b>(0);
        final HashSet<u.v.p.c.d> _indicesNews = new HashSet<u.v.p.c.d>(0);
        final u.v.p.c _infoNews = new u.v.p.c("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final u.v.p.c _existingNews = u.v.p.c.a(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new h.b(false, "News(com.t2p.developer.BBQ.model.news.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, u.v.p.c.a> _columnsTransaction = new HashMap<String, u.v.p.c.a>(9);
        _columnsTransaction.put("transactionId", new u.v.p.c.a("transactionId", "INTEGER", false, 1, null, 1));
        _columnsTransaction.put("transactionLabel", new u.v.p.c.a("transactionLabel", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("transactionType", new u.v.p.c.a("transactionType", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("brandId", new u.v.p.c.a("brandId", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("brandName", new u.v.p.c.a("brandName", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("totalAmount", new u.v.p.c.a("totalAmount", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("points", new u.v.p.c.a("points", "INTEGER", false, 0, null, 1));
        _columnsTransaction.put("dateTime", new u.v.p.c.a("dateTime", "TEXT", false, 0, null, 1));
        _columnsTransaction.put("subTransactions", new u.v.p.c.a("subTransactions", "TEXT", false, 0, null, 1));
        final HashSet<u.v.p.c.b> _foreignKeysTransaction = new HashSet<u.v.p.c.b>(0);
        final HashSet<u.v.p.c.d> _indicesTransaction = new HashSet<u.v.p.c.d>(0);
        final u.v.p.c _infoTransaction = new u.v.p.c("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        final u.v.p.c _existingTransaction = u.v.p.c.a(_db, "Transaction");
        if (! _infoTransaction.equals(_existingTransaction)) {
          return new h.b(false, "Transaction(com.t2p.developer.BBQ.model.transaction.Transaction).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        final HashMap<String, u.v.p.c.a> _columnsPrivilege = new HashMap<String, u.v.p.c.a>(9);
        _columnsPrivilege.put("privilegeId", new u.v.p.c.a("privilegeId", "INTEGER", false, 1, null, 1));
        _columnsPrivilege.put("brandId", new u.v.p.c.a("brandId", "INTEGER", false, 0, null, 1));
        _columnsPrivilege.put("cardNo", new u.v.p.c.a("cardNo", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("title", new u.v.p.c.a("title", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("description", new u.v.p.c.a("description", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("value", new u.v.p.c.a("value", "INTEGER", false, 0, null, 1));
        _columnsPrivilege.put("image", new u.v.p.c.a("image", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("startDate", new u.v.p.c.a("startDate", "TEXT", false, 0, null, 1));
        _columnsPrivilege.put("endDate", new u.v.p.c.a("endDate", "TEXT", false, 0, null, 1));
        final HashSet<u.v.p.c.b> _foreignKeysPrivilege = new HashSet<u.v.p.c.b>(0);
        final HashSet<u.v.p.c.d> _indicesPrivilege = new HashSet<u.v.p.c.d>(0);
        final u.v.p.c _infoPrivilege = new u.v.p.c("Privilege", _columnsPrivilege, _foreignKeysPrivilege, _indicesPrivilege);
        final u.v.p.c _existingPrivilege = u.v.p.c.a(_db, "Privilege");
        if (! _infoPrivilege.equals(_existingPrivilege)) {
          return new h.b(false, "Privilege(com.t2p.developer.BBQ.model.privilege.Privilege).\n"
                  + " Expected:\n" + _infoPrivilege + "\n"
                  + " Found:\n" + _existingPrivilege);
        }
        // Reached only when all four tables match.
        return new h.b(true, null);
      }
    }, "31a46398402597e58f57c54dc2c54267", "7c3bc6818b10f7adf2c9d34b3456feb7");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked; a null _name passes through.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final u.x.a.c.b _sqliteConfig = new u.x.a.c.b(_context, _name, _openHelper);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public NewsDao newsDao() {
    // The first check skips the lock once the DAO exists; the second check inside the lock stops
    // two racing threads from each building one.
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
    // Same double-checked creation as newsDao().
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
    // Same double-checked creation as newsDao().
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
    // Same double-checked creation as newsDao().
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
