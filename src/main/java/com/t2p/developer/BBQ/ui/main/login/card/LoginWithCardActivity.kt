/*
 * Shows a transparent status bar and hosts a LoginWithCardFragment in the layout's container.
 */
package com.t2p.developer.BBQ.ui.main.login.card

import android.graphics.Color
import android.os.Bundle
import app.core.BaseActivity
import app.login.card.LoginWithCardFragment
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_login_with_card.*

class LoginWithCardActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_login_with_card)

        // Only on first creation; on a restore the fragment manager brings back the saved
        // fragment, and adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    container.id,
                    LoginWithCardFragment()
                )
                commit()
            }
        }
    }
}
