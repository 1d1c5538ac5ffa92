package app.data.dao;

import android.database.Cursor;

import app.data.converter.ConverterHolder;
import app.data.converter.DateConverter;
import app.data.converter.SubTransactionListTypeToken;

import com.google.gson.Gson;
import com.t2p.developer.BBQ.model.transaction.Transaction;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the nine Transaction columns; every bind index below must follow the column
 * order of the insert statement.
 */
public final class TransactionDao2 extends TransactionDao {
  public final u.v.g_2 database;

  public final DateConverter dateConverter = new DateConverter();

  public final ConverterHolder subTransactionConverter = new ConverterHolder();

  public final u.v.b<Transaction> insertionAdapter;

  public final u.v.l deleteAllStatement;

  public TransactionDao2(final u.v.g_2 database) {
    this.database = database;
    new AtomicBoolean(false);
    this.insertionAdapter = new u.v.b<Transaction>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a row that clashes with an existing key overwrite it rather than
        // fail.
        return "INSERT OR REPLACE INTO `Transaction` (`transactionId`,`transactionLabel`,`transactionType`,`brandId`,`brandName`,`totalAmount`,`points`,`dateTime`,`subTransactions`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(u.x.a.f.f stmt, Transaction value) {
        if (value.getTransactionId() == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindLong(1, value.getTransactionId());
        }
        if (value.getTransactionLabel() == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.getTransactionLabel());
        }
        if (value.getTransactionType() == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.getTransactionType());
        }
        if (value.getBrandId() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindLong(4, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.getBrandName());
        }
        if (value.getTotalAmount() == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindLong(6, value.getTotalAmount());
        }
        if (value.getPoints() == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindLong(7, value.getPoints());
        }
        // dateTime is stored as text from dateConverter. TransactionDataSource parses it back with
        // the same converter, so both directions must agree on the format.
        final String _tmp = dateConverter.formatDateTime(value.getDateTime());
        stmt.e.bindString(8, _tmp);
        // The sub-transaction list is stored as one JSON text column and is decoded with Gson when
        // read.
        final String _tmp_1 = new Gson().toJson(value.getSubTransactions(), new SubTransactionListTypeToken().getType());
        if (_tmp_1 == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindString(9, _tmp_1);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteAllStatement = new u.v.l(database) {
      @Override
      public String c() {
        // SQLite table names ignore case, so this is the same table the insert writes to.
        final String _query = "DELETE FROM `transaction`";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    this.database.b();
    final u.x.a.f.f _stmt = this.deleteAllStatement.a();
    this.database.c();
    try {
      // j() is reached only when the delete succeeds; the finally block runs either way.
      _stmt.a();
      this.database.j();
    } finally {
      this.database.f();
      this.deleteAllStatement.d(_stmt);
    }
  }

  @Override
  public u.t.e.a<Integer, Transaction> getTransactionsPagingFactory() {
    // Newest first. Each data source the factory creates runs this same query against the
    // "transaction" table.
    final String _sql = "SELECT * FROM `transaction` ORDER BY dateTime DESC";
    final u.v.i _statement = u.v.i.g(_sql, 0);
    return new u.t.e.a<Integer, Transaction>() {
      @Override
      public u.t.e<Integer, Transaction> a() {
        return new TransactionDataSource(TransactionDao2.this, TransactionDao2.this.database, _statement, false, "transaction");
      }
    };
  }

  @Override
  public boolean hasTransactions() {
    // Only existence matters, so LIMIT 1 stops at the first row. An empty table returns no row,
    // which gives false.
    final String _sql = "SELECT 1 FROM `transaction` LIMIT 1";
    final u.v.i _statement = u.v.i.g(_sql, 0);
    this.database.b();
    final Cursor _cursorIndexDoNotUseInstead = u.v.p.b.a(database, _statement, false, null);
    try {
      final boolean _result;
      if(_cursorIndexDoNotUseInstead.moveToFirst()) {
        final int _tmp;
        _tmp = _cursorIndexDoNotUseInstead.getInt(0);
        // The selected value is the constant 1, so any row found yields true.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursorIndexDoNotUseInstead.close();
      _statement.C();
    }
  }

  public void insertAll(final List<? extends Transaction> list) {
    this.database.b();
    this.database.c();
    try {
      // All rows go through one try block. j() follows only if every row was written, and f() runs
      // regardless.
      this.insertionAdapter.f(list);
      this.database.j();
    } finally {
      this.database.f();
    }
  }
}
