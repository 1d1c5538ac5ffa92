/*
 * Drives the settings screen. onCreate builds the SettingsViewModel from the injected factory and
 * creates the Facebook CallbackManager. onCreateView inflates the layout, and then
 * onActivityCreated fills in the title and version text, observes session and Facebook state, load
 * state and alerts, and gives each row a coded click listener. The lateinit fields must be set in
 * onCreate before onActivityCreated or onActivityResult reads them.
 */
package app.settings

import android.animation.LayoutTransition
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.main.CallbackForwarder
import app.ui.alert.AlertFactory
import app.event.SingleEventObserver
import androidx.lifecycle.distinctUntilChanged
import com.facebook.CallbackManager
import com.t2p.developer.BBQ.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment :
    CallbackForwarder() {

    companion object {
        /**
         * Code 0, passed both to the login-state FacebookStatusObserver and to the login row's
         * listener.
         */
        const val defaultCode = 0
    }

    // Must be injected before onCreate runs, because onCreate reads it to build the view model.
    @Inject
    lateinit var viewModelFactory:
            ViewModelProvider.Factory

    // Builds dialogs for alerts flagged showAsDialog.
    @Inject
    lateinit var dialogHelper:
            AlertFactory

    // Set in onCreate; LogoutClickListener reaches the repositories through this field.
    lateinit var viewModel:
            SettingsViewModel

    // Receives every activity result through onActivityResult.
    lateinit var callbackManager:
            CallbackManager

    var progressDialog:
            ProgressDialog? = null

    var toast:
            Toast? = null
    var versionTapsLeft = 15

    override fun onActivityCreated(
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(savedInstanceState)
        // The title view is looked up inside the toolbar, not in the fragment layout.
        with(toolbar) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = getString(
                R.string.txt_settings_title
            )
        }

        // The CHANGING transition animates size changes inside the Facebook row instead of letting
        // them jump.
        sivConnectFacebook.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        tvAppVersion.text = getString(
            R.string.txt_app_version, "3.0.4"
        )

        // distinctUntilChanged skips repeated equal tokens, and viewLifecycleOwner ends the
        // observation when the view is destroyed.
        viewModel.sessionRepository.sessionDao.tokenLiveData.distinctUntilChanged().observe(viewLifecycleOwner,
            LoginStateObserver(this)
        )

        viewModel.sessionRepository.sessionDao.isLoggedInLiveData.distinctUntilChanged().observe(viewLifecycleOwner,
            FacebookStatusObserver(defaultCode, this)
        )

        // The stored mapping flag and the facebookMapped result share one observer type, told apart by
        // the first argument.
        viewModel.facebookMapped.observe(viewLifecycleOwner,
            FacebookStatusObserver(1, this)
        )

        viewModel.loadState.observe(viewLifecycleOwner,
            LoadStateObserver(this)
        )

        // Each alert goes either to a dialog or to onWarning with 0; if createAlert returns null,
        // nothing is shown.
        viewModel.alerts.observe(viewLifecycleOwner,
            SingleEventObserver {
                if (it.showAsDialog) {
                    dialogHelper.createAlert(context, it)?.apply {
                        show()
                    }
                } else {
                    onWarning(it.message, 0)
                }
            })

        // Codes 0 through 6 are what tell the seven listeners apart, from the login row to the
        // version text.
        sivLogin.setOnClickListener(
            SettingsClickListener(defaultCode, this)
        )
        sivChangePassword.setOnClickListener(
            SettingsClickListener(1, this)
        )
        sivBenefits.setOnClickListener(
            SettingsClickListener(2, this)
        )
        sivConnectFacebook.setOnClickListener(
            SettingsClickListener(3, this)
        )
        sivContactUs.setOnClickListener(
            SettingsClickListener(4, this)
        )
        sivLogout.setOnClickListener(
            SettingsClickListener(5, this)
        )
        tvAppVersion.setOnClickListener(
            SettingsClickListener(6, this)
        )
    }

    // Left empty, so this callback does no work here.
    override fun onResult() {
    }

    /**
     * Forwards activity results to the callback manager so the Facebook login can deliver its
     * outcome.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        this.callbackManager.onActivityResult(
            requestCode, resultCode, data
        )
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Reuse the stored view model, otherwise create and store a new one
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        // Created once per fragment instance, so it exists before any activity result can arrive.
        this.callbackManager = CallbackManager.Factory.create()
    }

    // attachToRoot is false because the fragment manager adds the view to the container itself;
    // the synthetic view lookups in onActivityCreated rely on this view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_settings,
            container,
            false
        )

}
