/*
 * Forwards a row click to the item callback, passing the row's root view, its News and its
 * position. Nothing happens if no callback was set.
 */
package app.news

import android.view.View
import com.t2p.developer.BBQ.model.news.News

class NewsItemClickListener(
    itemView: View,
    private val holder: NewsAdapter.NewsViewHolder,
    private val news: News,
    private val clickListener: ((View, News?, Int) -> Unit)?,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        this.clickListener?.invoke(this.holder.itemView, this.news, this.position)
    }

}
