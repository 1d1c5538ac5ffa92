package kotlinx.android.synthetic.main.activity_benefits

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/activity_benefits.xml that the
// app uses: each one looks its view up in the activity's content view.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.wvTerms: WebView get() = findViewById(R.id.wvTerms)
