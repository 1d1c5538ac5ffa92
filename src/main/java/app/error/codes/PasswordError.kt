/*
 * Lists the password-form validation errors with codes, string resources and raw messages,
 * resolved through ApiUtils.resolveMessage.
 */
package app.error.codes

import android.content.Context
import app.error.codes.ErrorCode.ApiUtils
import com.t2p.developer.BBQ.R

enum class PasswordError(
    override val code: Int,
    override val messageRes: Int?,
    override val rawMessage: String
) :
    ErrorCode {
    EMPTY_CONFIRM_PASSWORD(60000, R.string.error_empty_password_confirm, "Confirm password is required."),
    EMPTY_NEW_PASSWORD(60001, R.string.error_empty_password_new, "New password is required."),
    EMPTY_CONFIRM_NEW_PASSWORD(60002, R.string.error_empty_password_confirm_new, "Confirm new password is required."),
    /**
     * The last digits match across groups: EMPTY_NEW_PASSWORD 60001 pairs with
     * INVALID_NEW_PASSWORD 61001, and 60002 pairs with 61002 for the confirmation field.
     */
    INVALID_NEW_PASSWORD(61001, R.string.error_invalid_password_new, "New password is invalid."),
    INVALID_CONFIRM_NEW_PASSWORD(61002, R.string.error_invalid_password_confirm_new, "Confirm new password do not match.");

    override fun getMessage(context: Context?): String? {
        return ApiUtils.resolveMessage(this, context)
    }
}
