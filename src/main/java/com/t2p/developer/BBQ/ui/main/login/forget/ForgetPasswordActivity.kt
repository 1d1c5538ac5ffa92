/*
 * Shows the forgotten-password screen: a toolbar whose navigation tap goes to a listener, a title,
 * the support phone number formatted for display, and call and e-mail actions. Both contact
 * actions share one listener class, told apart by an integer code.
 */
package com.t2p.developer.BBQ.ui.main.login.forget

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import app.core.BaseActivity
import app.forgetpassword.listener.ForgetPasswordClickListener
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_forget_password.*
import app.forgetpassword.listener.ForgetPasswordServiceClickListener

class ForgetPasswordActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_forget_password)

        // Toolbar, texts and contact listeners are set up on every creation, as each one has new
        // views.
        setSupportActionBar(toolbar)
        // The built-in title is hidden so tvTitle below acts as the only visible heading, while
        // the logo and up arrow stay shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ForgetPasswordClickListener(this))

        tvTitle.text = getString(R.string.txt_forget_password_title)
        // Formats the support number from resources by Thai ("TH") region conventions before
        // display.
        tvContactNo.text = PhoneNumberUtils.formatNumber(
            getString(R.string.service_food_passion_phone),
            "TH"
        )
        // 0 = call button, 1 = contact e-mail
        btnCall.setOnClickListener(
            ForgetPasswordServiceClickListener(
                0,
                this
            )
        )

        // The e-mail text gets its own instance with code 1, so each view's listener knows which
        // contact action to run.
        tvContactEmail.setOnClickListener(
            ForgetPasswordServiceClickListener(
                1,
                this
            )
        )
    }
}
