/*
 * Stores the Login under cache_login in preference_app; get never returns null and falls back to
 * an empty Login().
 */
package app.data.preference.login

import android.content.Context
import app.data.preference.PreferenceStore
import com.t2p.developer.BBQ.model.Login

class LoginPreference(context: Context?) :
    PreferenceStore<Login>(context, "preference_app", "cache_login", Login::class.java) {

    override val default: Login
        get() = Login()

    override fun get(): Login {
        return super.get() ?: Login()
    }
}
