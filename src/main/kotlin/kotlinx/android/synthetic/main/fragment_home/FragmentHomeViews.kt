/*
 * Typed accessors for the home screen's views. They can be called on any Fragment, but they
 * resolve only when its view was inflated from fragment_home. Nothing is cached: every read
 * repeats requireView().findViewById. A read before the view exists, or after it is destroyed,
 * throws IllegalStateException from requireView. If the view under an id is of another class than
 * the declared one, the read fails with ClassCastException. fragment_settings declares a
 * Fragment.toolbar of the same name, so the imported package decides which one a caller gets.
 */
package kotlinx.android.synthetic.main.fragment_home

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionProgressBar
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout
import com.t2p.developer.BBQ.widget.home.HomeContentButton
import com.t2p.developer.BBQ.widget.scrollview.CustomNestedScrollView

// Stand-in for the Kotlin Android Extensions properties of res/layout/fragment_home.xml that the
// app uses: each one looks its view up in the fragment's view.
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
/**
 * Each read below searches the view tree again. A caller that uses one view many times in a single
 * pass can keep it in a local variable.
 */
val Fragment.srlCardRefresher: FoodPassionSwipeRefreshLayout get() = requireView().findViewById(R.id.srlCardRefresher)
val Fragment.ivBackground: AppCompatImageView get() = requireView().findViewById(R.id.ivBackground)
val Fragment.scrollView: CustomNestedScrollView get() = requireView().findViewById(R.id.scrollView)
val Fragment.ivHeader: AppCompatImageView get() = requireView().findViewById(R.id.ivHeader)
val Fragment.cardPager: ViewPager get() = requireView().findViewById(R.id.cardPager)
/**
 * The three home buttons share the HomeContentButton type, so swapping two of their ids would
 * still compile.
 */
val Fragment.btnGetPoint: HomeContentButton get() = requireView().findViewById(R.id.btnGetPoint)
val Fragment.btnBenefits: HomeContentButton get() = requireView().findViewById(R.id.btnBenefits)
val Fragment.btnPrivileges: HomeContentButton get() = requireView().findViewById(R.id.btnPrivileges)
val Fragment.tvTotalSpending: AppCompatTextView get() = requireView().findViewById(R.id.tvTotalSpending)
val Fragment.tvTotalPoint: AppCompatTextView get() = requireView().findViewById(R.id.tvTotalPoint)
val Fragment.tvExpiringPoint: AppCompatTextView get() = requireView().findViewById(R.id.tvExpiringPoint)
val Fragment.ivCardNextLevel: AppCompatImageView get() = requireView().findViewById(R.id.ivCardNextLevel)
val Fragment.tvCardNextLevel: AppCompatTextView get() = requireView().findViewById(R.id.tvCardNextLevel)
val Fragment.tvNextSpendingLabel: AppCompatTextView get() = requireView().findViewById(R.id.tvNextSpendingLabel)
val Fragment.tvNextSpending: AppCompatTextView get() = requireView().findViewById(R.id.tvNextSpending)
/**
 * pbSpending is typed as FoodPassionProgressBar, so callers reach its own members without a cast.
 */
val Fragment.pbSpending: FoodPassionProgressBar get() = requireView().findViewById(R.id.pbSpending)
val Fragment.tvLatestFetchingDate: AppCompatTextView get() = requireView().findViewById(R.id.tvLatestFetchingDate)
val Fragment.ivFooter: AppCompatImageView get() = requireView().findViewById(R.id.ivFooter)
