/*
 * Keeps the page indicator and the Start and Skip buttons in step with the page ViewPager2
 * selects. OnboardingListObserver creates one per non-empty list emission, passing itself and that
 * list. Every view is looked up through host.fragment.requireView(), so callbacks must fire only
 * while the fragment's view exists. pages is fixed at construction, so a later list does not
 * change which position counts as last.
 */
package app.onboarding

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import app.util.fadeIn
import app.util.fadeOut
import com.rd.PageIndicatorView
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.onboarding.Onboarding

/**
 * The last page shows Start and hides Skip; every other page does the reverse. Each swap fades
 * over 200 ms.
 */
class OnboardingPageListener(
    private val host: OnboardingListObserver<*>,
    private val pages: List<Onboarding>
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Example: with 4 pages, position 3 is last and shows Start, while positions 0 to 2 show Skip.
     */
    override fun onPageSelected(position: Int) {
        // Every selected position is passed to the indicator before the buttons change.
        host.fragment.requireView().findViewById<PageIndicatorView>(R.id.indicator).setSelection(position)
        // With an empty pages list, size - 1 is -1, so no position matches and the else branch
        // always runs.
        if (position == pages.size - 1) {
            // Each call builds a new AlphaAnimation, so no animation object is shared between the
            // two buttons.
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).fadeIn(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).visibility =
                View.VISIBLE
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).fadeOut(
                AlphaAnimation(1f, 0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            // INVISIBLE rather than GONE keeps Skip's space in the layout, so nothing around it
            // shifts when the buttons swap.
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).visibility =
                View.INVISIBLE
        } else {
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).fadeOut(
                AlphaAnimation(1f, 0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnStart).visibility =
                View.INVISIBLE
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).fadeIn(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
            )
            host.fragment.requireView().findViewById<AppCompatButton>(R.id.btnSkip).visibility =
                View.VISIBLE
        }
    }
}
