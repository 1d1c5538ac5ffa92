/*
 * Calls the Facebook mapping endpoint once and turns each outcome into a Result instead of
 * throwing. A 2xx response with a body becomes SUCCESS. An error response becomes ERROR, carrying
 * the server's code, with codes -599 to -500 shown as a generic server error. Timeouts become -408
 * and other exceptions become -999. Coroutine cancellation is the one exception allowed to escape.
 */
package app.data.repository.facebook

import kotlinx.coroutines.CancellationException
import app.data.repository.BaseRepository
import app.error.codes.ErrorCode
import app.network.api.FacebookMappingApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.body.MapFacebookBody
import com.t2p.developer.BBQ.model.api.response.MapFacebookResponse
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import java.net.SocketTimeoutException

class FacebookRepository(
    private val facebookService: FacebookMappingApi
) : BaseRepository() {

    /****************************************************************************************
     * Map the Facebook account
     ****************************************************************************************/
    suspend fun callMapFacebook(token: String, body: MapFacebookBody): Result<MapFacebookResponse>? {
        // Errors are mapped to ERROR Results instead of being thrown. Null is returned only when a
        // successful response has no body.
        try {
            // await() suspends the coroutine until the response arrives. Any exception it raises
            // falls through to the catch clauses below, which are tried in order.
            val response = facebookService.mapFacebook(token, body).await()
            if(response.isSuccessful) {
                return response.body()?.let { 
                    Result(
                        State.SUCCESS,
                        it.code,
                        it.message ?: "",
                        it.data
                    )
                }
            } else {
                val errorResponse = ErrorCode.ApiUtils.parseError(response)
                errorResponse?.let {
                    // A non-numeric code makes toInt() throw, and the generic catch then reports
                    // -999 unknown error.
                    val code = errorResponse.code?.toInt()
                    code?.let {errorCode ->
                        return if(errorCode in -500 downTo -599) {
                            Result(
                                State.ERROR, 
                                errorCode, 
                                R.string.error_server_error, 
                                null
                            )
                        } else {
                            Result(
                                State.ERROR,
                                errorCode,
                                errorResponse.message ?: "",
                                null
                            )
                        }
                    }
                }
                // Reached when the error body parses to null or carries no code.
                return Result(
                    State.ERROR,
                    -999,
                    R.string.error_server_error,
                    null
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            // -408 marks a timeout, kept apart from -999 for every other failure.
            return Result(
                State.ERROR,
                -408,
                R.string.error_connection_failed,
                null
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine actually stops. This catch must
            // stay ahead of the generic Exception catch, which would otherwise turn cancellation
            // into a -999 result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return Result(
                State.ERROR, 
                -999, 
                R.string.error_unknown_error, 
                null
            )
        }
    }
}
