/*
 * Checks the two password fields held by the view model and, only when both pass, hands the new
 * password to PasswordInputHandler to send. Both fields are checked on every click, and each
 * failure is stored under its field key, so one click can report two errors. The errors are thrown
 * as a MultiErrorException and caught right here, then posted to viewModel.errors, so nothing
 * escapes onClick.
 */
package app.settings.password.createnew

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.error.codes.PasswordError
import app.error.exception.AppException
import app.error.exception.ErrorException
import app.error.exception.MultiErrorException
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

class ConfirmClickListener(private val fragment: CreateNewPasswordFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.context
        val fragmentView = fragment.view
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(fragmentView?.windowToken, 0)
        val viewModel = fragment.viewModel
        val updatePassword = PasswordInputHandler(viewModel)
        val newPassword = viewModel.newPassword
        val confirmPassword = viewModel.confirmPassword

        try {
            val errors = HashMap<String, AppException>()

            if (newPassword.isNullOrEmpty()) {
                errors["newPassword"] = ErrorException(PasswordError.EMPTY_NEW_PASSWORD)
            } else if (!newPassword.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?!.*[^a-zA-Z0-9]).{6,20}$".toRegex())) {
                // 6 to 20 letters and digits, with at least one lowercase letter, one uppercase letter and one digit
                errors["newPassword"] = ErrorException(PasswordError.INVALID_NEW_PASSWORD)
            }

            // Checked apart from newPassword: with "abc123" and "abc124", newPassword fails the
            // pattern (no uppercase) and confirm differs, giving two entries.
            if (confirmPassword.isNullOrEmpty()) {
                errors["confirmNewPassword"] = ErrorException(PasswordError.EMPTY_CONFIRM_NEW_PASSWORD)
            } else if (newPassword != confirmPassword) {
                errors["confirmNewPassword"] = ErrorException(PasswordError.INVALID_CONFIRM_NEW_PASSWORD)
            }

            if (errors.isNotEmpty()) {
                throw MultiErrorException(errors)
            }

            if (errors.isEmpty()) {
                // newPassword is non-null here, since a null or empty value adds an error and
                // throws before this.
                updatePassword(newPassword!!)
            }
        } catch (exception: MultiErrorException) {
            exception.printStackTrace()
            // Observers of errors get the whole map, keyed "newPassword" and "confirmNewPassword".
            viewModel.errors.value = exception
        }
    }
}
