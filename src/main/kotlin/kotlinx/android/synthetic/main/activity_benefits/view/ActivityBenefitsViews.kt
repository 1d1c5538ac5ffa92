package kotlinx.android.synthetic.main.activity_benefits.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/activity_benefits.xml that the
// app uses: each one looks its view up in a view inflated from activity_benefits.
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
