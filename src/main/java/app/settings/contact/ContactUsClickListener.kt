package app.settings.contact

import android.view.View
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity

/**
 * Hands the click to the activity's presenter; the clicked view is ignored.
 */
class ContactUsClickListener(val activity: ContactUsActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.presenter.send()

}
