package app.api

import app.data.local.LocalDataSource
import com.google.gson.Gson
import com.t2p.developer.BBQ.model.api.response.ErrorResponse
import java.io.EOFException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import z.i0
import z.j0
import z.k0
import z.n0.f.g_2
import z.x_2

/**
 * An interceptor that delete session when code equal -18003 or -19005.
 */
class SessionHandlerInterceptor(private val sessionHelper: LocalDataSource) : x_2 {

    override fun a(chain: x_2.a): i0 {
        val realChain = chain as g_2
        val response = realChain.d(realChain.f)
        // Only unsuccessful responses are inspected. Successful ones are returned untouched.
        if (!response.f()) {
            // Copy the body into a buffer so the original response stays readable
            val body = response.k!!
            val source = body.g().D()
            val buffer = a0.e()
            // Pulls the whole body into the source buffer before copying, so a large body is held
            // fully in memory.
            source.x(Long.MAX_VALUE)
            var byteCount = Math.min(Long.MAX_VALUE, source.b().f)
            while (byteCount > 0L) {
                val read = source.r(buffer, byteCount)
                if (read == -1L) throw EOFException()
                byteCount -= read
            }
            // The copy is what gets parsed, so the response returned below still has an unread
            // body.
            val errorBody: j0 = k0(buffer, body.f(), buffer.f)

            val errorResponse = if (!response.f()) {
                val errorRaw = errorBody.k()
                try {
                    // A body that is not JSON becomes code -999 with the raw text, which matches
                    // neither session code.
                    Gson().b(errorRaw, ErrorResponse::class.java)
                } catch (e: g.f.d.n) {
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
                    if (sessionHelper.sessionDao.hasSession()) {
                        sessionHelper.cardsPreference.clear()
                        sessionHelper.transactionDao.clear()
                        sessionHelper.sessionDao.clear()
                    }
                }
            }
        }
        return response
    }
}
