/*
 * Finishes the hosting activity when the observed value is true; false or null values are ignored,
 * and a non-Boolean value fails the cast.
 */
package app.login.card

import androidx.lifecycle.Observer

class LoginFinishObserver<T>(private val fragment: LoginWithCardFragment): Observer<T> {
    override fun onChanged(t: T?) {
        val isSuccess = t as Boolean?
        isSuccess?.let {
            if (it) {
                fragment.activity?.finish()
            }
        }
    }
}
