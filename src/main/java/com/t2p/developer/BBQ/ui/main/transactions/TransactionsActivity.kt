/*
 * Full-screen host that passes the "cardToken" intent extra on to TransactionsFragment as an
 * argument under the same key.
 */
package com.t2p.developer.BBQ.ui.main.transactions

import android.graphics.Color
import android.os.Bundle
import app.core.BaseActivity
import app.transactions.TransactionsFragment
import com.t2p.developer.BBQ.R

class TransactionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_transaction)

        // Runs only on first creation. After recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Null when the extra is absent, and then passed on as null.
            val token = intent.getStringExtra("cardToken")

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TransactionsFragment().apply {
                    arguments = Bundle().apply {
                        putString("cardToken", token)
                    }
                })
                .commit()
        }
    }

}
