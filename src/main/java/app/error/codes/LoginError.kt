/*
 * Lists the login validation errors, each with a numeric code, a string resource and a raw English
 * message. getMessage delegates to ApiUtils.resolveMessage.
 */
package app.error.codes

import android.content.Context
import app.error.codes.ErrorCode.ApiUtils
import com.t2p.developer.BBQ.R

enum class LoginError(
    override val code: Int,
    override val messageRes: Int?,
    override val rawMessage: String
) :
    ErrorCode {
    EMPTY_USER(50000, R.string.error_empty_login_user, "Card or email is required."),
    EMPTY_PASSWORD(50001, R.string.error_empty_login_password, "Password is required.");

    override fun getMessage(context: Context?): String? {
        return ApiUtils.resolveMessage(this, context)
    }
}
