/*
 * Retrofit declaration for GET promotion/news, where both arguments become query parameters. For
 * example, fetchNews(20, 1) requests promotion/news?pageSize=20&pageNo=1 relative to the base URL.
 */
package app.network.api

import app.network.model.ApiResponse
import com.t2p.developer.BBQ.model.api.response.NewsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    @GET("promotion/news")
    fun fetchNews(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): Deferred<Response<ApiResponse<NewsResponse>>>
}
