/*
 * Shows the benefits page in a WebView under a titled toolbar with a back listener, and clears the
 * WebView cache whenever the activity stops.
 */
package com.t2p.developer.BBQ.ui.main.benefits

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebSettings
import app.core.BaseActivity
import app.benefits.web.BenefitsBackClickListener
import app.benefits.web.BenefitsWebChromeClient
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_benefits.*
import kotlinx.android.synthetic.main.activity_benefits.view.*

class BenefitsActivity : BaseActivity() {

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        window.apply {
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_benefits)

        setSupportActionBar(toolbar)
        // The title view is looked up inside the toolbar through the synthetic view extension.
        toolbar.tvTitle.text = getString(R.string.txt_benefits_title)
        toolbar.setNavigationOnClickListener(BenefitsBackClickListener(this))

        wvTerms.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        wvTerms.loadUrl(getString(R.string.url_benefits))

        wvTerms.webChromeClient = BenefitsWebChromeClient(this)
    }

    override fun onStop() {
        // Passing true removes disk cache files as well as the in-memory cache.
        wvTerms.clearCache(true)
        // The cache is cleared before super.onStop so the WebView is still usable when it runs.
        super.onStop()
    }
}
