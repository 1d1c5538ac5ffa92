/*
 * Glide listener for a news list image. Once a drawable arrives, it caps the image view's height
 * at the view's current width and resets the view's bounds. It then lets Glide put the drawable on
 * the view itself.
 */
package app.news

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.news.News
import com.t2p.developer.BBQ.widget.CropImageView

class NewsImageLoadListener(
    news: News,
    crossFadeFactory: DrawableCrossFadeFactory,
    private val itemView: View,
    holder: NewsAdapter.NewsViewHolder,
    news1: News,
    private val clickListener: ((View, News?, Int) -> Unit)?,
    position: Int
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

        if (resource != null) {
            // maxHeight takes the view's width, so a view 320 px wide can be at most 320 px tall,
            // never taller than square.
            itemView.findViewById<CropImageView>(R.id.ivNewsImage).maxHeight = itemView.findViewById<CropImageView>(R.id.ivNewsImage).width
            // layout(0, 0, 0, 0) sets the view's bounds to an empty rectangle until the next
            // layout pass places it.
            itemView.findViewById<CropImageView>(R.id.ivNewsImage).layout(0, 0, 0, 0)
        }

        // Returning false leaves Glide to set the drawable on its target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false keeps Glide's own failure handling.
        return false
    }

}
