/*
 * Click handler for the news image. It opens ViewImageActivity with the image URL, using a
 * shared-element transition from ivNewsImage, and then smoothly scrolls the details page to its
 * bottom. The fragment and news it needs are read from the wrapped NewsImageLoadListener.
 */
package app.news.details

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.image.ViewImageActivity

class NewsImageClickListener(val listener: NewsImageLoadListener) : View.OnClickListener {

    override fun onClick(v: View) {

        // Clicking does nothing when the news has no image URL.
        listener.news.image?.let { imageUrl ->
            val intent = Intent(listener.fragment.context, ViewImageActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            val options = ActivityOptions.makeSceneTransitionAnimation(
                    listener.fragment.activity,
                    listener.fragment.requireView().findViewById<AppCompatImageView>(R.id.ivNewsImage),
                    "transitionImage"
            )
            listener.fragment.activity?.startActivity(intent, options.toBundle())

            // Smoothly scroll to the bottom of the content
            listener.fragment.requireView().findViewById<NestedScrollView>(R.id.scrollView).let { scrollView ->
                val scrollViewBottom = scrollView.getChildAt(scrollView.childCount - 1).bottom + scrollView.paddingBottom
                var deltaScrollY = scrollViewBottom - (scrollView.scrollY + scrollView.height)
                // Vertical scroll only. The delta is negative when the visible bottom already lies
                // past the content, which scrolls upward.
                scrollView.smoothScrollBy(NewsDetailsFragment.NONE, deltaScrollY)

            }
        }

    }
}
