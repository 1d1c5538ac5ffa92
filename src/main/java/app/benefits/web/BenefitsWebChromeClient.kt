/*
 * Mirrors a WebView's page-load progress on the benefits screen's top progress bar, then hides the
 * bar once loading completes.
 */
package app.benefits.web

import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionTopProgressBar

class BenefitsWebChromeClient(private val activity: BenefitsActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, progress: Int) {
        // From API 24 (N) the two-argument setProgress animates the change; older versions set the
        // progress property without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.findViewById<FoodPassionTopProgressBar>(R.id.progressBar).setProgress(
                progress,
                true
            )
        } else {
            activity.findViewById<FoodPassionTopProgressBar>(R.id.progressBar).progress =
                progress
        }
        // At 100 the bar is set GONE, and this client never makes it visible again for later
        // loads.
        if (progress == 100) activity.findViewById<FoodPassionTopProgressBar>(R.id.progressBar).visibility =
            View.GONE
    }
}
