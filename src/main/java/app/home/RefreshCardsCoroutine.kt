/*
 * Refreshes the cards from the server as a HomeViewModel extension. It marks progress, throttles
 * repeated calls, and sends the session token through the repository. On success it saves the
 * cards, raises cardsRefreshed and stamps the current time; on error it clears the flag and posts
 * an alert. Every path ends with refreshState at FINISHED.
 */
package app.home

import android.os.SystemClock
import app.event.Event
import app.state.LoadState
import app.error.codes.ErrorCode
import app.util.Timestamps
import com.t2p.developer.BBQ.model.api.body.RefreshCardsBody
import com.t2p.developer.BBQ.model.card.Card
import com.t2p.developer.BBQ.model.common.State
import org.threeten.bp.LocalDateTime

suspend fun HomeViewModel.callRefreshCardsService() {
    refreshState.postValue(LoadState.PROCESSING)

    // skip refreshes requested less than 5 seconds after the last one
    if (SystemClock.elapsedRealtime() - Timestamps.lastRefreshTime < 5000L) {
        refreshState.postValue(LoadState.FINISHED)
        return
    }
    // The stamp is taken before the request, so a failed call also blocks another try for five
    // seconds; elapsedRealtime ignores wall-clock changes.
    Timestamps.lastRefreshTime = SystemClock.elapsedRealtime()

    // With no stored token, an empty string is sent.
    val body = RefreshCardsBody(accessToken = sessionRepository.sessionDao.token.orEmpty())

    val serverResults = cardsRepository.callRefreshCards(body)
    serverResults?.let { results ->
        when (results.state) {
            State.SUCCESS -> {
                // The cast is unchecked; a list holding other types fails only when its elements
                // are read as Card.
                cardsRepository.saveCards(results.data as List<Card>)
                cardsRefreshed.postValue(true)

                lastRefreshDate.postValue(LocalDateTime.now())

                refreshState.postValue(LoadState.FINISHED)
            }
            State.ERROR -> {
                cardsRefreshed.postValue(false)
                alerts.postValue(Event(ErrorCode.ApiUtils.toAlert(results)))
                refreshState.postValue(LoadState.FINISHED)
            }
            else -> { }
        }
    }
    // This covers null results and states other than SUCCESS or ERROR, which post nothing in the
    // branches above.
    refreshState.postValue(LoadState.FINISHED)
}
