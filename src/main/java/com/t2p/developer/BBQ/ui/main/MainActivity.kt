/*
 * Hosts a MainFragment in the container view and forwards error, warning and back-press events to
 * it. The fragment is added once on first creation with a "refreshOnStart" argument copied from
 * the launching intent.
 */
package com.t2p.developer.BBQ.ui.main

import android.graphics.Color
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.BaseActivity
import app.error.callback.ErrorCallback
import app.main.MainFragment
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), ErrorCallback {

    override fun onError(error: Any?, code: Int, httpCode: Int?) {
        // The plain cast throws if the container is empty or holds another fragment type, so
        // errors can be shown only while MainFragment is attached.
        val mainFragment = supportFragmentManager.findFragmentById(R.id.container) as MainFragment
        val dashboardContainer =
            mainFragment.requireView().findViewById<CoordinatorLayout>(R.id.vPagerContainer)
        mainFragment.showSnackbar(dashboardContainer, error, code, httpCode)
    }

    override fun onWarning(error: Any?, code: Int) {
        val mainFragment = supportFragmentManager.findFragmentById(R.id.container) as MainFragment
        mainFragment.onWarning(error, code)
    }

    // super is not called, so the activity does not finish on its own; only a fragment
    // implementing BaseActivity.Callback reacts.
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        (fragment as? BaseActivity.Callback)?.onResult()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_main)
        // After a restore the fragment manager re-adds the saved fragment itself, so adding here
        // again would stack a second one.
        if (bundle == null) {
            // The extra defaults to true when absent; null comes only from a null intent and is
            // also turned into true below.
            val refreshOnStart: Boolean? = intent?.getBooleanExtra("refreshOnStart", true)
            supportFragmentManager.beginTransaction().apply {
                add(container.id, MainFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("refreshOnStart", refreshOnStart ?: true)
                    }
                })
                commit()
            }
        }
    }
}
