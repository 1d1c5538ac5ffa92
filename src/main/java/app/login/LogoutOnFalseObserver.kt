/*
 * Logs the Facebook SDK out whenever the observed Boolean is false; null and true are ignored.
 */
package app.login

import androidx.lifecycle.Observer

import com.facebook.login.LoginManager

object LogoutOnFalseObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t != null && !t) {
            LoginManager.getInstance().logOut()
        }
    }
}
