package app.api

import app.data.local.LocalDataSource
import com.google.gson.Gson
import com.t2p.developer.BBQ.model.api.response.ErrorResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import com.google.gson.JsonParseException

/**
 * An interceptor that delete session when code equal -18003 or -19005.
 */
class SessionHandlerInterceptor(private val localDataSource: LocalDataSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only unsuccessful responses are inspected. Successful ones are returned untouched.
        if (!response.isSuccessful) {
            // Copy the body into a buffer so the original response stays readable
            // The copy is what gets parsed, so the response returned below still has an unread
            // body.
            // Pulls the whole body into the source buffer before copying, so a large body is held
            // fully in memory.
            val errorBody: ResponseBody = response.peekBody(Long.MAX_VALUE)

            val errorResponse = if (!response.isSuccessful) {
                val errorRaw = errorBody.string()
                try {
                    // A body that is not JSON becomes code -999 with the raw text, which matches
                    // neither session code.
                    Gson().fromJson(errorRaw, ErrorResponse::class.java)
                } catch (e: JsonParseException) {
                    ErrorResponse(-999, errorRaw)
                }
            } else {
                null
            }
            val code = errorResponse?.code?.toInt()
            if ((code == -19005) || (code == -18003)) {
                // Clearing runs in the background after a short delay. It only runs when a session
                // exists: cards, then transactions, then the session itself.
                GlobalScope.launch {
                    delay(10)
                    if (localDataSource.sessionDao.isLoggedIn()) {
                        localDataSource.cardsPreference.clear()
                        localDataSource.transactionDao.clear()
                        localDataSource.sessionDao.clear()
                    }
                }
            }
        }
        return response
    }
}
