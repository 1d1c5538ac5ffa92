/*
 * A TabLayout that shows one custom tab view per Brand, with a logo, a label and an optional
 * gradient indicator bar that animates as selection changes. Assigning tabs creates and binds each
 * tab. setupWithViewPager binds the tabs again from the stored array after the base class rebuilds
 * them. onMeasure spreads the tab views across the screen width. Because bindTabContent reads
 * useGradientTabIndicator when it runs, that flag has to be set before tabs are bound.
 */
package com.t2p.developer.BBQ.widget.foodpassion

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.brand.Brand

class FoodPassionBrandsTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {


    companion object {
        /**
         * The TabLayout's first child is the internal strip that holds the tab views, and
         * onMeasure reads the tab views from it.
         */
        private const val TAB_STRIP_INDEX = 0
    }
    /**
     * Read by bindTabContent at the moment each tab is bound, so set it before assigning tabs.
     * Setting it hides the default indicator. Then the selected tab's indicator animates to full
     * width and its resting position over 200 ms, and an unselected one shrinks to 70% width and
     * drops 16 px.
     */
    var useGradientTabIndicator: Boolean = false
        set(value) {
            field = value
            if (value) {
                setSelectedTabIndicatorColor(Color.TRANSPARENT)
                addOnTabSelectedListener(
                    object : OnTabSelectedListener {
                        override fun onTabSelected(tab: Tab?) {
                            tab?.apply {
                                customView?.apply {
                                    // Only selection makes the indicator visible; unselection
                                    // animates it but leaves its visibility unchanged.
                                    findViewById<AppCompatImageView>(R.id.ivIndicator).visibility = View.VISIBLE
                                    findViewById<AppCompatImageView>(R.id.ivIndicator)
                                        .animate().scaleX(1f).translationY(0f).setDuration(200)
                                        .start()
                                }
                            }
                        }

                        override fun onTabUnselected(tab: Tab?) {
                            tab?.apply {
                                customView?.apply {
                                    findViewById<AppCompatImageView>(R.id.ivIndicator)
                                        .animate().scaleX(0.7f).translationY(16f).setDuration(200)
                                        .start()
                                }
                            }
                        }

                        // Reselecting a tab leaves its indicator where it is.
                        override fun onTabReselected(tab: Tab?) {
                        }
                    })
            }
        }

    var tabs: Array<Brand> = arrayOf()
        set(value) {
            // A copy is stored so that later changes to the caller's array cannot alter what
            // setupWithViewPager binds again.
            field = value.copyOf()
            with(value) {
                forEach {
                    val newTab = newTab()
                    bindTabContent(tab = newTab, brand = it)
                    // New tabs are added after any that already exist. Only a tab added to an
                    // empty layout is selected: for three brands added to an empty layout, the
                    // first is selected and the other two are not.
                    addTab(newTab, tabCount == 0)
                }
            }
        }

    /**
     * Every tab, including those the base class creates while linking a pager, gets the brand item
     * layout, so bindTabContent can find ivIcon, tvLabel and ivIndicator in it.
     */
    override fun newTab(): Tab = super.newTab().apply {
        setCustomView(R.layout.item_brand_tab_item)
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(viewPager, autoRefresh)
        // Binding goes by index, so brand i labels pager tab i. getTabAt returns null past the
        // last tab, so brands beyond the pager's page count are skipped.
        repeat(tabs.size) {
            getTabAt(it)?.apply {
                bindTabContent(this, tabs[it])
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip = getChildAt(TAB_STRIP_INDEX) as ViewGroup
        val tabCount = tabStrip.childCount
        if (tabCount != 0) {

            // Integer division of the screen width in pixels, for example 1080 / 3 = 360 or 1080 /
            // 7 = 154, so the tabs together span at least the whole screen.
            val tabMinWidth = context.resources.displayMetrics.widthPixels / tabCount
            repeat(tabCount) { idx ->
                tabStrip.getChildAt(idx).apply {
                    minimumWidth = tabMinWidth
                }
            }
        }
        // The minimum widths are set before super.onMeasure so the measurement takes them into
        // account.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Does nothing when the tab has no custom view.
     */
    fun bindTabContent(tab: Tab, brand: Brand) {
        tab.customView?.apply {
            // When a brand has no logoRes, the BBQ Plaza logo is shown instead.
            findViewById<AppCompatImageView>(R.id.ivIcon)
                .setImageResource(brand.logoRes ?: R.drawable.ic_logo_bbq_plaza)

            findViewById<AppCompatTextView>(R.id.tvLabel)
                .text = context.getString(
                when (brand) {
                    Brand.BBQ_PLAZA -> R.string.tab_item_bbq_label
                    Brand.JOOM_ZAP_HUT -> R.string.tab_item_jzh_label
                    Brand.POCHA -> R.string.tab_item_pocha_label
                    Brand.CHARNA -> R.string.tab_item_charna_label
                    Brand.SPACE_Q -> R.string.tab_item_space_q_label
                }
            )

            if (useGradientTabIndicator) {
                // A new gradient is built for each tab: five colours from left to right, with
                // corners rounded by the dp_16 dimension.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.gradient_first),
                        ContextCompat.getColor(context, R.color.gradient_second),
                        ContextCompat.getColor(context, R.color.gradient_third),
                        ContextCompat.getColor(context, R.color.gradient_fourth),
                        ContextCompat.getColor(context, R.color.gradient_fifth)
                    )
                ).apply {
                    cornerRadius = context?.resources?.getDimension(R.dimen.dp_16) ?: 0f
                }
                findViewById<AppCompatImageView>(R.id.ivIndicator)
                    .setImageDrawable(gradient)
                with(findViewById<AppCompatImageView>(R.id.ivIndicator)) {
                    // The indicator starts at 70% width, the same scale the unselected animation
                    // uses, but at its resting vertical offset.
                    scaleX = 0.7f
                    translationY = 0f

                }
            }
        }
    }
}
