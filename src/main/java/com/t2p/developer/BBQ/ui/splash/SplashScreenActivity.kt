/*
 * Shows the splash layout, builds a SplashViewModel from the injected factory and hands its
 * update-check results and alerts to observer objects that receive this activity. On a fresh start
 * a build flag chooses between asking the view model for a version check and moving straight on.
 * navigateNext asks the view model whether onboarding is due, opens that screen or the main one,
 * and closes the splash with a fade-out.
 */
package com.t2p.developer.BBQ.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.t2p.developer.BBQ.BuildConfig
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.onboarding.OnboardingActivity
import app.core.BaseActivity
import app.ui.alert.AlertFactory
import app.splash.AlertHandler
import app.splash.SplashViewModel
import app.splash.UpdateCheckObserver
import app.event.SingleEventObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {

    /**
     * Read in onCreate to build the view model; being lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dialogHelper: AlertFactory
    lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)

        // Observed on every creation, so a check still running when the activity is recreated
        // reaches the new one.
        viewModel.updateAvailable.observe(this, UpdateCheckObserver(this))
        viewModel.alerts.observe(this, SingleEventObserver(AlertHandler(this)))

        // Only load on fresh start
        if (savedInstanceState == null) {
            // In the check branch nothing in this method navigates onward.
            if (BuildConfig.ALLOW_CHECK_APP_VERSION) {
                startAppCheck()
            } else {
                navigateNext()
            }
        }
    }

    fun startAppCheck() {
        viewModel.callCheckVersionService()
    }

    fun navigateNext() {
        val nextActivity: Class<*> = when {
            // When onboarding is to be shown the user is sent to OnboardingActivity, otherwise to
            // MainActivity.
            viewModel.showOnboarding -> {
                OnboardingActivity::class.java
            }
            else -> {
                MainActivity::class.java
            }
        }
        startActivity(Intent(this, nextActivity))
        // Finishing after starting the next screen drops the splash from the back stack, so Back
        // does not return to it.
        finish()
        // Called after finish so the fade-out plays as the splash exits; an enter value of 0 gives
        // the incoming screen no animation.
        overridePendingTransition(
            NO_ANIMATION,
            R.anim.anim_splash_screen_fade_out
        )
    }

    companion object {
        const val NO_ANIMATION = 0
    }
}
