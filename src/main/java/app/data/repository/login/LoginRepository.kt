/*
 * Wraps the login endpoints of LoginApi in Result values and adds a temporary lockout after
 * repeated failed basic logins. Each call awaits the API response. A successful body becomes
 * SUCCESS, an error response goes through ApiUtils.parseError to become ERROR with a code, and
 * timeouts and other exceptions become fixed negative codes. callLogin counts consecutive errors
 * in memory and, on the third, stores lock and unlock times in LoginPreference. While that unlock
 * time lies ahead, callLogin and callRequestLogin skip the request and return lockedResult.
 */
package app.data.repository.login

import kotlinx.coroutines.CancellationException
import com.t2p.developer.BBQ.BuildConfig
import com.t2p.developer.BBQ.R
import app.error.codes.ErrorCode.ApiUtils
import app.data.preference.login.LoginPreference
import app.data.repository.BaseRepository
import com.t2p.developer.BBQ.model.api.body.LoginBody
import com.t2p.developer.BBQ.model.api.body.LoginFacebookBody
import com.t2p.developer.BBQ.model.api.body.LoginLineBody
import com.t2p.developer.BBQ.model.api.body.RequestLoginBody
import com.t2p.developer.BBQ.model.api.response.LoginResponse
import com.t2p.developer.BBQ.model.api.response.RequestLoginResponse
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import app.network.api.LoginApi
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import java.net.SocketTimeoutException

/**
 * Lock times are read from and written to loginPreference, while the failure count lives only in
 * failCount.
 */
class LoginRepository (
    private val loginService  : LoginApi,
    private val loginPreference: LoginPreference
) : BaseRepository() {

    /**
     * Counts consecutive error results from callLogin. It is reset to zero by any non-error result
     * and after a lock is written.
     */
    private var failCount = 0

    suspend fun callLogin(token         : String,
                          requestParams: LoginBody): Result<LoginResponse>? {
        // Checked before the network call, so a locked login sends no request and leaves failCount
        // untouched.
        if (isLocked()) return lockedResult()
        return try {
            val rsData   = loginService.loginBasic(token, requestParams).await()
            if (rsData.isSuccessful()) {
                // A successful response with a null body yields null, which the counting below
                // treats as a non-error, so it resets failCount.
                rsData.body()?.run { Result(State.SUCCESS,code,message ?: "",data) }
            }
            else {
                val error = ApiUtils.parseError(rsData)
                // Codes from -500 down to -599 get the generic server error string instead of the
                // server's message. A missing parsed error or code falls back to -999.
                error?.code?.let { code ->
                    when (code) {
                        in -500 downTo -599 -> Result(State.ERROR,code,R.string.error_server_error)
                        else                -> Result(State.ERROR, code , error.message ?: "")
                    }
                } ?: Result(State.ERROR,-999,R.string.error_server_error)
            }
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            // -408 marks a timeout, which counts toward the lockout like any other error.
            Result(State.ERROR,-408,R.string.error_connection_failed)
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a -999 result; it
            // also bypasses the failure counting.
            throw exception
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(State.ERROR,-999,R.string.error_unknown_error)
        }.also { result ->
            // Three failed attempts in a row lock the login for a while
            if (result != null && result.isError) {
                // Pre-increment: with failCount at 2, a third error makes it 3 and triggers the
                // lock.
                if (++failCount >= 3) {
                    loginPreference.run {
                        // Takes the stored preference object, sets both times on it and writes it
                        // back, keeping whatever else get returned.
                        put(get().apply {
                            val now = LocalDateTime.now()
                            lockedAt   = now
                            unlockTime = now.plusSeconds(BuildConfig.LOGIN_LOCKED_TIME_SEC)
                        })
                    }
                    failCount = 0
                    // Returns from callLogin itself, so the caller sees the locked result with the
                    // full remaining seconds instead of the third error.
                    return lockedResult()
                }
            } else {
                // A null or successful result breaks the run of failures.
                failCount = 0
            }
        }
    }

    suspend fun callLoginWithFacebook(token         : String,
                                      requestParams: LoginFacebookBody): Result<LoginResponse>? {
        // This method and callLoginWithLine neither check the lock nor change failCount.
        return try {
            val rsData   = loginService.loginFacebook(token, requestParams).await()
            if (rsData.isSuccessful()) {
                rsData.body()?.run { Result(State.SUCCESS,code,message ?: "",data) }
            }
            else {
                val error = ApiUtils.parseError(rsData)
                error?.code?.let { code ->
                    when (code) {
                        in -500 downTo -599 -> Result(State.ERROR,code,R.string.error_server_error)
                        else                -> Result(State.ERROR, code , error.message ?: "")
                    }
                } ?: Result(State.ERROR,-999,R.string.error_server_error)
            }
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            Result(State.ERROR,-408,R.string.error_connection_failed)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(State.ERROR,-999,R.string.error_unknown_error)
        }
    }

    suspend fun callLoginWithLine(token         : String,
                                  requestParams: LoginLineBody): Result<LoginResponse>? {
        return try {
            val rsData   = loginService.loginLine(token, requestParams).await()
            if (rsData.isSuccessful()) {
                rsData.body()?.run { Result(State.SUCCESS,code,message ?: "",data) }
            }
            else {
                val error = ApiUtils.parseError(rsData)
                error?.code?.let { code ->
                    when (code) {
                        in -500 downTo -599 -> Result(State.ERROR,code,R.string.error_server_error)
                        else                -> Result(State.ERROR, code , error.message ?: "")
                    }
                } ?: Result(State.ERROR,-999,R.string.error_server_error)
            }
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            Result(State.ERROR,-408,R.string.error_connection_failed)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(State.ERROR,-999,R.string.error_unknown_error)
        }
    }

    suspend fun callRequestLogin(requestParams: RequestLoginBody): Result<RequestLoginResponse>? {

        // Honours the lock, but errors from this call do not add to failCount.
        if (isLocked()) return lockedResult()

        return try {
            val rsData   = loginService.requestLogin(requestParams).await()
            if (rsData.isSuccessful()) {
                rsData.body()?.run { Result(State.SUCCESS,code,message ?: "",data) }
            }
            else {
                val error = ApiUtils.parseError(rsData)
                error?.code?.let { code ->
                    when (code) {
                        in -500 downTo -599 -> Result(State.ERROR,code,R.string.error_server_error)
                        else                -> Result(State.ERROR, code , error.message ?: "")
                    }
                } ?: Result(State.ERROR,-999,R.string.error_server_error)
            }
        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            Result(State.ERROR,-408,R.string.error_connection_failed)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result(State.ERROR,-999,R.string.error_unknown_error)
        }
    }

    // Error result carrying the seconds left until the login unlocks
    fun <T> lockedResult(): Result<T> {
        // Measures from now to the stored unlockTime. For example, with unlockTime 90 seconds
        // ahead, the message becomes "90".
        val dur = loginPreference.get()
            .run {
                Duration.between(LocalDateTime.now(), this.unlockTime)
            }
        // -90000 is the code callers receive for a locked login, with the remaining seconds
        // carried in the message string.
        return Result(
            State.ERROR,
            -90000,
            dur.seconds.toString()
        )
    }

    fun isLocked(): Boolean {
        return try {
            val now = LocalDateTime.now()
            // Locked only while now is strictly before unlockTime; from that instant on, login is
            // open again.
            now.isBefore(loginPreference.get().unlockTime)
        } catch (e: Exception) {
            // Any exception while reading the preference or comparing times is treated as not
            // locked.
            false
        }
    }
}
