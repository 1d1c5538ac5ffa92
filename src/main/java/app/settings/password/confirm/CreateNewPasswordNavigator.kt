/*
 * Moves the confirm-password fragment on to the create-new-password destination, passing the given
 * bundle as its arguments, and can be used wherever a Bundle handler is expected.
 */
package app.settings.password.confirm

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment

class CreateNewPasswordNavigator(val fragment: ConfirmPasswordFragment) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        run {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_create_new_password, bundle)
        }
    }

}
