package app.di.providers.checkout.payment

import android.view.View
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity

/**
 * Hands the click to the activity's presenter; the clicked view is ignored.
 */
class ChangePasswordClickListener(val activity: ChangePasswordActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.presenter.send()

}
