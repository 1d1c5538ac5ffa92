/*
 * Shows a confirm-password validation error on the password field: when a MultiErrorException
 * arrives, the field's own validatorName is used as the key into the exception's error map, and a
 * matching entry's message becomes the field's error text.
 */
package app.settings.password.confirm

import androidx.lifecycle.Observer
import app.error.exception.MultiErrorException
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment
import com.t2p.developer.BBQ.widget.edittext.CustomEditText

class ConfirmPasswordErrorObserver(val fragment: ConfirmPasswordFragment) : Observer<MultiErrorException> {

    /**
     * Only the error keyed by the password field's validatorName is shown; other keys are ignored,
     * and a null exception does nothing.
     */
    override fun onChanged(e: MultiErrorException?) {
        if (e != null) {
            // requireView throws if the fragment's view no longer exists.
            fragment.requireView().findViewById<CustomEditText>(R.id.edtPassword)
                    .let { editText ->
                        val validatorName = editText.validatorName
                        // A null error map shows nothing, and any error already on the field stays
                        // as it was.
                        e.errors
                            ?.let {
                                it[validatorName]
                            }
                            ?.let {
                                editText.error = it.error.getMessage(context = fragment.context)
                            }
                    }
        }
    }

}
