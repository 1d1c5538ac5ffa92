/*
 * Stores and reads Transaction rows through Room. insertAll writes a list with INSERT OR REPLACE
 * inside one database transaction, clear deletes every row, hasTransactions checks whether any row
 * exists, and getTransactionsPagingFactory hands paged reads to TransactionDataSource.
 * TransactionDataSource reads dateConverter through its owner reference to parse the dateTime text
 * written by formatDateTime here. Subtransactions go to and from one JSON column through Gson,
 * with the same SubTransactionListTypeToken type on both sides.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.SubTransactionConverter;
import app.data.converter.DateConverter;
import app.data.converter.SubTransactionListTypeToken;

import com.google.gson.Gson;
import com.t2p.developer.BBQ.model.transaction.Transaction;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionDaoImpl extends TransactionDao {
  public final RoomDatabase database;

  public final DateConverter dateConverter = new DateConverter();

  public final SubTransactionConverter subTransactionConverter = new SubTransactionConverter();

  public final EntityInsertionAdapter<Transaction> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public TransactionDaoImpl(final RoomDatabase database) {
    this.database = database;
    new AtomicBoolean(false);
    // The statement is INSERT OR REPLACE, so a row whose key already exists is overwritten rather
    // than rejected, and insertAll does not fail on duplicates.
    this.insertionAdapter = new EntityInsertionAdapter<Transaction>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Transaction` (`transactionId`,`transactionLabel`,`transactionType`,`brandId`,`brandName`,`totalAmount`,`points`,`dateTime`,`subTransactions`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 9 follow the column list in createQuery, and each nullable
      // field binds SQL NULL instead of a value. Reordering the columns means moving the matching
      // bind index too.
      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.getTransactionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTransactionId());
        }
        if (value.getTransactionLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionLabel());
        }
        if (value.getTransactionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionType());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrandName());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalAmount());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPoints());
        }
        // dateTime has no bindNull fallback, unlike the other columns, so formatDateTime must
        // return a non-null string here.
        final String _tmp = dateConverter.formatDateTime(value.getDateTime());
        stmt.bindString(8, _tmp);
        // The whole subtransaction list becomes a single JSON text value. The type token keeps the
        // element type so TransactionDataSource can read it back as List<SubTransaction>.
        final String _tmp_1 = new Gson().toJson(value.getSubTransactions(), new SubTransactionListTypeToken().getType());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // One compiled DELETE is shared across calls, so each acquire in clear must be matched by a
    // release before the statement can be handed out again.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `transaction`";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    this.database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when the delete succeeds; the finally block runs either way.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Transaction> getTransactionsPagingFactory() {
    // Newest rows come first. The query is acquired once, and every TransactionDataSource the
    // factory creates reuses it.
    final String _sql = "SELECT * FROM `transaction` ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Transaction>() {
      @Override
      public DataSource<Integer, Transaction> create() {
        // A new data source is built each time Paging asks after an invalidation, and it watches
        // the transaction table so that writes from insertAll or clear trigger a reload.
        return new TransactionDataSource(TransactionDaoImpl.this, TransactionDaoImpl.this.database, _statement, false, "transaction");
      }
    };
  }

  @Override
  public boolean hasTransactions() {
    // LIMIT 1 yields at most one row, so moveToFirst alone decides the result: an empty table
    // gives false, and any row gives the constant 1 and so true.
    final String _sql = "SELECT 1 FROM `transaction` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursorIndexDoNotUseInstead = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      if(_cursorIndexDoNotUseInstead.moveToFirst()) {
        final int _tmp;
        _tmp = _cursorIndexDoNotUseInstead.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, so an exception while reading
      // does not leak either one.
      _cursorIndexDoNotUseInstead.close();
      _statement.release();
    }
  }

  /**
   * An empty list writes nothing but still commits an empty transaction. If a bind fails partway
   * through, the rows written before it are rolled back with the rest.
   */
  public void insertAll(final List<? extends Transaction> list) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // All rows go through one try block. setTransactionSuccessful() follows only if every row was written, and endTransaction() runs
      // regardless.
      this.insertionAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
