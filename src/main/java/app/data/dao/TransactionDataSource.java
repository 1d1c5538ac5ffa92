package app.data.dao;

import android.database.Cursor;

import app.data.converter.TransactionListTypeToken;

import com.google.gson.Gson;
import com.t2p.developer.BBQ.model.transaction.SubTransaction;
import com.t2p.developer.BBQ.model.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows of the paging query into Transaction objects, one per row.
 */
public class TransactionDataSource extends u.v.o.a<Transaction> {

    public final TransactionDao2 owner;

    public TransactionDataSource(TransactionDao2 owner, u.v.g_2 db, u.v.i sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
        this.owner = owner;
    }

    @Override
    public List<Transaction> i(Cursor cursor) {
        // Column positions are looked up by name once, before the loop, and reused for every row.
        final int _cursorIndexOfTransactionId = u.s.u.b.h(cursor, "transactionId");
        final int _cursorIndexOfTransactionLabel = u.s.u.b.h(cursor, "transactionLabel");
        final int _cursorIndexOfTransactionType = u.s.u.b.h(cursor, "transactionType");
        final int _cursorIndexOfBrandId = u.s.u.b.h(cursor, "brandId");
        final int _cursorIndexOfBrandName = u.s.u.b.h(cursor, "brandName");
        final int _cursorIndexOfTotalAmount = u.s.u.b.h(cursor, "totalAmount");
        final int _cursorIndexOfPoints = u.s.u.b.h(cursor, "points");
        final int _cursorIndexOfDateTime = u.s.u.b.h(cursor, "dateTime");
        final int _cursorIndexOfSubTransactions = u.s.u.b.h(cursor, "subTransactions");
        // The initial capacity is the cursor's row count, so the list does not grow while filling.
        final List<Transaction> _result = new ArrayList<Transaction>(cursor.getCount());
        // Reads from the cursor's current position to its end.
        while(cursor.moveToNext()) {
            final Transaction _item;
            final Long _tmpTransactionId;
            // Numeric columns are checked for NULL first, because a primitive read cannot
            // represent NULL and the model fields are nullable.
            if (cursor.isNull(_cursorIndexOfTransactionId)) {
                _tmpTransactionId = null;
            } else {
                _tmpTransactionId = cursor.getLong(_cursorIndexOfTransactionId);
            }
            final String _tmpTransactionLabel;
            _tmpTransactionLabel = cursor.getString(_cursorIndexOfTransactionLabel);
            final String _tmpTransactionType;
            _tmpTransactionType = cursor.getString(_cursorIndexOfTransactionType);
            final Integer _tmpBrandId;
            if (cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpBrandId = null;
            } else {
                // brandId is an Integer on the model, so it is read with getInt.
                _tmpBrandId = cursor.getInt(_cursorIndexOfBrandId);
            }
            final String _tmpBrandName;
            _tmpBrandName = cursor.getString(_cursorIndexOfBrandName);
            final Long _tmpTotalAmount;
            if (cursor.isNull(_cursorIndexOfTotalAmount)) {
                _tmpTotalAmount = null;
            } else {
                _tmpTotalAmount = cursor.getLong(_cursorIndexOfTotalAmount);
            }
            final Long _tmpPoints;
            if (cursor.isNull(_cursorIndexOfPoints)) {
                _tmpPoints = null;
            } else {
                _tmpPoints = cursor.getLong(_cursorIndexOfPoints);
            }
            final String _tmp;
            _tmp = cursor.getString(_cursorIndexOfDateTime);
            final b0.b.a.g_2 _tmpDateTime;
            // Uses the owner's dateConverter, the same one the DAO writes with, so the text
            // round-trips.
            _tmpDateTime = owner.dateConverter.parseDateTime(_tmp);
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfSubTransactions);
            final List<SubTransaction> _tmpSubTransactions;
            // Decodes the JSON text written by the DAO back into the sub-transaction list.
            _tmpSubTransactions = new Gson().fromJson(_tmp_1, new TransactionListTypeToken().getType());
            // The argument order must match the Transaction constructor.
            _item = new Transaction(_tmpTransactionId, _tmpTransactionLabel, _tmpTransactionType, _tmpBrandId, _tmpBrandName, _tmpTotalAmount, _tmpPoints, _tmpDateTime, _tmpSubTransactions);
            _result.add(_item);
        }
        return _result;
    }
}
