package app.forgetpassword.listener

import android.view.View
import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity

/**
 * Any click on the bound view goes back, as the system back button does.
 */
class ForgetPasswordClickListener(private val activity: ForgetPasswordActivity) : View.OnClickListener {


    override fun onClick(v: View) {

        activity.onBackPressedDispatcher.onBackPressed()

    }

}
