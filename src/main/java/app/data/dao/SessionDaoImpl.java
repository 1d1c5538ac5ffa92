/*
 * Keeps the login session in the session table. setSession inserts a row, setLoggedIn rewrites the
 * isFacebookMapping flag on all rows, and clear deletes every row, each inside a transaction.
 * Reads either block (isLoggedIn, getToken, getSession) or are LiveData that re-run after each
 * change to the session table. Every read uses only the first row the cursor returns. The Boolean
 * flag is stored as 1, 0 or NULL and is decoded the same way by each reader.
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

import com.t2p.developer.BBQ.model.Session;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionDaoImpl extends SessionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Session> insertionAdapter;
    public final SharedSQLiteStatement setFacebookMappingStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Session>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, and any other id is inserted as given. With
                // OR ABORT, an insert that breaks a constraint throws, so setSession fails before
                // marking its transaction successful.
                return "INSERT OR ABORT INTO `Session` (`id`,`accessToken`,`isFacebookMapping`,`serverTime`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Session session) {
                statement.bindLong(1, session.getId());
                if (session.getAccessToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, session.getAccessToken());
                }
                // The Boolean is stored as an integer: TRUE binds 1, FALSE binds 0 and null binds
                // SQL NULL, which the readers turn back into null.
                Integer num = null;
                if (session.isFacebookMapping() != null) {
                    num = Integer.valueOf(session.isFacebookMapping().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) num.intValue());
                }
                if (session.getServerTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, session.getServerTime().longValue());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.setFacebookMappingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every session row gets the same flag value.
                return "UPDATE session SET isFacebookMapping = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every session row. Afterwards isLoggedIn returns false, and getToken and
                // getSession return null.
                return "DELETE FROM session";
            }
        };
    }

    @Override
    public void setSession(Session session) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An aborted insert throws out of this call and skips setTransactionSuccessful, so the
            // endTransaction in finally rolls it back.
            this.insertionAdapter.insert(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotMainThread();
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
    public void setLoggedIn(boolean facebookMapping) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.setFacebookMappingStatement.acquire();
        // The flag is bound before the transaction starts, true as 1 and false as 0. With no
        // session row, the update changes nothing and throws nothing.
        statement.bindLong(1, (long) (facebookMapping ? 1 : 0));
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is handed back only after endTransaction, once the update has finished
            // or failed.
            this.setFacebookMappingStatement.release(statement);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Returns true only if the session table has at least one row, whatever its flag holds;
        // SELECT 1 makes any row read as 1.
        boolean result = false;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT 1 FROM session LIMIT 1", 0);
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

    @Override
    public LiveData<Boolean> isLoggedInLiveData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isFacebookMapping FROM session", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"session"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Boolean bool;
                Cursor cursor = DBUtil.query(SessionDaoImpl.this.database, query, false, null);
                try {
                    Boolean result = null;
                    // The LiveData emits null both when the table is empty and when the first
                    // row's flag is NULL. Otherwise a stored 1 maps to true and a 0 to false.
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value == null) {
                            bool = null;
                        } else {
                            bool = Boolean.valueOf(value.intValue() != 0);
                        }
                        result = bool;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is kept for every re-run and goes back to the pool only when the
                // Callable is finalized.
                query.release();
            }
        });
    }

    @Override
    public String getToken() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT accessToken FROM session", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Returns the first row's accessToken, or null when no session row exists or the
            // stored token is NULL.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<String> getTokenLiveData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT accessToken FROM session", 0);
        // Re-runs after each commit that touches session, so a clear() makes this LiveData emit
        // null.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"session"}, false, new Callable<String>() {
            @Override
            public String call() {
                Cursor cursor = DBUtil.query(SessionDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Session getSession() {
        Session session;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session LIMIT 1", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int facebookMappingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFacebookMapping");
            int serverTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverTime");
            // Only the first row is mapped. The flag and serverTime keep NULL as null, so a
            // session saved without them reads back the same way.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                Integer num;
                if (cursor.isNull(facebookMappingIndex)) {
                    num = null;
                } else {
                    num = Integer.valueOf(cursor.getInt(facebookMappingIndex));
                }
                // A stored flag of 1 gives TRUE, 0 gives FALSE and NULL gives null.
                Boolean bool = num == null ? null : Boolean.valueOf(num.intValue() != 0);
                session = new Session(id, accessToken, bool, cursor.isNull(serverTimeIndex) ? null : Long.valueOf(cursor.getLong(serverTimeIndex)));
            } else {
                session = null;
            }
            return session;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
