/*
 * Sets up the card pager when run: fills the fragment's adapter with the repository's cards if a
 * view model exists, attaches the adapter, sets the off-screen limit and zoom transformer, and
 * shows the first card.
 */
package app.home

import android.view.View
import app.ui.transform.ZoomPageTransformer
import kotlinx.android.synthetic.main.fragment_home.*

class CardsPagerSetupRunnable(pagerView: View, fragment: HomeFragment): Runnable {

    private val pagerView: View
    private val fragment: HomeFragment

    init {
        this.pagerView = pagerView
        this.fragment = fragment
    }

    override fun run() {
        fragment.pagerAdapter.let { adapter ->
            fragment.viewModel?.let {
                adapter.updateData(it.cardsRepository.getCards())
            }
            fragment.cardPager.adapter = adapter
            // Three pages on each side of the current one stay instantiated, so up to seven card
            // views exist at once.
            fragment.cardPager.offscreenPageLimit = 3
            fragment.cardPager.setPageTransformer(true, ZoomPageTransformer())
            fragment.showCard(0)
        }
    }

}
