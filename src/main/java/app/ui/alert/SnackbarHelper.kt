/*
 * Creates Snackbars from CharSequence text or a string resource id and tints their background with
 * a color resource.
 */
package app.ui.alert

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.t2p.developer.BBQ.R

class SnackbarHelper {

    fun createDanger(
        context: Context?,
        view: View,
        text: Any?,
        @BaseTransientBottomBar.Duration duration: Int
    ): Snackbar? {
        return createWithColor(context, view, text, duration, R.color.danger)
    }

    fun createWithColor(
        context: Context?,
        view: View,
        text: Any?,
        @BaseTransientBottomBar.Duration duration: Int,
        @ColorRes color: Int?
    ): Snackbar? {
        // A missing context or text gives null, and so does any text type other than CharSequence
        // or Int.
        if ((context == null) || (text == null)) return null
        // Used when color is null. createDanger always passes the danger color instead.
        val defaultColor = R.color.primary
        // The branches are separate because Snackbar.make has distinct overloads for CharSequence
        // and resource id.
        when (text) {
            is CharSequence ->
                return Snackbar.make(view, text, duration).apply {
                    this.view.setBackgroundColor(ContextCompat.getColor(context, color ?: defaultColor))
                }
            is Int ->
                return Snackbar.make(view, text, duration).apply {
                    this.view.setBackgroundColor(ContextCompat.getColor(context, color ?: defaultColor))
                }
            else -> return null
        }
    }
}
