/*
 * Shows one news item under a transparent status bar, placing a NewsDetailsFragment in the
 * container on first creation and passing it the intent's newsId.
 */
package com.t2p.developer.BBQ.ui.main.news.details

import android.graphics.Color
import android.os.Bundle
import app.core.BaseActivity
import app.news.details.NewsDetailsFragment
import com.t2p.developer.BBQ.R

class NewsDetailsActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_news_details)

        // Skipped when restoring state, since the fragment manager brings back the fragment and
        // its arguments itself.
        if (bundle == null) {
            val newsId = intent?.getLongExtra("newsId", 0L)

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, NewsDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putLong("newsId", newsId ?: 0L)
                    }
                })
                commit()
            }
        }
    }
}
