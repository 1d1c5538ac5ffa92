/*
 * Room data access for the news table: paged reads over every row, a single row looked up by id
 * and observed as LiveData, and a delete of all rows.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.t2p.developer.BBQ.model.news.News

@Dao
abstract class NewsDao {

    @Query("SELECT * FROM news")
    abstract fun getNewsPagingFactory(): DataSource.Factory<Int, News>

    /**
     * A null newsId binds SQL NULL, and since = NULL never matches, no row comes back.
     */
    @Query("SELECT * FROM news WHERE newsId = :newsId")
    abstract fun loadNews(newsId: Long?): LiveData<News>

    @Query("SELECT * FROM news")
    abstract fun isEmpty(): Boolean

    abstract fun insertNews(list: List<@JvmWildcard News>)

    @Query("DELETE FROM news")
    abstract fun clear()
}
