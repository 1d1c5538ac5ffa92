package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/activity_main.xml that the
// app uses: each one looks its view up in the activity's content view.
val Activity.container: FrameLayout get() = findViewById(R.id.container)
