/*
 * Builds a home-screen tile from an inflated layout that holds an icon, a label and a notification
 * badge, with 12dp padding and a box background. XML attributes set the first icon, label and
 * count in the constructor. After that, callers change them through setIcon, setIconResource, the
 * label property and setNotificationCount. Each view is looked up by id on every call instead of
 * being kept in a field.
 */
package com.t2p.developer.BBQ.widget.home

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.t2p.developer.BBQ.R

class HomeContentButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Last icon resource id applied, so setIconResource can skip the flip animation for the same
     * id; setIcon with a plain drawable leaves it unchanged.
     */
    private var iconResourceId: Int? = null

    init {
        // Attaching to this (true) makes the layout's views children of this ConstraintLayout,
        // which every later findViewById relies on.
        LayoutInflater.from(context).inflate(R.layout.view_home_content_button, this, true)
        clipChildren = false
        clipToPadding = false
        setPadding(
            resources.getDimension(R.dimen.dp_12).toInt(),
            resources.getDimension(R.dimen.dp_12).toInt(),
            resources.getDimension(R.dimen.dp_12).toInt(),
            resources.getDimension(R.dimen.dp_12).toInt()
        )
        setBackgroundResource(R.drawable.bg_home_content_box)

        attrs?.let { attributeSet ->
            val typedArray: TypedArray =
                getContext().obtainStyledAttributes(attributeSet, R.styleable.HomeContentButton, 0, 0)
            // A missing contentIcon reads as 0, which means no icon. A missing count reads as 0,
            // which hides the badge.
            run {
                val iconResId: Int = typedArray.getResourceId(R.styleable.HomeContentButton_contentIcon, 0)

                // This goes through the label setter, so the fade-in runs whenever the XML text
                // differs from the layout's current text.
                this.label = typedArray.getString(R.styleable.HomeContentButton_contentLabel)

                if (iconResId != 0) {
                    iconResourceId = iconResId
                    // The icon is applied directly, without the flip animation that
                    // setIconResource runs.
                    setIcon(getContext().getDrawable(iconResId))
                }

                setNotificationCount(typedArray.getInt(R.styleable.HomeContentButton_contentNotificationCount, 0))
            }
            typedArray.recycle()
        }
    }

    fun setIcon(drawable: Drawable?) {
        findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(drawable)
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        // Example: calling twice with the same id animates once. A new id is stored before its
        // animation starts.
        if (iconResourceId == null || iconResourceId != iconResId) {
            iconResourceId = iconResId
            val drawable = getContext().getDrawable(iconResId)
            // Squeeze the icon horizontally, swap the drawable, then expand it back
            findViewById<AppCompatImageView>(R.id.ivIcon)
                .animate()
                .scaleX(0F)
                .scaleY(1F)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(100)
                .withEndAction {
                    // This runs after the 100 ms squeeze, so the drawable changes while the icon
                    // has zero width. The second 100 ms phase then restores full width.
                    findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(drawable)
                    findViewById<AppCompatImageView>(R.id.ivIcon).animate().scaleX(1F).scaleY(1F)
                        .setInterpolator(
                            DecelerateInterpolator()
                        )
                        .setDuration(100)
                }
        }
    }

    var label: CharSequence?
        get() = findViewById<AppCompatTextView>(R.id.tvLabel).text
        set(value) {
        // Setting the same text again does nothing, so repeated updates do not restart the 250 ms
        // fade.
        if (value != findViewById<AppCompatTextView>(R.id.tvLabel).text) {
            val fadeInAnimation = AlphaAnimation(0f, 1f)
            fadeInAnimation.interpolator = AccelerateInterpolator()
            fadeInAnimation.duration = 250
            findViewById<TextView>(R.id.tvLabel).text = value
            findViewById<AppCompatTextView>(R.id.tvLabel).startAnimation(fadeInAnimation)
        }
    }

    /**
     * Null leaves the badge as it is. Example: 3 shows "3" with the show animation, while 0 or a
     * negative count clears the text and hides the badge.
     */
    fun setNotificationCount(notificationCount: Int?) {
        val showAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_privilege_notification_show
        )
        val hideAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_privilege_notification_hide
        )

        if (notificationCount != null) {
            if (notificationCount > 0) {
                findViewById<AppCompatTextView>(R.id.tvNotificationCount).startAnimation(showAnimation)
                findViewById<TextView>(R.id.tvNotificationCount).text =
                    notificationCount.toString()
                findViewById<TextView>(R.id.tvNotificationCount).visibility =
                    View.VISIBLE
            } else {
                // The hide animation starts only if the badge is on screen, so hiding a badge that
                // is already hidden runs no animation.
                if (findViewById<TextView>(R.id.tvNotificationCount).isShown)
                    findViewById<AppCompatTextView>(R.id.tvNotificationCount).startAnimation(
                        hideAnimation
                    )
                findViewById<TextView>(R.id.tvNotificationCount).text =
                    ""
                findViewById<TextView>(R.id.tvNotificationCount).visibility =
                    View.GONE
            }
        }
    }
}
