/*
 * Binds paged transactions to rows showing the date or a today label, time, brand name and logo,
 * spent amount and earned points, plus one nested row per sub-transaction. A shared Glide
 * RequestManager is created on the first bind and reused for row and sub-row logos. Each bind
 * clears and rebuilds the nested rows. It then installs a TransactionClickListener with no
 * callback, so a row tap only selects its label.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.util.formatAmount
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.model.transaction.Transaction
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import android.view.View

class TransactionAdapter: PagedListAdapter<Transaction,
        TransactionAdapter.TransactionViewHolder>(TransactionDiffCallback.DIFF_CALLBACK) {

    /**
     * Shared by row and sub-row logo loads, and filled from the first bound view's context while
     * still null.
     */
    var requestManager: RequestManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_transaction, parent, false))
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem returns null for a paged placeholder, and such a row is left unbound except for
        // the click listener set at the end.
        val transaction = getItem(position)
        val itemView = holder.itemView

        transaction?.run {
            val brand = Brand.findById(brandId)
            Timber.d("brandName  ${brand.brandName}")
            // A null dateTime gives a null date, which never equals today, so the else branch runs
            // and its elvis yields empty text.
            val date = dateTime?.toLocalDate()
            with(itemView.findViewById<AppCompatTextView>(R.id.tvDate)) {
                // A three-letter year field is padded to at least three digits but never cut, so
                // four-digit years print whole; only a two-letter field shortens the year.
                text = if (date == LocalDate.now()) itemView.context.getString(R.string.txt_date_today)
                else dateTime?.format(DateTimeFormatter.ofPattern("dd/MM/yyy")) ?: ""
            }

            with(itemView.findViewById<AppCompatTextView>(R.id.tvTransactionLabel)) {
                text = transactionLabel
            }

            with(itemView.findViewById<AppCompatTextView>(R.id.tvTime)) {
                text = dateTime?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
            }

            with(itemView.findViewById<AppCompatTextView>(R.id.tvPlaceName)) {
                text = brand.brandName
            }

            // A null totalAmount sets null text, which the TextView shows as empty.
            itemView.findViewById<AppCompatTextView>(R.id.tvSpending).text = totalAmount?.formatAmount()

            itemView.findViewById<AppCompatTextView>(R.id.tvEarning).text = itemView.context
                    .getString(R.string.txt_amount_positive, points?.formatAmount())

            requestManager = requestManager ?: Glide.with(itemView.context)
            // A Glide load starts only when the brand has a logo resource, and this@run below
            // refers to that resource.
            brand.logoRes?.run {
                requestManager?.apply {
                    load(this@run)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade(200))
                            .into(itemView.findViewById<AppCompatImageView>(R.id.ivBrandIcon))
                }
            }
            // Old sub-rows are removed on every bind, including a null subTransactions, before new
            // ones are added.
            itemView.findViewById<LinearLayout>(R.id.vSubTransactions).removeAllViews()
            // Each sub-row is inflated against itemView for layout params but not attached, then
            // appended to vSubTransactions at the end of its block.
            subTransactions?.run {
                forEach { transaction ->
                    LayoutInflater
                            .from(itemView.context)
                            .inflate(R.layout.item_subtransaction, itemView as ViewGroup, false)
                            .run {
                                findViewById<AppCompatTextView>(R.id.tvTransactionLabel).text = transaction.promotionName

                                findViewById<AppCompatTextView>(R.id.tvTotalAmount).text = context
                                        .getString(R.string.txt_amount_negative, transaction.pointUse.formatAmount())

                                // dateTime and brand here resolve to the parent transaction, so
                                // every sub-row shows the parent's time, brand name and logo.
                                findViewById<AppCompatTextView>(R.id.tvTime).text =
                                        dateTime?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""

                                findViewById<AppCompatTextView>(R.id.tvPlaceName).text = brand.brandName

                                requestManager = requestManager ?: Glide.with(this@run.context)
                                brand.logoRes?.run {
                                    requestManager?.apply {
                                        load(this@run)
                                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                                .transition(DrawableTransitionOptions.withCrossFade(200))
                                                .into(findViewById<AppCompatImageView>(R.id.ivBrandIcon))
                                    }
                                }

                                // A sub-row's click selects only its own label, not the parent
                                // row's.
                                setOnClickListener(LabelToggleListener(this))

                                itemView.findViewById<LinearLayout>(R.id.vSubTransactions).addView(this@run)
                            }
                }
            }
        }

        // This is set outside the null check, so placeholder rows also get a listener, with a null
        // transaction; the position is captured at bind time.
        itemView.findViewById<ConstraintLayout>(R.id.vTransactionItem)
                .setOnClickListener(TransactionClickListener(itemView, holder, transaction, null, position))


    }

    inner class TransactionViewHolder(view: View):RecyclerView.ViewHolder(view)

    /**
     * Rows match by transactionId, and contents match by full equality.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {

        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.transactionId == newItem.transactionId
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }

        companion object {
            /**
             * Shared stateless instance passed to the PagedListAdapter constructor.
             */
            val DIFF_CALLBACK = TransactionDiffCallback()
        }
    }
}
