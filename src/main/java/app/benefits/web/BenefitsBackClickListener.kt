/*
 * Routes clicks on the attached view to the activity's back-press dispatcher, like a system back.
 */
package app.benefits.web

import android.view.View

import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity

class BenefitsBackClickListener(private val activity: BenefitsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()

    }
}
