/*
 * Turns pages of the news paging query into News objects. LimitOffsetDataSource runs the query
 * with LIMIT and OFFSET for each page and invalidates itself when the listed tables change. This
 * subclass only maps the cursor rows, parsing dates with its owning DAO's converter.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.t2p.developer.BBQ.model.news.News;

import java.util.ArrayList;
import java.util.List;

public class NewsDataSource extends LimitOffsetDataSource<News> {
    /**
     * Gives access to the DAO's DateConverter so paged dates parse exactly as loadNews parses
     * them.
     */
    public final NewsDaoImpl owner;

    public NewsDataSource(NewsDaoImpl newsDaoImpl, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.owner = newsDaoImpl;
    }

    // Maps one page of cursor rows to News entries.
    @Override
    public List<News> convertRows(Cursor cursor) {
        Integer brandId;
        int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsId");
        int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int announceDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "announceDate");
        // The list is sized to the page's row count. moveToNext starts before the first row, so
        // each row of the page is mapped once; numeric columns keep NULL as null rather than 0.
        ArrayList<News> newsList = new ArrayList<>(cursor.getCount());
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
