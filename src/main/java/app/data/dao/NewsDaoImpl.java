/*
 * Stores and reads News rows in a Room database. Writes use a prepared INSERT OR REPLACE adapter
 * or a shared DELETE statement, and each write runs inside a transaction. Reads are one of three
 * kinds: a blocking cursor query, LiveData that re-runs its query after each change to the news
 * table, or a paging factory. One DateConverter turns announce dates into text on the way in and
 * parses the text on the way out. NewsDataSource reaches that same converter through its owner
 * field, so paged rows decode the way loadNews does.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import app.data.converter.DateConverter;

import com.t2p.developer.BBQ.model.news.News;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NewsDaoImpl extends NewsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<News> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * This converter is shared with NewsDataSource, so the text written by formatDateTime here is
     * what parseDateTime reads back in both loadNews and paging.
     */
    public final DateConverter converter = new DateConverter();

    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new EntityInsertionAdapter<News>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a News that matches a stored row on a key or unique constraint
                // overwrites that row instead of failing. The seven placeholders are filled by
                // position in bind below.
                return "INSERT OR REPLACE INTO `News` (`newsId`,`brandId`,`title`,`subTitle`,`description`,`image`,`announceDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, News news) {
                // Each nullable field has its own placeholder index. A null value becomes SQL
                // NULL, and any other value is bound as a long or a string; brandId is widened
                // from int, so 12 binds as 12L.
                if (news.getNewsId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, news.getNewsId().longValue());
                }
                if (news.getBrandId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) news.getBrandId().intValue());
                }
                if (news.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, news.getTitle());
                }
                if (news.getSubTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, news.getSubTitle());
                }
                if (news.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, news.getDescription());
                }
                if (news.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, news.getImage());
                }
                // The announce date has no null branch and is always bound as the string
                // formatDateTime returns. The paging query's ORDER BY sorts on this stored text.
                statement.bindString(7, NewsDaoImpl.this.converter.formatDateTime(news.getAnnounceDate()));
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Compiled once and reused by every clear() call; with no WHERE clause it removes
                // all news rows.
                return "DELETE FROM news";
            }
        };
    }

    /**
     * Every row of the list is written between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if the whole list
     * was written, while endTransaction() runs even when a row throws.
     */
    public void insertNews(List<? extends News> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // insert runs the one compiled statement once per element. An empty list writes
            // nothing but still marks the transaction successful.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotMainThread();
        // The statement is taken before the try and handed back in finally, after endTransaction(), whether or
        // not the delete succeeded.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // When endTransaction commits, Room's invalidation tracker sees the change to news.
            // That makes loadNews LiveData re-query and invalidates open NewsDataSource instances.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public boolean isEmpty() {
        boolean result = true;
        // Returns true only when the table holds no row. SELECT 1 gives 1 for any row, and an
        // empty table gives no row and true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT 1 FROM news LIMIT 1", 0);
        this.database.assertNotMainThread();
        // The cursor is neither copied nor cancellable. The finally block closes it and returns
        // the pooled query even if reading throws.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = false;
                }
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<News> loadNews(Long newsId) {
        // The query is bound once here and reused on every re-run. A null newsId is bound as NULL,
        // and since newsId = NULL is never true in SQL, the LiveData then emits null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE newsId = ?", 1);
        if (newsId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, newsId.longValue());
        }
        // createLiveData watches the news table. The Callable runs when the LiveData becomes
        // active and again after each commit that touches news; false means it runs outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<News>() {
            @Override
            public News call() {
                News news;
                Cursor cursor = DBUtil.query(NewsDaoImpl.this.database, query, false, null);
                try {
                    int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsId");
                    int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int announceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announceDate");
                    // Only the first row is mapped, and when no row matches the LiveData value is
                    // null rather than an error.
                    if (cursor.moveToFirst()) {
                        Long id;
                        // Numeric columns are checked with isNull first because getLong and getInt
                        // would read NULL as 0. String columns come back as null directly.
                        if (cursor.isNull(newsIdIndex)) {
                            id = null;
                        } else {
                            id = Long.valueOf(cursor.getLong(newsIdIndex));
                        }
                        Integer brandId;
                        if (cursor.isNull(brandIdIndex)) {
                            brandId = null;
                        } else {
                            brandId = Integer.valueOf(cursor.getInt(brandIdIndex));
                        }
                        String title = cursor.getString(titleIndex);
                        String subTitle = cursor.getString(subTitleIndex);
                        String description = cursor.getString(descriptionIndex);
                        String image = cursor.getString(imageIndex);
                        news = new News(id, brandId, title, subTitle, description, image, NewsDaoImpl.this.converter.parseDateTime(cursor.getString(announceDateIndex)));
                    } else {
                        news = null;
                    }
                    return news;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released here rather than in call() so that the bound query stays
                // usable for every re-run.
                query.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, News> getNewsPagingFactory() {
        // The query is acquired once per factory and shared by every NewsDataSource it creates. A
        // new source replaces an old one after the news table changes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM news ORDER BY announceDate DESC", 0);
        return new DataSource.Factory<Integer, News>() {
            @Override
            public DataSource<Integer, News> create() {
                // false makes pages load outside a transaction, and news is the table whose
                // changes invalidate the source.
                return new NewsDataSource(NewsDaoImpl.this, NewsDaoImpl.this.database, query, false, "news");
            }
        };
    }
}
