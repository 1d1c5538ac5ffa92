/*
 * Full-screen host that places OnboardingFragment in its container on first creation.
 */
package com.t2p.developer.BBQ.ui.onboarding

import android.graphics.Color
import android.os.Bundle
import app.core.BaseActivity
import app.onboarding.OnboardingFragment
import com.t2p.developer.BBQ.R

class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_onboarding)

        if (savedInstanceState == null) {
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // onCreate returns. This is skipped on restore, when the FragmentManager brings the
            // fragment back itself.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, OnboardingFragment())
                .commitNow()
        }
    }

}
