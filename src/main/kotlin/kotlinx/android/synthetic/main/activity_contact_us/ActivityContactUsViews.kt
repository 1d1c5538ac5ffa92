package kotlinx.android.synthetic.main.activity_contact_us

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/activity_contact_us.xml that the
// app uses: each one looks its view up in the activity's content view.
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvContactNo: AppCompatTextView get() = findViewById(R.id.tvContactNo)
val Activity.btnCall: AppCompatButton get() = findViewById(R.id.btnCall)
val Activity.tvContactEmail: AppCompatTextView get() = findViewById(R.id.tvContactEmail)
