/*
 * Base for injected activities: attachBaseContext passes the non-null incoming context through
 * LocaleUtils.applySavedLocale first, and Callback declares onResult for implementers.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import app.util.LocaleUtils
import dagger.android.support.DaggerAppCompatActivity

@SuppressLint("Registered")
abstract class BaseActivity: DaggerAppCompatActivity() {
    interface Callback { fun onResult() }

    override fun attachBaseContext(newBase: Context?) {
        newBase!!.let { context ->
            super.attachBaseContext(LocaleUtils.applySavedLocale(context))
        }
    }
}
