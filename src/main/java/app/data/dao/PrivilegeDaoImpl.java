package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.converter.DateConverter;

import com.t2p.developer.BBQ.model.privilege.Privilege;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the privilege table. startDate and endDate are stored as the text from
 * converter.formatDate and read back with parseDate.
 */
public final class PrivilegeDaoImpl extends PrivilegeDao {
    public final u.v.g_2 database;
    public final u.v.b<Privilege> insertionAdapter;
    public final u.v.l deleteAdapter;
    public final DateConverter converter = new DateConverter();

    public PrivilegeDaoImpl(u.v.g_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new u.v.b<Privilege>(database) {
            @Override
            public String c() {
                // OR REPLACE lets a row that clashes with an existing key overwrite it. The nine
                // placeholders are bound in the column order listed here.
                return "INSERT OR REPLACE INTO `Privilege` (`privilegeId`,`brandId`,`cardNo`,`title`,`description`,`value`,`image`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(u.x.a.f.f statement, Privilege privilege) {
                if (privilege.getPrivilegeId() == null) {
                    statement.e.bindNull(1);
                } else {
                    // privilegeId is an Integer widened to long for binding. It is read back with
                    // getInt.
                    statement.e.bindLong(1, (long) privilege.getPrivilegeId().intValue());
                }
                if (privilege.getBrandId() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindLong(2, (long) privilege.getBrandId().intValue());
                }
                if (privilege.getCardNo() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, privilege.getCardNo());
                }
                if (privilege.getTitle() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, privilege.getTitle());
                }
                if (privilege.getDescription() == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, privilege.getDescription());
                }
                if (privilege.getValue() == null) {
                    statement.e.bindNull(6);
                } else {
                    // value is a Long and is read back with getLong, so its full range
                    // round-trips.
                    statement.e.bindLong(6, privilege.getValue().longValue());
                }
                if (privilege.getImage() == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindString(7, privilege.getImage());
                }
                // Unlike News.announceDate, both dates have a null branch: when formatDate returns
                // null, the column gets SQL NULL.
                String formatDate = PrivilegeDaoImpl.this.converter.formatDate(privilege.getStartDate());
                if (formatDate == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindString(8, formatDate);
                }
                String formatDate2 = PrivilegeDaoImpl.this.converter.formatDate(privilege.getEndDate());
                if (formatDate2 == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindString(9, formatDate2);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new u.v.l(database) {
            @Override
            public String c() {
                return "DELETE FROM `privilege`";
            }
        };
    }

    public void insertPrivileges(List<? extends Privilege> list) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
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
    public LiveData<List<Privilege>> loadPrivileges(String cardNo, int brandId) {
        // Both cardNo and brandId must match. ORDER BY compares the stored startDate strings, so
        // rows come back in the text order of formatDate's output, descending.
        final u.v.i query = u.v.i.g("SELECT * FROM `privilege` WHERE cardNo = ? AND brandId = ? ORDER BY startDate DESC", 2);
        query.t(1, cardNo);
        query.k(2, (long) brandId);
        // The same query object serves every call() and is released only in finalize, not after
        // each run.
        return this.database.e.b(new String[]{"privilege"}, false, new Callable<List<Privilege>>() {
            @Override
            public List<Privilege> call() {
                Cursor cursor = u.v.p.b.a(PrivilegeDaoImpl.this.database, query, false, null);
                try {
                    int privilegeIdIndex = u.s.u.b.h(cursor, "privilegeId");
                    int brandIdIndex = u.s.u.b.h(cursor, "brandId");
                    int cardNoIndex = u.s.u.b.h(cursor, "cardNo");
                    int titleIndex = u.s.u.b.h(cursor, "title");
                    int descriptionIndex = u.s.u.b.h(cursor, "description");
                    int valueIndex = u.s.u.b.h(cursor, "value");
                    int imageIndex = u.s.u.b.h(cursor, "image");
                    int startDateIndex = u.s.u.b.h(cursor, "startDate");
                    int endDateIndex = u.s.u.b.h(cursor, "endDate");
                    // With no matching row the result is an empty list, never null.
                    ArrayList<Privilege> privileges = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Named rowBrandId to stay apart from the brandId parameter used in the
                        // filter.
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
                query.C();
            }
        });
    }

    @Override
    public boolean hasPrivilege(String cardNo, int brandId) {
        boolean result = false;
        // Returns true only when at least one row matches both cardNo and brandId. LIMIT 1 stops
        // at the first match.
        u.v.i query = u.v.i.g("SELECT 1 FROM `privilege` WHERE cardNo = ? AND brandId = ? LIMIT 1", 2);
        query.t(1, cardNo);
        query.k(2, (long) brandId);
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
}
