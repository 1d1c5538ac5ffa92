package kotlinx.android.synthetic.main.item_home_card.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.t2p.developer.BBQ.R

// Stand-in for the Kotlin Android Extensions properties of res/layout/item_home_card.xml that the
// app uses: each one looks its view up in a view inflated from item_home_card.
val View.vCardFront: View get() = findViewById(R.id.vCardFront)
val View.vCardBack: View get() = findViewById(R.id.vCardBack)
val View.tvCardNo: AppCompatTextView get() = findViewById(R.id.tvCardNo)
val View.ivCard: AppCompatImageView get() = findViewById(R.id.ivCard)
val View.ivQRCode: AppCompatImageView get() = findViewById(R.id.ivQRCode)
