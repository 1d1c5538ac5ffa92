/*
 * Rebuilds the card pager from the repository's current cards when the view model's
 * cards-refreshed flag turns true, keeping the page the user was on. A false or null flag, a
 * missing view model or an empty card list leaves the pager untouched.
 */
package app.home

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_home.*

class CardsLoadedObserver<T: Any>(fragment: HomeFragment): Observer<T> {

    private val fragment: HomeFragment
    init {
        this.fragment = fragment
    }

    override fun onChanged(cardsRefreshed: T) {
        // T is expected to be Boolean; any other type throws a ClassCastException here.
        val refreshed = cardsRefreshed as Boolean?
        if (null != refreshed && refreshed) {
            val cards = fragment.viewModel?.cardsRepository?.getCards()
            if (null != cards && !cards.isEmpty()) {
                // The index is read first because reattaching an adapter moves a ViewPager back to
                // page 0; showCard then returns to it.
                val currentPosition = fragment.cardPager.currentItem
                fragment.cardPager.adapter = null
                fragment.pagerAdapter.updateData(cards)
                fragment.cardPager.adapter = fragment.pagerAdapter
                fragment.showCard(currentPosition)
            }
        }
    }

}
