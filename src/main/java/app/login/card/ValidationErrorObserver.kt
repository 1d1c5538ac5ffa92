/*
 * Shows validation errors from a MultiErrorException on the user and password fields of
 * LoginWithCardFragment.
 */
package app.login.card

import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.edittext.CustomEditText
import app.error.exception.MultiErrorException

class ValidationErrorObserver<T>(private val fragment: LoginWithCardFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // A null value changes nothing, and a value of another type fails the cast.
        val errors = t as MultiErrorException?
        errors?.let {
            fragment.requireView().findViewById<CustomEditText>(R.id.edtUser).apply {
                // Each field looks up its own entry by its validatorName. A field with no entry
                // keeps its current error.
                it.errors?.get(validatorName)?.let {
                    error = it.error.getMessage(fragment.context)
                }
            }
            fragment.requireView().findViewById<CustomEditText>(R.id.edtPassword).apply {
                it.errors?.get(validatorName)?.let {
                    error = it.error.getMessage(fragment.context)
                }
            }
        }
    }
}
