/*
 * Binds one loaded News record into the details fragment's views. It fills the brand label,
 * description and announce date, then starts Glide loads for the brand logo and the news image.
 * Finally it swaps the placeholder out for the content. NewsDetailsFragment registers it on the
 * news query, so every non-null emission rebinds the whole screen. Both image loads use the
 * fragment's lazy RequestManager and share one 200 ms cross-fade factory, which is also passed to
 * NewsImageLoadListener.
 */
package app.news.details

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.model.news.News
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.threeten.bp.format.DateTimeFormatter

class NewsBindObserver(private val fragment: NewsDetailsFragment) : Observer<News?> {

    override fun onChanged(newsEntity: News?) {
        // A null emission does nothing, so the placeholder set up by the fragment stays visible.
        newsEntity?.let { data ->

            data.also { news ->
                val brand = Brand.findById(news.brandId)
                // requireView throws if the fragment has no view at the moment of emission.
                fragment.requireView().apply {
                    findViewById<AppCompatTextView>(R.id.tvBrandLabel).text = brand.brandName
                    findViewById<AppCompatTextView>(R.id.tvBrandLabel).setTextColor(
                        ContextCompat.getColor(
                            fragment.context!!,
                            brand.themeColorRes
                        )
                    )

                    findViewById<AppCompatTextView>(R.id.tvNewsDescription).text = news.description
                    // With no announce date the label is set to empty text rather than keeping the
                    // layout's default.
                    findViewById<AppCompatTextView>(R.id.tvAnnounceDate).text = news.announceDate?.format(
                        DateTimeFormatter.ofPattern("dd/MM/yyy HH:mm")
                    ) ?: ""

                    // A 200 ms fade with cross-fade enabled, so the placeholder fades out while
                    // the loaded drawable fades in.
                    val fadeFactory = DrawableCrossFadeFactory.Builder(200).setCrossFadeEnabled(true).build()
                    // Brands without a logo resource skip this load, and ivBrandIcon keeps
                    // whatever it already shows.
                    brand.logoRes?.let { logoRes ->
                        fragment.glide.value?.load(logoRes)
                            ?.apply(
                                RequestOptions()
                                    .placeholder(R.drawable.ic_circle_black)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            )
                            ?.transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
                            ?.into(fragment.requireView().findViewById<AppCompatImageView>(R.id.ivBrandIcon))
                    }


                    // The ObjectKey signature ties the cache entry to the News object, so a
                    // changed record gets a fresh entry even for the same URL. SIZE_ORIGINAL loads
                    // the full image instead of scaling it to the view.
                    fragment.glide.value?.load(news.image)
                        ?.apply(
                            RequestOptions()
                                .placeholder(R.drawable.bg_news_image)
                                .signature(ObjectKey(news))
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        )
                        ?.transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
                        ?.listener(NewsImageLoadListener(fragment, news, fadeFactory))
                        ?.into(fragment.requireView().findViewById<AppCompatImageView>(R.id.ivNewsImage))

                    // Reverses the initial visibility set in
                    // NewsDetailsFragment.onActivityCreated.
                    findViewById<LinearLayout>(R.id.vNewsContent).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<FrameLayout>(R.id.vPlaceholder).apply {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

}
