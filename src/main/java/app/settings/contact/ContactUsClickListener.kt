package app.settings.contact

import android.view.View
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity

/**
 * Goes back through the activity's back dispatcher; the clicked view is ignored.
 */
class ContactUsClickListener(val activity: ContactUsActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.onBackPressedDispatcher.onBackPressed()

}
