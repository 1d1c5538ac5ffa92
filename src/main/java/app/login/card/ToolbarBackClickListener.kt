package app.login.card

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The toolbar navigation icon acts like the back button. The cast throws if the activity is not an
 * AppCompatActivity.
 */
class ToolbarBackClickListener(private val fragment: LoginWithCardFragment): View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as AppCompatActivity).onBackPressed()
    }
}
