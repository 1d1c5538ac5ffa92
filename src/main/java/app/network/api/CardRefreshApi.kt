/*
 * Retrofit declaration for POST card/refresh, which sends a RefreshCardsBody as JSON. Awaiting the
 * Deferred gives the HTTP Response, whose body wraps a card list that may be null.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.body.RefreshCardsBody
import com.t2p.developer.BBQ.model.card.Card
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CardRefreshApi {

    @POST("card/refresh")
    fun refreshCards(
        @Body body: RefreshCardsBody
    ): Deferred<Response<ApiResponse<List<Card>?>>>
}
