package app.settings.password

import android.view.View
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity

/**
 * Goes back through the activity's back dispatcher; the clicked view is ignored.
 */
class ChangePasswordClickListener(val activity: ChangePasswordActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.onBackPressedDispatcher.onBackPressed()

}
