/*
 * Shows validation errors for the new and repeated password fields. Each CustomEditText's
 * validatorName is the key into the exception's error map, and a matching entry's message becomes
 * that field's error text.
 */
package app.settings.password.createnew

import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment
import com.t2p.developer.BBQ.widget.edittext.CustomEditText
import app.error.exception.MultiErrorException
import androidx.lifecycle.Observer

class ValidationErrorObserver<T>(private val fragment: CreateNewPasswordFragment) : Observer<T> {
    override fun onChanged(error: T) {
        // A null value does nothing, so any errors already shown stay in place.
        val multiErrorException = error as MultiErrorException?

        if (multiErrorException != null) {
            val edtNewPassword = fragment.findCachedView(R.id.edtNewPassword) as CustomEditText
            val newPasswordValidator = edtNewPassword.validatorName
            val newPasswordErrors = multiErrorException.errors
            if (newPasswordErrors != null) {
                // For example, if the map holds an entry only under the new password field's
                // validator name, that field shows its message and the confirm field is left
                // unchanged.
                val newPasswordError = newPasswordErrors[newPasswordValidator]
                if (newPasswordError != null) {
                    // getMessage turns the stored error into text using the fragment's context.
                    edtNewPassword.error = newPasswordError.error.getMessage(fragment.context)
                }
            }

            // The second field repeats the same lookup in the same map, independently of the
            // first.
            val edtConfirmNewPassword = fragment.findCachedView(R.id.edtConfirmNewPassword) as CustomEditText
            val confirmPasswordValidator = edtConfirmNewPassword.validatorName
            val confirmPasswordErrors = multiErrorException.errors
            if (confirmPasswordErrors != null) {
                val confirmPasswordError = confirmPasswordErrors[confirmPasswordValidator]
                if (confirmPasswordError != null) {
                    edtConfirmNewPassword.error = confirmPasswordError.error.getMessage(fragment.context)
                }
            }
        }
    }
}
