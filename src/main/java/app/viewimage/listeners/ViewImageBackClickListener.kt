package app.viewimage.listeners

import android.view.View
import com.t2p.developer.BBQ.ui.image.ViewImageActivity

class ViewImageBackClickListener(private val activity: ViewImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click goes back through the activity's back dispatcher; the clicked view is ignored.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
