/*
 * Glide listener for the details image that makes the image clickable only after its drawable has
 * loaded.
 */
package app.news.details

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.news.News

class NewsImageLoadListener(val fragment: NewsDetailsFragment, val news: News, fadeFactory: DrawableCrossFadeFactory) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {

        // The click listener gets this listener, which carries the fragment and the news. A failed
        // load never reaches this line, so the image gets no click handler from here.
        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivNewsImage).setOnClickListener(
            NewsImageClickListener(
                this
            )
        )
        // Returning false lets Glide show the drawable on its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false keeps Glide's normal failure handling.
        return false
    }

}
