/*
 * Fragment base that keeps at most one Snackbar on screen. Each request dismisses the current one,
 * then builds and shows another through snackbarHelper, which must be assigned before the first
 * call.
 */
package app.ui.snackbar

import android.view.View
import androidx.annotation.ColorRes
import app.core.BaseFragment
import app.ui.alert.SnackbarHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

open class SnackbarFragment : BaseFragment() {

    lateinit var snackbarHelper: SnackbarHelper

    private var snackbar: Snackbar? = null

    fun showSnackbar(
        view: View,
        text: Any?,
        @BaseTransientBottomBar.Duration duration: Int,
        @ColorRes color: Int?
    ) {
        snackbar?.dismiss()

        snackbar = snackbarHelper.createWithColor(
            context = this.context,
            view = view,
            text = text,
            duration = duration,
            color = color
        )
        // When the helper returns null, nothing is shown and the previous snackbar is already
        // dismissed.
        snackbar?.show()
    }

    override fun clearViews() {
        // Do nothing
    }

    /**
     * clearViews runs after the view is destroyed. It is a no-op here that subclasses may
     * override.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
