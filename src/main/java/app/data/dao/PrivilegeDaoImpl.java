/*
 * Keeps Privilege rows, keyed by card number and brand, in Room. A bulk INSERT OR REPLACE and a
 * full-table DELETE each run in their own transaction. A LiveData list re-queries when the
 * privilege table changes, and a blocking check reports whether a card has any privilege for a
 * brand. One DateConverter formats the start and end dates into text on insert and parses them on
 * read, so both directions agree.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import app.data.converter.DateConverter;

import com.t2p.developer.BBQ.model.privilege.Privilege;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrivilegeDaoImpl extends PrivilegeDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Privilege> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used by both bind and loadPrivileges, so stored date text round-trips through formatDate and
     * parseDate.
     */
    public final DateConverter converter = new DateConverter();

    public PrivilegeDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<Privilege>(database) {
            @Override
            public String createQuery() {
                // Nine placeholders are filled by position in bind. A row that collides on a key
                // or unique constraint replaces the stored one.
                return "INSERT OR REPLACE INTO `Privilege` (`privilegeId`,`brandId`,`cardNo`,`title`,`description`,`value`,`image`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Privilege privilege) {
                // privilegeId and brandId are Integers widened to long for binding, while value is
                // already a Long and is bound as is.
                if (privilege.getPrivilegeId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) privilege.getPrivilegeId().intValue());
                }
                if (privilege.getBrandId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) privilege.getBrandId().intValue());
                }
                if (privilege.getCardNo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, privilege.getCardNo());
                }
                if (privilege.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, privilege.getTitle());
                }
                if (privilege.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, privilege.getDescription());
                }
                if (privilege.getValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, privilege.getValue().longValue());
                }
                if (privilege.getImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, privilege.getImage());
                }
                // The formatted text, not the Date, is null-checked. Whatever formatDate returns
                // null for is stored as SQL NULL, and anything else is stored as its text.
                String startDate = PrivilegeDaoImpl.this.converter.formatDate(privilege.getStartDate());
                if (startDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, startDate);
                }
                String endDate = PrivilegeDaoImpl.this.converter.formatDate(privilege.getEndDate());
                if (endDate == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, endDate);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes the privilege rows of every card and brand; the compiled statement is
                // reused across clear() calls.
                return "DELETE FROM `privilege`";
            }
        };
    }

    /**
     * This follows the same transaction shape as insertNews. Either every privilege in the list is
     * committed, or an exception skips the success mark and endTransaction keeps none of them.
     */
    public void insertPrivileges(List<? extends Privilege> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotMainThread();
        // acquire hands out the one compiled DELETE, and each acquire must be matched by a
        // release, which finally guarantees even when the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<Privilege>> loadPrivileges(String cardNo, int brandId) {
        // Both filters are bound once when the LiveData is built, so another card or brand needs a
        // new call. For example, cardNo A1 with brandId 3 matches only those exact values, ordered
        // by the stored startDate text, descending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `privilege` WHERE cardNo = ? AND brandId = ? ORDER BY startDate DESC", 2);
        query.bindString(1, cardNo);
        query.bindLong(2, (long) brandId);
        // The Callable re-runs after each commit that touches privilege and returns a fresh list
        // every time.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"privilege"}, false, new Callable<List<Privilege>>() {
            @Override
            public List<Privilege> call() {
                Cursor cursor = DBUtil.query(PrivilegeDaoImpl.this.database, query, false, null);
                try {
                    int privilegeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privilegeId");
                    int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
                    int cardNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardNo");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    // The list is sized to the row count. When nothing matches, the result is an
                    // empty list, never null.
                    ArrayList<Privilege> privileges = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // rowBrandId starts null and is set only when the column is not NULL. The
                        // numeric columns go through isNull because getInt and getLong read NULL
                        // as 0.
                        Integer rowBrandId = null;
                        Integer privilegeId = cursor.isNull(privilegeIdIndex) ? null : Integer.valueOf(cursor.getInt(privilegeIdIndex));
                        if (!cursor.isNull(brandIdIndex)) {
                            rowBrandId = Integer.valueOf(cursor.getInt(brandIdIndex));
                        }
                        String rowCardNo = cursor.getString(cardNoIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        Long value = cursor.isNull(valueIndex) ? null : Long.valueOf(cursor.getLong(valueIndex));
                        privileges.add(new Privilege(privilegeId, rowBrandId, rowCardNo, title, description, value, cursor.getString(imageIndex), PrivilegeDaoImpl.this.converter.parseDate(cursor.getString(startDateIndex)), PrivilegeDaoImpl.this.converter.parseDate(cursor.getString(endDateIndex))));
                    }
                    return privileges;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query stays with the Callable for every re-run and returns to the pool
                // only when the Callable is finalized.
                query.release();
            }
        });
    }

    @Override
    public boolean hasPrivilege(String cardNo, int brandId) {
        boolean result = false;
        // LIMIT 1 stops at the first matching row, and SELECT 1 makes that row read as 1, which
        // sets result to true; no match leaves it false. Two privileges for card A1 and brand 3
        // still give a single row and true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT 1 FROM `privilege` WHERE cardNo = ? AND brandId = ? LIMIT 1", 2);
        query.bindString(1, cardNo);
        query.bindLong(2, (long) brandId);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
