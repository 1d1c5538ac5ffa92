/*
 * Shows one image full screen: it hides the status bar and darkens the navigation bar, loads the
 * URL from the "imageUrl" extra into the photo view with Glide, and hands back-button and image
 * taps to listeners.
 */
package com.t2p.developer.BBQ.ui.image

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.viewimage.listeners.ViewImageBackClickListener
import app.viewimage.listeners.AppBarToggleListener
import com.bumptech.glide.Glide
import com.t2p.developer.BBQ.R
import kotlinx.android.synthetic.main.activity_view_image.*

class ViewImageActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        window.apply {
            // Using the same flag as value and mask turns fullscreen on without changing any other
            // window flag.
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            navigationBarColor = ContextCompat.getColor(this@ViewImageActivity, R.color.black)
            decorView.systemUiVisibility = Int.MIN_VALUE
        }

        setContentView(R.layout.activity_view_image)

        // Toolbar, image load and tap handling are set up on every creation, as each one has new
        // views.
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ViewImageBackClickListener(this@ViewImageActivity))

        // Inside apply the extra string is the receiver, so load(this) gets the URL while with()
        // must name the activity explicitly.
        intent.getStringExtra("imageUrl").apply {
            Glide.with(this@ViewImageActivity)
                .load(this)
                .into(pvImage)
        }

        // Taps on the image go to a listener built with this activity, separate from the toolbar's
        // back listener.
        pvImage.setOnClickListener(AppBarToggleListener(this@ViewImageActivity))
    }
}
