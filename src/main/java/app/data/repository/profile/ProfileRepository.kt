/*
 * Wraps the password-confirm, forced password-update and profile-update calls of
 * PasswordProfileApi, turning each HTTP outcome or thrown exception into a Result with a state, a
 * numeric code and a message. All three calls map results the same way: a successful body's code,
 * message and data are copied, a parsed error keeps its code, and errors that are missing or
 * cannot be read fall back to -999. Only password confirmation adds a lockout. It counts failed
 * attempts in this instance, and the third failure stores lock and unlock times through
 * PasswordPreference, so later confirmations are refused until the unlock time passes.
 */
package app.data.repository.profile

import com.t2p.developer.BBQ.BuildConfig
import com.t2p.developer.BBQ.R
import app.error.codes.ErrorCode
import app.data.preference.cards.CardsPreference
import app.data.preference.password.PasswordPreference
import app.data.repository.BaseRepository
import com.t2p.developer.BBQ.model.Password
import com.t2p.developer.BBQ.model.api.body.ConfirmPasswordBody
import com.t2p.developer.BBQ.model.api.body.UpdatePasswordBody
import com.t2p.developer.BBQ.model.api.body.UpdateProfileBody
import com.t2p.developer.BBQ.model.api.response.ConfirmPasswordResponse
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import app.network.api.PasswordProfileApi
import java.net.SocketTimeoutException
import org.threeten.bp.LocalDateTime

class ProfileRepository(
    val profileService: PasswordProfileApi,
    val cardsPreference: CardsPreference,
    val passwordPreference: PasswordPreference
) : BaseRepository() {

    /**
     * Counts consecutive refused confirmations in memory only, so a new repository instance starts
     * from zero; only the stored unlock time carries over.
     */
    private var failedAttempts = 0

    suspend fun callConfirmPassword(id: String, body: ConfirmPasswordBody): Result<ConfirmPasswordResponse>? {
        // Check if locked out due to failed login attempts
        var locked = false
        try {
            // Any failure reading the stored preference or its unlock time leaves locked false, so
            // the request goes ahead instead of being blocked.
            locked = LocalDateTime.now().isBefore(passwordPreference.get().unlockTime)
        } catch (e: Exception) {
            // ignore
        }
        if (locked) {
            return lockedResult()
        }

        var result: Result<ConfirmPasswordResponse>? = null
        try {
            // await suspends until the call completes; a timeout surfaces as
            // SocketTimeoutException and is caught below.
            val response = profileService.confirmPassword(id, body).await()
            if (response.isSuccessful) {
                // If a successful response has no body, result stays null, and the counter logic
                // below treats that as a success.
                response.body()?.run {
                    result = Result(State.SUCCESS, code, message ?: "" , data)
                }
            } else {
                val errResult = ErrorCode.ApiUtils.parseError(response)
                errResult?.let {
                    val code = errResult.code
                    if (code != null) {
                        // Codes -500 through -599 get the generic server-error string instead of
                        // the server's message; for example, -503 yields error_server_error while
                        // -401 keeps the parsed message.
                        result = when (code) {
                            in -500 downTo -599 -> Result(State.ERROR, code, R.string.error_server_error , null)
                            else -> Result(State.ERROR, code, it.message ?: "", null)
                        }
                    } else {
                        result = Result(State.ERROR, -999, R.string.error_server_error , null)
                    }
                } ?: run {
                    // Reached when parseError returns null, meaning the error body could not be
                    // read.
                    result = Result(State.ERROR, -999, R.string.error_server_error, null)
                }
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            // -408 is the only error code that does not count toward the lockout below.
            result = Result(State.ERROR, -408, R.string.error_connection_failed , null)
        } catch (e: Exception) {
            e.printStackTrace()
            result = Result(State.ERROR, -999, R.string.error_unknown_error , null)
        }

        // If the password was refused, increment failure counter and lock out if needed; a success resets it
        if (result?.isError == true && result?.code != -408) {
            // Every error except -408 counts here, including server errors and the -999 fallbacks,
            // not only a wrong password.
            failedAttempts++
            if (failedAttempts >= 3) {
                passwordPreference.get().run {
                    val now = LocalDateTime.now()
                    lockedTime = now
                    // The stored record is changed in place and written back, so its other fields
                    // are kept.
                    unlockTime = now.plusSeconds(BuildConfig.PASSWORD_LOCKED_TIME_SEC)
                    passwordPreference.put(this)
                }
                // reset counter after lockout is set
                failedAttempts = 0
                // The third failure returns the lockout result instead of the server's error,
                // reporting the full lock period.
                return lockedResult()
            }
        } else if (result?.isError != true) {
            // Only a non-error outcome, including a null result, clears the count; a -408 timeout
            // leaves it unchanged.
            failedAttempts = 0
        }

        return result
    }

    /**
     * Builds the lockout error with code -91000 and the remaining lock time in whole seconds as
     * the message; if the unlock time is 90.4 seconds away, the message is "90".
     */
    private fun <T> lockedResult(): Result<T> {
        val now = LocalDateTime.now()
        val duration = org.threeten.bp.Duration.between(now, passwordPreference.get().unlockTime)
        return Result(State.ERROR, -91000, duration.seconds.toString(), null)
    }

    /**
     * Follows the same request-and-mapping flow as callConfirmPassword, without the lock check or
     * the attempt counter, so errors here never change failedAttempts.
     */
    suspend fun callUpdatePassword(id: String, body: UpdatePasswordBody): Result<Any>? {
        var result: Result<Any>? = null
        try {
            val response = profileService.forceUpdatePassword(id, body).await()
            if (response.isSuccessful) {
                response.body()?.run {
                    result = Result(State.SUCCESS, code, message ?: "" , data)
                }
            } else {
                val errResult = ErrorCode.ApiUtils.parseError(response)
                errResult?.let {
                    val code = errResult.code
                    if (code != null) {
                        result = when (code) {
                            in -500 downTo -599 -> Result(State.ERROR, code, R.string.error_server_error , null)
                            else -> Result(State.ERROR, code, it.message ?: "", null)
                        }
                    } else {
                        result = Result(State.ERROR, -999, R.string.error_server_error , null)
                    }
                } ?: run {
                    result = Result(State.ERROR, -999, R.string.error_server_error, null)
                }
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            result = Result(State.ERROR, -408, R.string.error_connection_failed , null)
        } catch (e: Exception) {
            e.printStackTrace()
            result = Result(State.ERROR, -999, R.string.error_unknown_error , null)
        }

        return result
    }

    /**
     * Follows the same request-and-mapping flow for profile updates, again with no effect on the
     * lockout state.
     */
    suspend fun callUpdateProfile(id: String, body: UpdateProfileBody): Result<Any>? {
        var result: Result<Any>? = null
        try {
            val response = profileService.updateProfile(id, body).await()
            if (response.isSuccessful) {
                response.body()?.run {
                    result = Result(State.SUCCESS, code, message ?: "" , data)
                }
            } else {
                val errResult = ErrorCode.ApiUtils.parseError(response)
                errResult?.let {
                    val code = errResult.code
                    if (code != null) {
                        result = when (code) {
                            in -500 downTo -599 -> Result(State.ERROR, code, R.string.error_server_error , null)
                            else -> Result(State.ERROR, code, it.message ?: "", null)
                        }
                    } else {
                        result = Result(State.ERROR, -999, R.string.error_server_error , null)
                    }
                } ?: run {
                    result = Result(State.ERROR, -999, R.string.error_server_error, null)
                }
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            result = Result(State.ERROR, -408, R.string.error_connection_failed , null)
        } catch (e: Exception) {
            e.printStackTrace()
            result = Result(State.ERROR, -999, R.string.error_unknown_error , null)
        }

        // Null here means a successful status with an empty body, so callers must handle it as
        // well as SUCCESS and ERROR.
        return result
    }
}
