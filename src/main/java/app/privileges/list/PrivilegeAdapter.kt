/*
 * Binds a list of Privilege items into item_privilege rows for a RecyclerView, and DiffUtil works
 * out which rows changed each time a new list is submitted. Each row shows the value, title, brand
 * name, an optional date range, the brand logo, a per-brand background and the privilege image
 * loaded through Glide. The RequestManager and the click listener are shared by every row. The
 * listener is set from outside, and the RequestManager is created on the first bind if none was
 * set.
 */
package app.privileges.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.model.privilege.Privilege
import kotlinx.android.synthetic.main.item_privilege.view.*
import org.threeten.bp.format.DateTimeFormatter

class PrivilegeAdapter : ListAdapter<Privilege, PrivilegeAdapter.PrivilegeViewHolder>(PrivilegeDiffCallback) {

    /**
     * Shared by all rows. If it is still null at bind time, it is created from the row's context
     * and then reused for later binds.
     */
    var requestManager: RequestManager? = null
    /**
     * Read once per bind and attached to the whole row, so a later change only reaches rows bound
     * after it.
     */
    var onItemClickListener: View.OnClickListener? = null

    inner class PrivilegeViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
        return PrivilegeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_privilege,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
        val privilege: Privilege? = getItem(position)
        val onClickListener = this.onItemClickListener

        (holder.itemView).run {
            // A row whose item is null keeps whatever it showed before, because no fields are
            // cleared.
            privilege ?: return@run
            val brand = Brand.findById(privilege.brandId)

            // The value is converted to a Long. -999 and any other negative number show the
            // unlimited text, zero or above fills the value format (150 shows as 150), and a null
            // value shows "0".
            tvValue.text = privilege.value?.toLong()?.let { value ->
                when {
                    value == -999L -> context.getString(R.string.txt_privilege_value_unlimited)
                    value >= 0 -> context.getString(R.string.txt_privilege_value, value)
                    else -> context.getString(R.string.txt_privilege_value_unlimited)
                }
            } ?: "0"
            tvTitle.text = privilege.title
            tvPlaceName.text = brand.brandName
            // The icon and the date text are shown and filled only when endDate is present. Both
            // dates use d/MM/yyyy, so day 5 of month 3 prints as 5/03 followed by the four-digit
            // year.
            ivDateRangeIcon.visibility =
                if (privilege.endDate != null) View.VISIBLE else View.GONE
            tvDateRange.visibility =
                if (privilege.endDate != null) View.VISIBLE else View.GONE
            tvDateRange.text = when (privilege.endDate != null) {
                true -> context.getString(
                    R.string.txt_privileges_date_range_from,
                    privilege.startDate?.format(DateTimeFormatter.ofPattern("d/MM/yyyy")),
                    privilege.endDate?.format(DateTimeFormatter.ofPattern("d/MM/yyyy"))
                )
                false -> ""
            }

            if (requestManager == null) {
                requestManager = Glide.with(context)
            }

            // The logo is loaded only when the brand has a logo resource. It is cached on disk and
            // cross-faded over 200 ms.
            brand.logoRes?.let {
                requestManager?.let { manager ->
                    manager.load(it)
                        ?.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        ?.transition(
                            DrawableTransitionOptions.withCrossFade(
                                200
                            )
                        )
                        ?.into(ivBrandIcon)
                }
            }

            // This when is exhaustive over the five Brand values, so adding a Brand value needs a
            // new background entry here.
            val backgroundIconResId = when (brand) {
                Brand.BBQ_PLAZA -> R.drawable.bg_privilege_barbques
                Brand.JOOM_ZAP_HUT -> R.drawable.bg_privilege_sukishi
                Brand.POCHA -> R.drawable.bg_privilege_barbqsuki
                Brand.CHARNA -> R.drawable.bg_privilege_bluebarbqs
                Brand.SPACE_Q -> R.drawable.bg_privilege_coffeeroastery
            }
            ivContentBackground.setImageResource(backgroundIconResId)

            // The privilege image goes into ivBackground with the same disk caching, using a
            // DrawableTransitionFactory built with 200.
            this@PrivilegeAdapter.requestManager?.let {
                it.load(privilege.image)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    ?.transition(
                        DrawableTransitionOptions.with(
                            DrawableTransitionFactory(
                                200
                            )
                        )
                    )
                    ?.into(ivBackground)
            }

            // Set on every bind, so a recycled row always takes the listener current at bind time,
            // even when that listener is null.
            setOnClickListener(onClickListener)
        }
    }

    /**
     * DiffUtil matches rows by privilegeId and redraws a matched row only when equals reports a
     * change.
     */
    object PrivilegeDiffCallback : DiffUtil.ItemCallback<Privilege>() {
        override fun areItemsTheSame(oldItem: Privilege, newItem: Privilege): Boolean {
            return oldItem.privilegeId == newItem.privilegeId
        }

        override fun areContentsTheSame(oldItem: Privilege, newItem: Privilege): Boolean {
            return oldItem == newItem
        }
    }
}
