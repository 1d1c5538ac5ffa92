package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.t2p.developer.BBQ.model.Session;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the session table. Every read below takes only the first row it gets, so any further rows
 * are ignored.
 */
public final class SessionDaoImpl extends SessionDao {
    public final u.v.g_2 database;
    public final u.v.b<Session> insertionAdapter;
    public final u.v.l updateAdapter;
    public final u.v.l deleteAdapter;

    public SessionDaoImpl(u.v.g_2 database) {
        this.database = database;
        this.insertionAdapter = new u.v.b<Session>(database) {
            @Override
            public String c() {
                // nullif(?, 0) inserts an id of 0 as NULL; any other id is stored as given. OR
                // ABORT makes a key clash fail this insert with an exception, unlike the OR
                // REPLACE inserts for news and privileges.
                return "INSERT OR ABORT INTO `Session` (`id`,`accessToken`,`isFacebookMapping`,`serverTime`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(u.x.a.f.f statement, Session session) {
                // id is a primitive long, so it is always bound and has no null branch.
                statement.e.bindLong(1, session.getId());
                if (session.getAccessToken() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, session.getAccessToken());
                }
                Integer num = null;
                if (session.isFacebookMapping() != null) {
                    // The Boolean is stored as an integer: true gives 1, false gives 0, and null
                    // stays SQL NULL.
                    num = Integer.valueOf(session.isFacebookMapping().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindLong(3, (long) num.intValue());
                }
                if (session.getServerTime() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindLong(4, session.getServerTime().longValue());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateAdapter = new u.v.l(database) {
            @Override
            public String c() {
                // With no WHERE clause, every session row takes the new value.
                return "UPDATE session SET isFacebookMapping = ?";
            }
        };
        this.deleteAdapter = new u.v.l(database) {
            @Override
            public String c() {
                return "DELETE FROM session";
            }
        };
    }

    @Override
    public void setSession(Session session) {
        this.database.b();
        this.database.c();
        try {
            u.x.a.f.f statement = this.insertionAdapter.a();
            try {
                this.insertionAdapter.e(statement, session);
                statement.f.executeInsert();
            } finally {
                this.insertionAdapter.d(statement);
            }
            this.database.j();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        u.x.a.f.f statement = this.deleteAdapter.a();
        this.database.c();
        try {
            statement.a();
            this.database.j();
        } finally {
            this.database.f();
            this.deleteAdapter.d(statement);
        }
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.database.b();
        u.x.a.f.f statement = this.updateAdapter.a();
        statement.e.bindLong(1, (long) (loggedIn ? 1 : 0));
        this.database.c();
        try {
            statement.a();
            this.database.j();
        } finally {
            this.database.f();
            this.updateAdapter.d(statement);
        }
    }

    @Override
    public boolean isLoggedIn() {
        boolean result = false;
        u.v.i query = u.v.i.g("SELECT 1 FROM session LIMIT 1", 0);
        this.database.b();
        Cursor cursor = u.v.p.b.a(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            query.C();
        }
    }

    @Override
    public LiveData<Boolean> isLoggedInLiveData() {
        // Emits null both when there is no session row and when isFacebookMapping is NULL. A
        // stored 0 gives false, and any other number gives true.
        final u.v.i query = u.v.i.g("SELECT isFacebookMapping FROM session", 0);
        return this.database.e.b(new String[]{"session"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Boolean bool;
                Cursor cursor = u.v.p.b.a(SessionDaoImpl.this.database, query, false, null);
                try {
                    Boolean result = null;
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
                query.C();
            }
        });
    }

    @Override
    public String getToken() {
        u.v.i query = u.v.i.g("SELECT accessToken FROM session", 0);
        this.database.b();
        Cursor cursor = u.v.p.b.a(this.database, query, false, null);
        try {
            // Returns null when no session row exists.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.C();
        }
    }

    @Override
    public LiveData<String> getTokenLiveData() {
        final u.v.i query = u.v.i.g("SELECT accessToken FROM session", 0);
        return this.database.e.b(new String[]{"session"}, false, new Callable<String>() {
            @Override
            public String call() {
                Cursor cursor = u.v.p.b.a(SessionDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.C();
            }
        });
    }

    @Override
    public Session getSession() {
        Session session;
        // LIMIT 1 without ORDER BY: if several rows exist, which one is returned is not defined by
        // SQL.
        u.v.i query = u.v.i.g("SELECT * FROM session LIMIT 1", 0);
        this.database.b();
        Cursor cursor = u.v.p.b.a(this.database, query, false, null);
        try {
            int idIndex = u.s.u.b.h(cursor, "id");
            int accessTokenIndex = u.s.u.b.h(cursor, "accessToken");
            int facebookMappingIndex = u.s.u.b.h(cursor, "isFacebookMapping");
            int serverTimeIndex = u.s.u.b.h(cursor, "serverTime");
            if (cursor.moveToFirst()) {
                // id is read without an isNull check, unlike the other numeric columns.
                long id = cursor.getLong(idIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                Integer num;
                if (cursor.isNull(facebookMappingIndex)) {
                    num = null;
                } else {
                    num = Integer.valueOf(cursor.getInt(facebookMappingIndex));
                }
                Boolean bool = num == null ? null : Boolean.valueOf(num.intValue() != 0);
                session = new Session(id, accessToken, bool, cursor.isNull(serverTimeIndex) ? null : Long.valueOf(cursor.getLong(serverTimeIndex)));
            } else {
                session = null;
            }
            return session;
        } finally {
            cursor.close();
            query.C();
        }
    }
}
