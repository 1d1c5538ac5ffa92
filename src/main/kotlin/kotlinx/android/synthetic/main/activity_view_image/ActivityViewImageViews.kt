package kotlinx.android.synthetic.main.activity_view_image

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/activity_view_image.xml that the
// app uses: each one looks its view up in the activity's content view.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.pvImage: AppCompatImageView get() = findViewById(R.id.pvImage)
