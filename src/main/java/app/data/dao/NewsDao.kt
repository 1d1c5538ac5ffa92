package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.t2p.developer.BBQ.model.news.News

@Dao
abstract class NewsDao {

    @Query("SELECT * FROM news")
    abstract fun getNewsPagingFactory(): u.t.e.a<Int, News>

    /**
     * With no matching row the LiveData emits null. A null newsId matches no row in SQL.
     */
    @Query("SELECT * FROM news WHERE newsId = :newsId")
    abstract fun loadNews(newsId: Long?): LiveData<News>

    @get:Query("SELECT * FROM news")
    abstract val isEmpty: Boolean

    @Query("DELETE FROM news")
    abstract fun clear()
}
