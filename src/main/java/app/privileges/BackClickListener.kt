/*
 * Forwards a click to the host activity's back handling, as a system back press would.
 */
package app.privileges

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class BackClickListener(
    private val fragment: PrivilegesFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.activity as AppCompatActivity).onBackPressed()
    }

}
