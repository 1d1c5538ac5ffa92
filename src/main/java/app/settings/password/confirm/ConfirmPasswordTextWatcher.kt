/*
 * Feeds the confirm-password box of ConfirmPasswordFragment into its view model. Only
 * afterTextChanged does work, so the view model receives the complete text after each edit.
 */
package app.settings.password.confirm

import android.text.Editable
import android.text.TextWatcher
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment

/**
 * Copies the entered password into the view model's confirmPassword after every change.
 */
class ConfirmPasswordTextWatcher(val fragment: ConfirmPasswordFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable stores null, not text.
        fragment.viewModel.confirmPassword = editable?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
