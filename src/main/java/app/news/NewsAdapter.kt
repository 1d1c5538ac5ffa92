/*
 * Shows paged News items as item_news rows, keeping the same recycled views in place across list
 * updates. Rows count as the same item when their newsId matches, and are rebound only when the
 * News values differ. Each bind looks up the item's Brand by brandId for the label text, colour
 * and logo. It formats the announce date and loads the logo and news image through one Glide
 * RequestManager that the adapter creates once and keeps. The click callback from
 * setOnItemClickListener is copied into each row when it binds, so only rows bound after the call
 * get it.
 */
package app.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.model.news.News
import com.t2p.developer.BBQ.widget.CropImageView
import org.threeten.bp.format.DateTimeFormatter

class NewsAdapter : PagedListAdapter<News, NewsAdapter.NewsViewHolder>(NewsAdapter.NewsDiffCallback) {

    /**
     * Identity comes from newsId and content from News equality, so an edited item keeps its row
     * and is only rebound.
     */
    object NewsDiffCallback : DiffUtil.ItemCallback<News>() {
        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem.newsId == newItem.newsId
        }
    }

    inner class NewsViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

    init {
        /**
         * Stable ids let RecyclerView match rows by getItemId across updates instead of by
         * position alone.
         */
        setHasStableIds(true)
    }

    private var itemClickListener: ((View, News?, Int) -> Unit)? = null

    private var imageManager: RequestManager? = null

    /**
     * Placeholder positions have no item, so each gets its own negative id from its position.
     */
    override fun getItemId(position: Int): Long {
        // For example, empty slots at positions 0 and 3 get ids -1 and -4, so no two placeholders
        // share an id.
        return getItem(position)?.newsId ?: -1L - position
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {

        val news = getItem(position)

        val clickListener = this.itemClickListener

        // A null item is a placeholder slot and binds nothing, so the row keeps whatever its
        // recycled holder last showed.
        holder.itemView.let { itemView ->

            if (news != null) {
                val brand = Brand.findById(news.brandId)

                itemView.findViewById<AppCompatTextView>(R.id.tvBrandLabel).text = brand.brandName
                itemView.findViewById<AppCompatTextView>(R.id.tvBrandLabel).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        brand.themeColorRes
                    )
                )

                itemView.findViewById<AppCompatTextView>(R.id.tvNewsDescription).text = news.description

                itemView.findViewById<AppCompatTextView>(R.id.tvAnnounceDate).text =
                    news.announceDate?.format(DateTimeFormatter.ofPattern("dd/MM/yyy HH:mm")) ?: ""

                // The manager is created from the first bound row's context and reused for every
                // later bind.
                if (imageManager == null) {
                    imageManager = Glide.with(itemView.context)
                }

                // Both image loads below share this 200 ms cross-fade.
                val crossFadeFactory = DrawableCrossFadeFactory.Builder(200).setCrossFadeEnabled(true).build()

                brand.logoRes?.let {
                    this.imageManager?.let { manager ->
                        manager.load(it)
                            .apply(RequestOptions().placeholder(R.drawable.ic_circle_black).diskCacheStrategy(DiskCacheStrategy.ALL))
                            ?.transition(withCrossFade(crossFadeFactory))
                            ?.into(itemView.findViewById<AppCompatImageView>(R.id.ivBrandIcon))
                    }
                }

                news.image?.let {
                    this.imageManager?.let { manager ->
                        manager.load(it).apply(RequestOptions().placeholder(R.drawable.bg_news_image).signature(ObjectKey(news)))
                            ?.transition(withCrossFade(crossFadeFactory))
                            ?.addListener(
                                NewsImageLoadListener(news, crossFadeFactory, itemView, holder, news, clickListener, position)
                            )
                            ?.into(itemView.findViewById<CropImageView>(R.id.ivNewsImage))
                    }
                }

                // The listener keeps this bind's item, position and callback.
                itemView.setOnClickListener(NewsItemClickListener(itemView, holder, news, clickListener, position))
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))
    }

    fun setOnItemClickListener(listener: (View, News?, Int) -> Unit) {
        this.itemClickListener = listener
    }

}
