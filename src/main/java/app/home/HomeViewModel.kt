/*
 * Holds the home screen's observable state: the last card refresh time restored from preferences
 * at creation, the progress of a refresh, and a flag raised after a successful refresh. The
 * refresh coroutine writes these, and the home observers read them.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.data.repository.cards.CardsRepository
import app.error.codes.ErrorCode
import app.data.repository.session.SessionRepository
import app.state.LoadState
import app.core.BaseViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class HomeViewModel(val sessionRepository: SessionRepository, val cardsRepository: CardsRepository): BaseViewModel() {

    val lastRefreshDate = MutableLiveData<LocalDateTime>().apply {
        var date: LocalDateTime? = null
        // Yields null when preferences are missing or nothing is stored under the key built from
        // "last_refresh".
        val lastRefresh = cardsRepository.cardsPreference.preferences?.getString(
            cardsRepository.cardsPreference.getKey("last_refresh"), null
        )
        try {
            // Needs day/month/year and time to the second; null or mismatched text throws, is
            // caught below, and leaves date null.
            date = LocalDateTime.parse(lastRefresh, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ErrorCode.ApiUtils.setLiveValue(this, date)
    }

    val refreshState = MutableLiveData<LoadState>()

    /**
     * Starts false, so observers rebuild nothing until a refresh succeeds.
     */
    val cardsRefreshed = MutableLiveData<Boolean>().apply {
        ErrorCode.ApiUtils.setLiveValue(this, false)
    }
}
