package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.converter.DateConverter;

import com.t2p.developer.BBQ.model.news.News;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the news table. announceDate is stored as the text from
 * converter.formatDateTime and read back with parseDateTime, so those two must agree on the
 * format.
 */
public final class NewsDaoImpl extends NewsDao {
    public final u.v.g_2 database;
    public final u.v.b<News> insertionAdapter;
    public final u.v.l deleteAdapter;
    public final DateConverter converter = new DateConverter();

    public NewsDaoImpl(u.v.g_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        this.insertionAdapter = new u.v.b<News>(database) {
            @Override
            public String c() {
                // OR REPLACE lets a row that clashes with an existing key overwrite it instead of
                // failing the whole batch.
                return "INSERT OR REPLACE INTO `News` (`newsId`,`brandId`,`title`,`subTitle`,`description`,`image`,`announceDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(u.x.a.f.f statement, News news) {
                // Bind positions are 1-based and follow the column order in the INSERT text above.
                // Changing one without the other shifts every value into the wrong column.
                if (news.getNewsId() == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindLong(1, news.getNewsId().longValue());
                }
                if (news.getBrandId() == null) {
                    statement.e.bindNull(2);
                } else {
                    // brandId is an Integer widened to long for binding. It is read back with
                    // getInt.
                    statement.e.bindLong(2, (long) news.getBrandId().intValue());
                }
                if (news.getTitle() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, news.getTitle());
                }
                if (news.getSubTitle() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, news.getSubTitle());
                }
                if (news.getDescription() == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, news.getDescription());
                }
                if (news.getImage() == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, news.getImage());
                }
                // Unlike the other columns, this one has no null branch: the result of
                // formatDateTime is always bound as a string.
                statement.e.bindString(7, NewsDaoImpl.this.converter.formatDateTime(news.getAnnounceDate()));
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new u.v.l(database) {
            @Override
            public String c() {
                return "DELETE FROM news";
            }
        };
    }

    /**
     * Every row of the list is written between c() and f(). j() is reached only if the whole list
     * was written, while f() runs even when a row throws.
     */
    public void insertNews(List<? extends News> list) {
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
        // The statement is taken before the try and handed back in finally, after f(), whether or
        // not the delete succeeded.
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
    public boolean isEmpty() {
        boolean result = false;
        // Returns true only when the table holds at least one row. SELECT 1 gives 1 for any row,
        // and an empty table gives no row and false.
        u.v.i query = u.v.i.g("SELECT 1 FROM news LIMIT 1", 0);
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
    public LiveData<News> loadNews(Long newsId) {
        u.v.i query = u.v.i.g("SELECT * FROM news WHERE newsId = ?", 1);
        // A null id binds SQL NULL. Since "newsId = NULL" never matches, the result is then always
        // null.
        if (newsId == null) {
            query.p(1);
        } else {
            query.k(1, newsId.longValue());
        }
        // The same query object serves every call() and is released only in finalize, not after
        // each run.
        return this.database.e.b(new String[]{"news"}, false, new Callable<News>() {
            @Override
            public News call() {
                News news;
                Cursor cursor = u.v.p.b.a(NewsDaoImpl.this.database, query, false, null);
                try {
                    int newsIdIndex = u.s.u.b.h(cursor, "newsId");
                    int brandIdIndex = u.s.u.b.h(cursor, "brandId");
                    int titleIndex = u.s.u.b.h(cursor, "title");
                    int subTitleIndex = u.s.u.b.h(cursor, "subTitle");
                    int descriptionIndex = u.s.u.b.h(cursor, "description");
                    int imageIndex = u.s.u.b.h(cursor, "image");
                    int announceDateIndex = u.s.u.b.h(cursor, "announceDate");
                    // No matching row yields null rather than an exception.
                    if (cursor.moveToFirst()) {
                        Long id;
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
                query.C();
            }
        });
    }

    @Override
    public u.t.e.a<Integer, News> getNewsPagingFactory() {
        // Newest first. The query is built once and shared by every NewsDataSource this factory
        // creates.
        final u.v.i query = u.v.i.g("SELECT * FROM news ORDER BY announceDate DESC", 0);
        return new u.t.e.a<Integer, News>() {
            @Override
            public u.t.e a() {
                return new NewsDataSource(NewsDaoImpl.this, NewsDaoImpl.this.database, query, false, "news");
            }
        };
    }
}
