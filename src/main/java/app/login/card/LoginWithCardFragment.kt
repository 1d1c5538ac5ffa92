/*
 * Hosts the card login screen. It inflates the layout, makes the toolbar the action bar with an up
 * arrow, and wires the view model's LiveData to observers and the buttons and text fields to
 * listeners. The view model is created in onCreate, and the bindings are made in onActivityCreated
 * once the view exists, using viewLifecycleOwner so they end with the view. The observers get the
 * fragment itself and reach its views or activity through it.
 */
package app.login.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.ui.alert.AlertFactory
import app.event.SingleEventObserver
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.widget.edittext.CustomEditText
import javax.inject.Inject

class LoginWithCardFragment : BaseFragment() {
    companion object {
        /**
         * The login button passes DEFAULT_FLAG, and the forgot-password button passes DEFAULT_FLAG
         * + 1, which is 1.
         */
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dialogHelper: AlertFactory

    lateinit var viewModel: LoginWithCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_with_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = (activity as AppCompatActivity)
        appCompatActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener(ToolbarBackClickListener(this@LoginWithCardFragment))
        // Each LiveData gets its own observer. loginSuccess carries the login outcome, not a spinner
        // state.
        viewModel.loginState.observe(viewLifecycleOwner, LoginProcessingObserver(this))
        viewModel.loginSuccess.observe(viewLifecycleOwner, LoginFinishObserver(this))
        // Validation errors arrive as a MultiErrorException posted to validationErrors.
        viewModel.validationErrors.observe(viewLifecycleOwner, ValidationErrorObserver(this))
        viewModel.alerts.observe(viewLifecycleOwner, SingleEventObserver(AlertDialogHandler(this)))
        requireView().findViewById<AppCompatButton>(R.id.btnLogin)
            .setOnClickListener(LoginClickListener(DEFAULT_FLAG, this@LoginWithCardFragment))
        requireView().findViewById<AppCompatButton>(R.id.btnForgetPassword)
            .setOnClickListener(LoginClickListener(DEFAULT_FLAG + 1, this@LoginWithCardFragment))
        requireView().findViewById<CustomEditText>(R.id.edtUser).apply {
            addTextChangedListener(UserNameTextWatcher(this@LoginWithCardFragment))
        }
        requireView().findViewById<CustomEditText>(R.id.edtPassword).apply {
            addTextChangedListener(PasswordTextWatcher(this@LoginWithCardFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit and only assigned here. Reading it before this line throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginWithCardViewModel::class.java]
    }

    /**
     * The body is empty, so this fragment resets nothing when clearViews is called.
     */
    override fun clearViews() {

    }

}
