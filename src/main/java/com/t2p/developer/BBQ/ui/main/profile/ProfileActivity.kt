/*
 * Hosts a ProfileFragment that is given the intent's cardIndex, and routes back presses to that
 * fragment instead of closing the activity by default.
 */
package com.t2p.developer.BBQ.ui.main.profile

import android.graphics.Color
import android.os.Bundle
import app.core.BaseActivity
import app.profile.ProfileFragment
import com.t2p.developer.BBQ.R

class ProfileActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_profile)

        if (bundle == null) {
            // Defaults to 0 when the extra is absent; the elvis below also gives 0 when the intent
            // is null.
            val cardIndex = intent?.getIntExtra("cardIndex", 0)

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, ProfileFragment().apply {
                    arguments = Bundle().apply {
                        putInt("cardIndex", cardIndex ?: 0)
                    }
                })
                commit()
            }
        }
    }

    // Back presses go to the hosted fragment if it handles them; no default handling otherwise
    override fun onBackPressed() {
        // findFragmentById returns null when nothing is in the container, and the is-check then
        // fails.
        supportFragmentManager.findFragmentById(R.id.container).let {
            if (it is BaseActivity.Callback) {
                it.onResult()
            }
        }
    }
}
