/*
 * Shows a contact screen: a toolbar with back navigation and its own title view, a phone number
 * formatted by Thai conventions, and call and email views. The navigation icon goes to
 * ContactUsClickListener, while both the call and email taps go to ContactUsServiceClickListener,
 * told apart by index 0 from btnCall and 1 from tvContactEmail.
 */
package com.t2p.developer.BBQ.ui.main.settings.contact

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.appcompat.widget.AppCompatTextView
import app.core.BaseActivity
import app.settings.contact.ContactUsClickListener
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_contact_us.*
import app.settings.contact.ContactUsServiceClickListener

class ContactUsActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_contact_us)

        // Toolbar and click handlers are set up on every creation, as each one has new views.
        setSupportActionBar(toolbar)
        // The built-in title is hidden because the tvTitle view inside the toolbar shows the title
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener(ContactUsClickListener(this))

        with(toolbar) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text =
                getString(R.string.txt_contact_us_title)
        }

        with(tvContactNo) {
            // formatNumber returns null for input it cannot format, which leaves the view empty.
            text = PhoneNumberUtils.formatNumber(
                getString(R.string.service_food_passion_phone),
                "TH"
            )
        }

        with(btnCall) { setOnClickListener(ContactUsServiceClickListener(0, this@ContactUsActivity)) }

        with(tvContactEmail) { setOnClickListener(ContactUsServiceClickListener(1, this@ContactUsActivity)) }
    }
}
