package app.settings.password.createnew

import android.text.Editable
import android.text.TextWatcher
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment

/**
 * Copies the entered new password into the view model's newPassword after every change.
 */
class NewPasswordWatcher(private val fragment: CreateNewPasswordFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel.newPassword = editable?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
