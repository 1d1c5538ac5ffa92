/*
 * Wraps the onboarding and version API calls into Result values, and reports from the stored
 * settings whether onboarding is complete. Each call method awaits the response and returns
 * SUCCESS with the body's code, message and data. A successful response without a body gives null.
 * Other failures become ERROR results: parsed codes from -500 to -599 get a generic server-error
 * string, other parsed codes keep the server's message, unparsable errors get -999, timeouts get
 * -408, and any other exception gets -999 with an unknown-error string.
 */
package app.data.repository.app

import app.data.preference.settings.AppSettingsPreference
import app.data.repository.BaseRepository
import app.error.codes.ErrorCode
import app.network.api.OnboardingApi
import app.network.api.VersionApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.onboarding.Onboarding
import com.t2p.developer.BBQ.model.version.Version
import java.net.SocketTimeoutException

class AppRepository(
    val appSettingsPreference: AppSettingsPreference,
    val onboardingService: OnboardingApi,
    val versionService: VersionApi
) : BaseRepository() {
    /**
     * The result data is the list of onboarding entries. The method differs from callCheckVersion
     * only in the service it awaits and the data type.
     */
    suspend fun callGetOnboarding(): Result<List<Onboarding?>?>? {
        return try {
            val response = onboardingService.getOnboarding().await()

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Result(
                        State.SUCCESS,
                        body.code,
                        body.message ?: "",
                        body.data
                    )
                } else {
                    // A null return lets a caller tell an empty successful response apart from an
                    // ERROR result.
                    null
                }
            } else {
                val error = ErrorCode.ApiUtils.parseError(response)
                if (error != null) {
                    // A missing code skips to the -999 fallback below.
                    val code = error.code?.toInt()
                    if (code != null) {
                        // downTo builds the descending range from -500 to -599. For example, -503
                        // falls inside and is shown with the generic server-error string, while
                        // -404 keeps the server's own message.
                        if (code in -500 downTo -599) {
                            return Result(
                                State.ERROR,
                                code,
                                R.string.error_server_error,
                                null
                            )
                        } else {
                            return Result(
                                State.ERROR,
                                code,
                                error.message ?: "",
                                null
                            )
                        }
                    }
                }

                // Reached when the error body could not be parsed or had no code.
                return Result(
                    State.ERROR,
                    -999,
                    R.string.error_server_error,
                    null
                )
            }
        } catch (e: SocketTimeoutException) {
            // This branch must come before the general Exception branch, or timeouts would be
            // reported as -999.
            e.printStackTrace()
            return Result(
                State.ERROR,
                -408,
                R.string.error_connection_failed,
                null
            )
        } catch (e: Exception) {
            // Any other failure, including errors thrown while parsing the response, ends up here.
            e.printStackTrace()
            return Result(
                State.ERROR,
                -999,
                R.string.error_unknown_error,
                null
            )
        }
    }

    /**
     * Uses the same success and error mapping as callGetOnboarding, with Version as the data.
     */
    suspend fun callCheckVersion(): Result<Version?>? {
        return try {
            val response = versionService.getVersion().await()

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Result(
                        State.SUCCESS,
                        body.code,
                        body.message ?: "",
                        body.data
                    )
                } else {
                    null
                }
            } else {
                val error = ErrorCode.ApiUtils.parseError(response)
                if (error != null) {
                    val code = error.code?.toInt()
                    if (code != null) {
                        if (code in -500 downTo -599) {
                            return Result(
                                State.ERROR,
                                code,
                                R.string.error_server_error,
                                null
                            )
                        } else {
                            return Result(
                                State.ERROR,
                                code,
                                error.message ?: "",
                                null
                            )
                        }
                    }
                }

                return Result(
                    State.ERROR,
                    -999,
                    R.string.error_server_error,
                    null
                )
            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result(
                State.ERROR,
                -408,
                R.string.error_connection_failed,
                null
            )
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

    /**
     * get never returns null, so false comes only from the stored flag.
     */
    fun isOnboardingCompleted(): Boolean {
        return (appSettingsPreference.get()?.onboardingCompleted) ?: false
    }
}
