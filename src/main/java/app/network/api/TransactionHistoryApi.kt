/*
 * Retrofit declaration for a paged card history. cardToken goes in the path and the paging values
 * go in the query. For example, getTransactionHistory("abc", 10, 2) requests
 * transaction/history/abc?pageSize=10&pageNo=2.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.response.TransactionsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionHistoryApi {

    @GET("transaction/history/{cardToken}")
    fun getTransactionHistory(
        @Path("cardToken") cardToken: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): Deferred<Response<ApiResponse<TransactionsResponse>>>
}
