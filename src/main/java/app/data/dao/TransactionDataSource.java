/*
 * Converts pages of the Transaction table back into Transaction objects for Paging.
 * LimitOffsetDataSource runs the query built in TransactionDaoImpl.getTransactionsPagingFactory
 * one page at a time and passes each page's cursor to convertRows. That method reverses the
 * binding done by the dao's insertion adapter column by column. The owner reference supplies the
 * dao's DateConverter, so dates are parsed by the same object that formatted them.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.data.converter.SubTransactionListTypeToken;

import com.google.gson.Gson;
import com.t2p.developer.BBQ.model.transaction.SubTransaction;
import com.t2p.developer.BBQ.model.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class TransactionDataSource extends LimitOffsetDataSource<Transaction> {

    /**
     * In this class the owner is read only to reach its dateConverter.
     */
    public final TransactionDaoImpl owner;

    public TransactionDataSource(TransactionDaoImpl owner, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, String... tables) {
        super(db, sqLiteQuery, inTransaction, tables);
        this.owner = owner;
    }

    @Override
    public List<Transaction> convertRows(Cursor cursor) {
        // Indices are looked up by column name once per page, so the column order of SELECT * does
        // not matter. A missing column throws IllegalArgumentException.
        final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "transactionId");
        final int _cursorIndexOfTransactionLabel = CursorUtil.getColumnIndexOrThrow(cursor, "transactionLabel");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
        final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(cursor, "totalAmount");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, "points");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
        final int _cursorIndexOfSubTransactions = CursorUtil.getColumnIndexOrThrow(cursor, "subTransactions");
        // getCount presizes the list to the page's row count. The loop advances with moveToNext
        // from before the first row.
        final List<Transaction> _result = new ArrayList<Transaction>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Transaction _item;
            final Long _tmpTransactionId;
            // Numeric columns check isNull first because getLong or getInt may return 0 for NULL,
            // which would lose the null that the boxed fields can hold.
            if (cursor.isNull(_cursorIndexOfTransactionId)) {
                _tmpTransactionId = null;
            } else {
                _tmpTransactionId = cursor.getLong(_cursorIndexOfTransactionId);
            }
            final String _tmpTransactionLabel;
            // String columns need no isNull check, because getString returns null for a NULL
            // value.
            _tmpTransactionLabel = cursor.getString(_cursorIndexOfTransactionLabel);
            final String _tmpTransactionType;
            _tmpTransactionType = cursor.getString(_cursorIndexOfTransactionType);
            final Integer _tmpBrandId;
            if (cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpBrandId = null;
            } else {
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
            final LocalDateTime _tmpDateTime;
            // This receives the exact string that formatDateTime produced on insert.
            _tmpDateTime = owner.dateConverter.parseDateTime(_tmp);
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfSubTransactions);
            final List<SubTransaction> _tmpSubTransactions;
            // Gson reverses the JSON written on insert, and a NULL column gives a null list
            // instead of an empty one.
            _tmpSubTransactions = new Gson().fromJson(_tmp_1, new SubTransactionListTypeToken().getType());
            // The constructor arguments follow the same column order as the insert statement.
            _item = new Transaction(_tmpTransactionId, _tmpTransactionLabel, _tmpTransactionType, _tmpBrandId, _tmpBrandName, _tmpTotalAmount, _tmpPoints, _tmpDateTime, _tmpSubTransactions);
            _result.add(_item);
        }
        return _result;
    }
}
