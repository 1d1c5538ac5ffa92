/*
 * Turns validationError changes into UI. A non-null exception puts its matching message on the
 * email field. A null value, which ProfileChangedHandler sets after a valid submit, either asks
 * the user to confirm saving or closes the activity.
 */
package app.profile

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.edittext.CustomEditText
import app.error.exception.MultiErrorException

class ValidationObserver(private val fragment: ProfileFragment) :
    Observer<MultiErrorException> {

    override fun onChanged(error: MultiErrorException?) {
        if (error != null) {
            (fragment.findCachedView(R.id.edtEmail) as CustomEditText).apply {
                // The error is looked up by the field's validatorName, so an entry stored under
                // any other key shows nothing here.
                error.errors?.get(validatorName)?.let { setError(it.error.getMessage(fragment.context)) }
            }
        } else if ((fragment.findCachedView(R.id.btnUpdate) as AppCompatButton).isShown &&
                (fragment.viewModel.hasChanges.value == true)) {
            // The confirm dialog appears only when the update button is shown and hasChanges is
            // true; in every other case the activity just finishes.
            fragment.dialogHelper.createDialog(fragment.context)?.let {
                it.setTitle(fragment.getString(R.string.alert_profile_confirm_update_title))
                it.supportText(fragment.getString(
                    R.string.alert_profile_confirm_update_supporting
                ))
                // SaveProfileDialogHandler uses index 0 for the save button and index 1 for the
                // don't-save button.
                it.positiveButton(
                    fragment.getString(R.string.action_save),
                    SaveProfileDialogHandler(0, fragment)
                )
                it.negativeButton(
                    fragment.getString(R.string.action_dont_save),
                    SaveProfileDialogHandler(1, fragment)
                )
                it.setCanceledOnTouchOutside(true)
                it.show()
            }
        } else fragment.activity?.finish()
    }
}
