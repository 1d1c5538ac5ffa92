package app.login.card

import android.text.Editable
import android.text.TextWatcher

/**
 * Copies the password field's text into the view model, where LoginClickListener reads it.
 */
class PasswordTextWatcher(private val fragment: LoginWithCardFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.passwordLiveData.value = s?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
