/*
 * Hosts a PrivilegesFragment, copying the card number and card token from the launching intent
 * into its arguments on first creation.
 */
package com.t2p.developer.BBQ.ui.main.privileges

import android.os.Bundle
import app.core.BaseActivity
import app.privileges.PrivilegesFragment
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_privileges.*

class PrivilegesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privileges)

        if (savedInstanceState == null) {
            // An absent extra gives null, which is then stored as a null argument.
            val cardNo = intent.getStringExtra("cardNo")
            val cardToken = intent.getStringExtra("cardToken")

            supportFragmentManager.beginTransaction().apply {
                // container is a synthetic view lookup, so setContentView above must already have
                // run.
                replace(container.id, PrivilegesFragment().apply {
                    arguments = Bundle().apply {
                        putString("cardNo", cardNo)
                        putString("cardToken", cardToken)
                    }
                })
                commit()
            }
        }
    }
}
