/*
 * Feeds onboarding pages into a RecyclerView-backed list: the fragment submits a list, DiffUtil
 * compares it with the current one through the nested callback, and each bind fills a page's
 * title, details and image. Images load through one Glide RequestManager, which is created on the
 * first bind and reused by every later bind.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.DrawableTransitionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.onboarding.Onboarding

class OnboardingAdapter :
    ListAdapter<Onboarding, OnboardingAdapter.OnboardingViewHolder>(
        OnboardingDiffCallback
    ) {
    /**
     * Null until the first bind, then built from the first bound view's context and kept for as
     * long as the adapter lives.
     */
    private var glideRequests: RequestManager? = null

    inner class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private object OnboardingDiffCallback :
        DiffUtil.ItemCallback<Onboarding>() {
        /**
         * Identity rests on the image alone, so two pages with equal images, including both null,
         * count as the same item and only their contents are compared.
         */
        override fun areItemsTheSame(oldItem: Onboarding, newItem: Onboarding): Boolean =
            oldItem.image == newItem.image

        override fun areContentsTheSame(
            oldItem: Onboarding,
            newItem: Onboarding
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        return OnboardingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_onboarding, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val onboarding = getItem(position)
        onboarding?.apply {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvDescription).text = details

            // Once the manager is set, it is kept, so later binds don't call Glide.with again.
            glideRequests =
                if (glideRequests == null) {
                    Glide.with(holder.itemView.context)
                } else {
                    glideRequests
                }

            image?.apply {
                // DiskCacheStrategy.ALL stores both the source data and the decoded result, so a
                // page that is bound again can be served from disk.
                glideRequests?.load(this)
                    ?.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    ?.transition(DrawableTransitionOptions.with(DrawableTransitionFactory(200)))
                    ?.into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivImage))
            }
        }
    }
}
