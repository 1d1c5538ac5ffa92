/*
 * Refreshes cards through the remote API and turns each HTTP outcome or exception into a Result
 * with a state and numeric code. It also keeps the card list and a refresh timestamp in
 * CardsPreference. callRefreshCards stores nothing itself, so saveCards must be called before the
 * lookup methods can see new cards.
 */
package app.data.repository.cards

import app.error.codes.ErrorCode.ApiUtils
import app.data.preference.cards.CardsPreference
import app.data.repository.BaseRepository
import app.network.api.CardRefreshApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.body.RefreshCardsBody
import com.t2p.developer.BBQ.model.card.Card
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import java.net.SocketTimeoutException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Repository for handling card data and interactions with the API.
 *
 * This class is responsible for making API calls to refresh card data and storing the data locally.
 */
class CardsRepository(
  private val cardsService: CardRefreshApi,
  val cardsPreference: CardsPreference) : BaseRepository() {

  suspend fun callRefreshCards(body: RefreshCardsBody): Result<List<Card>>? {
    return try {
      val response = cardsService.refreshCards(body).await()
      when (response.isSuccessful) {
        true -> {
          // The return inside let exits the whole function, so the null below is only reached when
          // a successful response has no body.
          response.body()?.let {
            return Result (
              State.SUCCESS,
              it.code,
              it.message.orEmpty(),
              it.data)
          }
          null
        }
        false -> {
          val parseError = ApiUtils.parseError(response)
          val code = parseError?.code
          // When a code was parsed, server-range codes such as -503 get the generic server
          // message, and all other codes keep the server's own message.
          if (code != null) {
            // Server-side failures (-500 to -599) get a generic message
            if (code in -500 downTo -599) {
              return Result(
                State.ERROR,
                code,
                R.string.error_server_error,
                null)
            }
            return Result(
              State.ERROR,
              code,
              parseError?.message ?: "",
              null)
          }
          // No parseable error code falls back to -999 with the server error message.
          return Result(
            State.ERROR,
            -999,
            R.string.error_server_error,
            null)
        }
      }
    } catch(socketTimeoutException: SocketTimeoutException) {
      socketTimeoutException.printStackTrace()
      Result(
        State.ERROR,
        -408,
        R.string.error_connection_failed,
        null
      )
    } catch(exception: Exception) {
      exception.printStackTrace()
      Result(
        State.ERROR,
        -999,
        R.string.error_unknown_error,
        null
      )
    }
  }

  /**
   * getOrNull yields null for an out-of-range index such as -1 or the list size.
   */
  fun getCard(index: Int) = getCards()?.getOrNull(index)

  /**
   * Matches either the plain or the prefixed card number form.
   */
  fun findCard(cardNo: String) = getCards()?.find { card ->
    cardNo == card.cardNo || cardNo == card.prefixedCardNo
  }

  fun getCards() = cardsPreference.get()

  fun saveCards(cards: List<Card>?) {
    // A null list skips the timestamp but is still passed to put.
    if (cards != null) {
      val currentDateTime = LocalDateTime.now()
      val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
      val formattedDateTime = formatter.format(currentDateTime)
      cardsPreference.write(formattedDateTime ?: "", "last_refresh")
    }
    cardsPreference.put(cards)
  }
}
