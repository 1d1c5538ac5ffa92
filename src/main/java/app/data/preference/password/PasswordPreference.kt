/*
 * Stores the Password under cache_password in preference_app; get never returns null and falls
 * back to an empty Password().
 */
package app.data.preference.password

import android.content.Context
import app.data.preference.PreferenceStore
import com.t2p.developer.BBQ.model.Password

class PasswordPreference(context: Context?) :
    PreferenceStore<Password>(context, "preference_app", "cache_password", Password::class.java) {

    override val default: Password
        get() = Password()

    override fun get(): Password {
        return super.get() ?: Password()
    }
}
