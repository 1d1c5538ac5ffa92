/*
 * Watches the email field and reveals the toolbar's update button once the typed text differs from
 * the email held in the view model.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import com.t2p.developer.BBQ.R

class EmailTextWatcher(private val fragment: ProfileFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // This only ever shows the button; editing the text back to the stored email leaves it
        // visible.
        if (editable.toString() != fragment.viewModel.email.value) {
            (fragment.findCachedView(R.id.toolbar) as Toolbar)
                .findViewById<AppCompatButton>(R.id.btnUpdate).visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(editable: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
