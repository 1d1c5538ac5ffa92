/*
 * Switches the settings rows between the logged-in and logged-out layouts each time the observed
 * session token changes.
 */
package app.settings

import android.view.View
import kotlinx.android.synthetic.main.fragment_settings.*
import androidx.lifecycle.Observer

class LoginStateObserver<T>(
    val fragment: SettingsFragment
) :
    Observer<T> {
    override fun onChanged(token: T) {
        // The token is read as a nullable String, and null or empty means logged out, so "" shows
        // the login row and hides the security and logout rows.
        val loggedIn = !(token as String?).isNullOrEmpty()
        with(fragment) {
            sclLogin.visibility = if (loggedIn) View.GONE else View.VISIBLE
            sclSecurity.visibility = if (loggedIn) View.VISIBLE else View.GONE
            sivLogout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        }
    }
}
