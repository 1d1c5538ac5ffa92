package app.di.providers.checkout

import app.event.Event
import app.state.LoadState
import app.util.launch
import app.util.toAlert
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.api.body.MapFacebookBody
import g.d.k0.r
import g.d.k0.v_2
import s.a.h0

/**
 * Handles the cancel, success and failure outcomes of a Facebook login started from the settings
 * screen.
 */
class FacebookLoginCallback(val fragment: SettingsFragment) :
    g.d.h<v_2> {

    // Login cancelled
    override fun a() {
        r.a().e()
    }

    // Login succeeded: link the Facebook user id to the current session
    override fun b(
        loginResult: v_2?
    ) {
        // facebookId is null when the result or any inner field is null, and the mapping request
        // is still sent with it.
        val facebookId = loginResult?.a?.i
        val viewModel = fragment.viewModel
        u.h.b.f.B(viewModel).launch(
            h0.b_3
        ) {
            // PROCESSING opens the blocking progress dialog, and each handled branch below sets
            // FINISHED to dismiss it.
            viewModel.loadState.i(LoadState.PROCESSING)
            val savedSession = viewModel.sessionRepository.sessionDao.getSession()
            val authToken = savedSession?.token
            val body = MapFacebookBody(facebookId)
            val mapFacebook = viewModel.settingsRepository.mapFacebook(authToken, body)
            if (mapFacebook != null) {
                // Branches follow the position of the result state constant
                when (mapFacebook.state.ordinal) {
                    1 -> {
                        viewModel.loadState.i(LoadState.FINISHED)
                        viewModel.loggedIn.i(true)
                        // A missing mapping flag is stored as false.
                        viewModel.sessionRepository.sessionDao.setFacebookMapping(
                            mapFacebook.data?.isFacebookMapping
                                ?: false
                        )
                    }
                    2 -> {
                        viewModel.loadState.i(LoadState.FINISHED)
                        viewModel.loggedIn.i(false)
                        viewModel.alerts.i(
                            Event(mapFacebook.toAlert())
                        )
                    }
                }
            }
        }
    }

    // Login failed
    override fun c(exception: g.d.j?) {
        // Nothing is shown if the helper returns no dialog. The exception message, when present,
        // takes the place of the generic text.
        this.fragment.dialogHelper.createErrorDialog(this.fragment.m())?.apply {
            setMessage(
                exception?.message
                    ?: fragment.A(
                        R.string.error_facebook_login_failed
                    )
            )
            show()
        }
    }
}
