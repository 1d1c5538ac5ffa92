package kotlinx.android.synthetic.main.item_privilege.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/item_privilege.xml that the
// app uses: each one looks its view up in a view inflated from item_privilege.
val View.ivContentBackground: AppCompatImageView get() = findViewById(R.id.ivContentBackground)
val View.ivBackground: AppCompatImageView get() = findViewById(R.id.ivBackground)
val View.ivBrandIcon: AppCompatImageView get() = findViewById(R.id.ivBrandIcon)
val View.tvPlaceName: AppCompatTextView get() = findViewById(R.id.tvPlaceName)
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
val View.tvValue: AppCompatTextView get() = findViewById(R.id.tvValue)
val View.ivDateRangeIcon: AppCompatImageView get() = findViewById(R.id.ivDateRangeIcon)
val View.tvDateRange: AppCompatTextView get() = findViewById(R.id.tvDateRange)
