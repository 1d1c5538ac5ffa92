/*
 * Saves the chosen language in AppSettingsPreference, then applies it as the JVM default Locale
 * and to the context's configuration.
 */
package app.util

import android.content.Context
import android.os.Build
import app.data.preference.settings.AppSettingsPreference
import java.util.Locale

@Suppress("UNUSED")
object LocaleUtils {
    fun applySavedLocale(context: Context): Context {
        val appSettingsPreference = AppSettingsPreference(context)
        val appSettings = appSettingsPreference.get()
        // Falls back to "th" when no language is saved; updateLocale then stores that value, so
        // the fallback becomes the saved setting.
        return updateLocale(context, appSettings.language ?: "th")
    }

    fun updateLocale(context: Context, language: String): Context {
        var newContext = context
        val appSettingsPreference = AppSettingsPreference(context)
        var appSettings = appSettingsPreference.get()
        // Lowercases with Locale.ROOT, so the stored code does not depend on whichever default
        // locale is current.
        appSettings.language = language.lowercase(Locale.ROOT)
        appSettingsPreference.put(appSettings)
        // On API 24 and above, the locale lives in a new configuration context, so callers must
        // use the returned context in place of the one they passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = context.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            newContext = context.createConfigurationContext(config)
        } else {
            val locale = Locale(language)
            val res = context.resources
            val config = res.configuration
            Locale.setDefault(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                context.createConfigurationContext(config)
            } else {
                @Suppress("DEPRECATION")
                config.locale = locale
                @Suppress("DEPRECATION")
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
        // This is the argument itself on older APIs, or the new configuration context on API 24
        // and above.
        return newContext
    }
}
