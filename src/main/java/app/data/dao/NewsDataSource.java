package app.data.dao;

import android.database.Cursor;

import com.t2p.developer.BBQ.model.news.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the newest-first news query to News objects for paging. Columns are found by name,
 * so the column order of SELECT * does not matter.
 */
public class NewsDataSource extends u.v.o.a<News> {
    public final NewsDaoImpl owner;

    public NewsDataSource(NewsDaoImpl newsDaoImpl, u.v.g_2 database, u.v.i query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.owner = newsDaoImpl;
    }

    // Maps one page of cursor rows to News entries.
    @Override
    public List<News> i(Cursor cursor) {
        Integer brandId;
        int newsIdIndex = u.s.u.b.h(cursor, "newsId");
        int brandIdIndex = u.s.u.b.h(cursor, "brandId");
        int titleIndex = u.s.u.b.h(cursor, "title");
        int subTitleIndex = u.s.u.b.h(cursor, "subTitle");
        int descriptionIndex = u.s.u.b.h(cursor, "description");
        int imageIndex = u.s.u.b.h(cursor, "image");
        int announceDateIndex = u.s.u.b.h(cursor, "announceDate");
        // Capacity is set to the row count so the list never grows while being filled.
        ArrayList<News> newsList = new ArrayList<>(cursor.getCount());
        // moveToNext starts from the cursor's current position. A fresh cursor sits before the
        // first row, so every row is read.
        while (cursor.moveToNext()) {
            Long newsId = cursor.isNull(newsIdIndex) ? null : Long.valueOf(cursor.getLong(newsIdIndex));
            if (cursor.isNull(brandIdIndex)) {
                brandId = null;
            } else {
                brandId = Integer.valueOf(cursor.getInt(brandIdIndex));
            }
            newsList.add(new News(newsId, brandId, cursor.getString(titleIndex), cursor.getString(subTitleIndex), cursor.getString(descriptionIndex), cursor.getString(imageIndex), this.owner.converter.parseDateTime(cursor.getString(announceDateIndex))));
        }
        return newsList;
    }
}
