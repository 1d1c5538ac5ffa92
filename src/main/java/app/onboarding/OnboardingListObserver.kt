/*
 * Turns each onboardingItems update into the pager's content. A non-empty list is submitted as
 * pages, the offscreen limit and indicator count are set to its size, and the skip button fades
 * in. A page-change listener is also registered. A null or empty list is replaced by one default
 * page built from string resources, and only the start button is revealed.
 */
package app.onboarding

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.util.fadeIn
import com.rd.PageIndicatorView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.onboarding.Onboarding

/**
 * onChanged casts T to List<Onboarding>?, so this observer is meant for LiveData that holds such a
 * list.
 */
class OnboardingListObserver<T>(val fragment: OnboardingFragment) :
    Observer<T> {
    override fun onChanged(onboardingItems: T) {
        (onboardingItems as List<Onboarding>?)?.takeIf { it.isNotEmpty() }?.apply {
            fragment.adapter?.submitList(this)

            // A limit equal to the page count keeps every page created, so with three pages all
            // three stay bound while swiping.
            fragment.requireView().findViewById<ViewPager2>(R.id.vpOnboarding).offscreenPageLimit =
                size

            fragment.requireView().findViewById<PageIndicatorView>(R.id.indicator)
                .setCount(size)
            val indicator = fragment.requireView().findViewById<PageIndicatorView>(R.id.indicator)
            // Fades the indicator from transparent to opaque over 200 ms while it is made visible.
            indicator.startAnimation(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            indicator.visibility = View.VISIBLE

            fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).fadeIn(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).visibility =
                View.VISIBLE

            // Receives this observer and the submitted list, and is attached to the pager.
            val pageListener = OnboardingPageListener(this@OnboardingListObserver, this)
            fragment.requireView().findViewById<ViewPager2>(R.id.vpOnboarding)
                .registerOnPageChangeCallback(pageListener)

        } ?: run {
            // The default page has a null image, so the adapter starts no image load for it.
            fragment.adapter?.submitList(
                listOf(
                    Onboarding(
                        null,
                        fragment.getString(R.string.txt_onboarding_default_title),
                        fragment.getString(R.string.txt_onboarding_default_details)
                    )
                )
            )

            fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).fadeIn(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).visibility =
                View.VISIBLE
        }
    }
}
