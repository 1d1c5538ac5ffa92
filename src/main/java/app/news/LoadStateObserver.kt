/*
 * Watches the news load state and stops the pull-to-refresh spinner once loading has finished.
 */
package app.news

import androidx.lifecycle.Observer
import app.state.LoadState
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout

class LoadStateObserver(
    private val fragment: NewsFragment
) : Observer<LoadState> {

    override fun onChanged(state: LoadState?) {
        // Only FINISHED changes the view. PROCESSING, any other state, or null leaves the spinner
        // as it is.
        when (state) {
            LoadState.FINISHED -> {
                // requireView throws if the fragment has no view when the state arrives.
                fragment.requireView().findViewById<FoodPassionSwipeRefreshLayout>(R.id.srlNewsRefresher).isRefreshing = false
            }
            else -> { // do nothing
            }
        }
    }

}
