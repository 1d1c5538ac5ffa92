/*
 * Stores AppSettings under cache_app_settings in preference_app; get never returns null.
 */
package app.data.preference.settings

import android.content.Context
import app.data.preference.PreferenceStore
import com.t2p.developer.BBQ.model.AppSettings

class AppSettingsPreference(context: Context?) :
    PreferenceStore<AppSettings>(context, "preference_app", "cache_app_settings", AppSettings::class.java) {

    override val default: AppSettings
        get() = AppSettings()

    override fun get(): AppSettings {
        return super.get() ?: AppSettings()
    }

    /**
     * Reads the settings, sets the flag and writes the whole object back. The elvis and safe-call
     * fallbacks never act, because get is non-null.
     */
    fun setOnboardingCompleted(completed: Boolean) {
        val settings = get() ?: default
        settings?.onboardingCompleted = completed
        put(settings)
    }
}
