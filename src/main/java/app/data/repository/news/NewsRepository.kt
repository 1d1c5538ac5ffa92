/*
 * Fetches one page of news from the remote API and turns every outcome into a Result. A successful
 * response becomes SUCCESS carrying the server's code, message and data. An error response becomes
 * ERROR with the code parsed from its error body, or -999 when no code is found. Exceptions become
 * ERROR with fixed negative codes. The fetch is awaited, so callers must run it inside a
 * coroutine.
 */
package app.data.repository.news

import app.data.dao.NewsDao
import app.data.repository.BaseRepository
import app.error.codes.ErrorCode.ApiUtils
import app.network.api.NewsApi
import app.network.model.ApiResponse
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.response.NewsResponse
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import retrofit2.Response
import java.net.SocketTimeoutException

class NewsRepository(
    private val newsService: NewsApi,
    val newsDao: NewsDao
) : BaseRepository() {


    /**
     * Returns null only when the HTTP call succeeds but has no body; every other path returns a
     * Result.
     */
    suspend fun callGetNews(
        pageSize: Int, pageNo: Int
    ): Result<NewsResponse>? {
        try {
            val response: Response<ApiResponse<NewsResponse>> =
                newsService.fetchNews(pageSize, pageNo).await()
            if (response.isSuccessful()) {
                response.body()?.let {
                    return Result(
                        State.SUCCESS, it.code, it.message.orEmpty(), it.data
                    )
                }
            } else {
                val error = ApiUtils.parseError(response)
                // A parsed code of -503 falls in the range below and gets the generic server-error
                // string, while -404 skips it and keeps the server's own message.
                val code = error?.code?.toInt()
                // Codes -500 through -599 are reported as a generic server error
                code?.takeIf { it in -500 downTo -599 }?.let {
                    return Result(State.ERROR, it, R.string.error_server_error, null)
                }


                code?.let {
                    return Result(State.ERROR, it, error?.message.orEmpty(), null)
                }
                // Reached when the error body is absent or carries no code, so -999 marks an
                // unknown server failure.
                return Result(State.ERROR, -999, R.string.error_server_error, null)

            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result(State.ERROR, -408, R.string.error_connection_failed, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result(State.ERROR, -999, R.string.error_unknown_error, null)
        }
        return null

    }
}
