/*
 * Fetches one page of transaction history through a suspending API call and turns each outcome
 * into a Result carrying a State, a numeric code and either a message or a string resource.
 * Successful bodies pass their code, message and data through, error bodies are parsed into a code
 * and message, and exceptions map to fixed negative codes.
 */
package app.data.repository.transaction

import kotlinx.coroutines.CancellationException
import app.data.dao.TransactionDao
import app.data.repository.BaseRepository
import app.error.codes.ErrorCode
import app.network.api.TransactionHistoryApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.response.TransactionsResponse
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import java.net.SocketTimeoutException

class TransactionRepository(
    val transactionDao: TransactionDao,
    private val transactionService: TransactionHistoryApi
) : BaseRepository() {

    /****************************************************************************************
     * Get transactions
     ****************************************************************************************/
    suspend fun callGetTransactions(token: String, pageSize: Int, pageNo: Int): Result<TransactionsResponse>? {
        // Exceptions become ERROR Results. A null return means a successful response with an empty
        // body.
        try {
            // await suspends until the call finishes, so this must run inside a coroutine.
            val response = transactionService.getTransactionHistory(token, pageSize, pageNo).await()
            if(response.isSuccessful) {
                return response.body()?.let {apiResponse ->
                    Result(
                        State.SUCCESS,
                        apiResponse.code,
                        apiResponse.message ?: "",
                        apiResponse.data
                    )
                }
            } else {
                val errorResponse = ErrorCode.ApiUtils.parseError(response)
                errorResponse?.let {
                    // toInt() throws on a non-numeric code, which lands in the generic catch as
                    // -999.
                    val code = errorResponse.code?.toInt()
                    // Returning from inside the let leaves the whole method, so the fallback below
                    // runs only when the parsed error or its code is null.
                    code?.let {errorCode ->
                        return if(errorCode in -500 downTo -599) {
                            // Codes from -500 to -599, such as -503, get the generic server error
                            // resource instead of the server's message; -404 goes to the branch
                            // below and keeps the server's message.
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
                // Fallback when the error body can't be parsed or has no code.
                return Result(
                    State.ERROR,
                    -999,
                    R.string.error_server_error,
                    null
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            // Timeouts get -408 and a connection message so the caller can tell them from other
            // errors.
            return Result(
                State.ERROR,
                -408,
                R.string.error_connection_failed,
                null
            )
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate; this catch must stay above the
            // generic one or cancellation would be reported as a -999 error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // This shares -999 with the unparseable-body fallback but uses the unknown-error
            // resource, not the server-error one.
            return Result(
                State.ERROR,
                -999,
                R.string.error_unknown_error,
                null
            )
        }
    }
}
