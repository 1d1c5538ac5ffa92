package app.di.providers.checkout

import android.animation.LayoutTransition
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.di.providers.CallbackForwarder
import app.di.providers.misc.AlertFactory
import app.event.SingleEventObserver
import app.util.distinctUntilChanged
import com.t2p.developer.BBQ.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.*
import u.o.b0_2
import u.o.x_2
import u.o.y_2
import u.o.z_2
import unnamed.FacebookStatusObserver
import unnamed.SettingsClickListener

class SettingsFragment :
    CallbackForwarder() {

    companion object {
        const val defaultCode = 0
    }

    @Inject
    lateinit var viewModelFactory:
            y_2

    @Inject
    lateinit var dialogHelper:
            AlertFactory

    lateinit var viewModel:
            SettingsViewModel

    lateinit var callbackManager:
            g.d.f

    var progressDialog:
            ProgressDialog? = null

    var toast:
            Toast? = null
    var retryDelay = 15

    override fun I(
        savedInstanceState: Bundle?
    ) {
        super.I(savedInstanceState)
        with(toolbar) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = A(
                R.string.txt_settings_title
            )
        }

        // CHANGING also animates size changes of the row's own content, not only children being
        // added or removed.
        sivConnectFacebook.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        tvAppVersion.text = B(
            R.string.txt_app_version, "3.0.4"
        )

        // distinctUntilChanged stops an equal token emitted again from re-running the observer.
        viewModel.sessionRepository.sessionDao.observeToken().distinctUntilChanged().f(C(),
            LoginStateObserver(this)
        )

        viewModel.sessionRepository.sessionDao.observeFacebookMapping().distinctUntilChanged().f(C(),
            FacebookStatusObserver(defaultCode, this)
        )

        // The stored mapping flag and the loggedIn result share one observer type, told apart by
        // the first argument.
        viewModel.loggedIn.f(C(),
            FacebookStatusObserver(1, this)
        )

        viewModel.loadState.f(C(),
            LoadStateObserver(this)
        )

        viewModel.alerts.f(C(),
            SingleEventObserver {
                if (it.showAsDialog) {
                    dialogHelper.createAlertDialog(m(), it)?.apply {
                        show()
                    }
                } else {
                    // Alerts not marked as dialogs are shown through onWarning instead.
                    onWarning(it.message, 0)
                }
            })

        // Every row uses the same listener type, and the integer selects its action, so these
        // codes must match what SettingsClickListener expects.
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

    override fun onResult() {
    }

    /**
     * Forwards activity results to the callback manager so the Facebook login can deliver its
     * outcome. The cast relies on the instance created in O.
     */
    override fun J(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        (this.callbackManager as g.d.j0.d).a(
            requestCode, resultCode, data
        )
    }

    override fun O(
        savedInstanceState: Bundle?
    ) {
        super.O(savedInstanceState)
        val factory = this.viewModelFactory
        val store: b0_2 = h()
        val canonicalName = SettingsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the default key format, so a view model already stored under this key is found and
        // reused.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Reuse the stored view model, otherwise create and store a new one
        var model: x_2? = store.a[key]
        if (!SettingsViewModel::class.java.isInstance(model)) {
            model = if (factory is z_2) {
                factory.b(key, SettingsViewModel::class.java)
            } else {
                factory.a(SettingsViewModel::class.java)
            }
            // Any entry replaced under the key has b() called on it.
            store.a.put(key, model)?.b()
        }
        viewModel = model as SettingsViewModel
        // Must be this concrete type because J casts to it.
        this.callbackManager = g.d.j0.d()
    }

    override fun S(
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
