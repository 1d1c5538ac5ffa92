/*
 * Opens NewsDetailsActivity with the item's newsId under the "newsId" extra. Null items are
 * ignored, and nothing starts while the fragment has no activity.
 */
package app.news

import android.content.Intent
import android.view.View
import com.t2p.developer.BBQ.model.news.News
import com.t2p.developer.BBQ.ui.main.news.details.NewsDetailsActivity

class NewsItemClickHandler(
    private val fragment: NewsFragment
) : (View, News?, Int) -> Unit {

    override fun invoke(v: View, news: News?, position: Int) {

        if (news == null) {
            return
        }

        this.fragment.let {
            val newsId = news.newsId
            val intent = Intent(it.context, NewsDetailsActivity::class.java)
            intent.putExtra("newsId", newsId)
            it.activity?.startActivity(intent)
        }

    }

}
