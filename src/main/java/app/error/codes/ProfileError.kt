/*
 * Lists the profile email validation errors, resolved through ApiUtils.resolveMessage.
 */
package app.error.codes

import android.content.Context
import app.error.codes.ErrorCode.ApiUtils
import com.t2p.developer.BBQ.R

enum class ProfileError(
    override val code: Int,
    override val messageRes: Int?,
    override val rawMessage: String
) :
    ErrorCode {
    EMPTY_EMAIL(10000, R.string.error_empty_profile_email, "Email is required."),
    /**
     * 10000 marks an empty field and 11000 an invalid one, the same split PasswordError uses with
     * 60000 and 61000.
     */
    INVALID_EMAIL(11000, R.string.error_invalid_profile_email, "Email is invalid.");

    override fun getMessage(context: Context?): String? {
        return ApiUtils.resolveMessage(this, context)
    }
}
