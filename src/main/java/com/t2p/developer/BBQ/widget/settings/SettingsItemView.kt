/*
 * Settings row that inflates view_settings_item into itself and exposes setters for its title,
 * start icon, end drawable and their tints. init reads the XML attributes once and passes them
 * through those same setters, so defaults and runtime changes take one path. Every setter reaches
 * its child view through findCachedView, which keeps found views in a map for the view's lifetime.
 * When sivShowLoader is set, init shows the progress bar and hides the end drawable.
 */
package com.t2p.developer.BBQ.widget.settings

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.t2p.developer.BBQ.R
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class SettingsItemView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * init overwrites it through setShowDrawableEnd and reads it afterwards to decide whether the
     * loader flag may touch the end drawable.
     */
    private var showDrawableEnd: Boolean = false
        private set

    init {
        // Stays true when attrs is null, because setShowDrawableEnd is then never called.
        showDrawableEnd = true
        // attachToRoot true adds the layout's views directly to this view, so findCachedView can
        // find them from here on.
        LayoutInflater.from(context).inflate(R.layout.view_settings_item, this, true)
        // 24dp on every side, truncated to whole pixels by toInt.
        setPadding(
            resources.getDimension(R.dimen.dp_24).toInt(),
            resources.getDimension(R.dimen.dp_24).toInt(),
            resources.getDimension(R.dimen.dp_24).toInt(),
            resources.getDimension(R.dimen.dp_24).toInt())
        setBackgroundResource(R.drawable.bg_settings_item)
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0)
            val title = styledAttrs.getString(R.styleable.SettingsItemView_sivTitle)
            val iconResId = styledAttrs.getResourceId(R.styleable.SettingsItemView_sivIcon, R.drawable.ic_circle_black)
            val iconTintResId = styledAttrs.getResourceId(R.styleable.SettingsItemView_sivIconTint, R.color.white_500)
            val drawableEndResId = styledAttrs.getResourceId(R.styleable.SettingsItemView_sivDrawableEnd, R.drawable.ic_chevron_right_black)
            val drawableEndTintResId = styledAttrs.getResourceId(R.styleable.SettingsItemView_sivDrawableEndTint, R.color.white_500)
            // This local shadows the property; the check further down reads this.showDrawableEnd,
            // which setShowDrawableEnd has just set to the same value.
            val showDrawableEnd = styledAttrs.getBoolean(R.styleable.SettingsItemView_sivShowDrawableEnd, true)
            val showLoader = styledAttrs.getBoolean(R.styleable.SettingsItemView_sivShowLoader, false)
            setTitle(title)
            setIconResource(iconResId)
            setIconTint(iconTintResId)
            setDrawableEndResource(drawableEndResId)
            setDrawableEndTint(drawableEndTintResId)
            setShowDrawableEnd(showDrawableEnd)
            (findCachedView(R.id.progressBar) as ProgressBar).visibility = if (showLoader) View.VISIBLE else View.GONE
            // Example: end drawable and loader both enabled leaves the progress bar visible and
            // the end drawable gone; with sivShowDrawableEnd false the end drawable stays gone
            // whatever the loader flag.
            if (this.showDrawableEnd) (findCachedView(R.id.ivDrawableEnd) as AppCompatImageView).visibility =
                        if (showLoader) View.GONE else View.VISIBLE
            styledAttrs.recycle()
        }
    }

    fun setShowDrawableEnd(showDrawableEnd: Boolean) {
        this.showDrawableEnd = showDrawableEnd
        (findCachedView(R.id.ivDrawableEnd) as AppCompatImageView).visibility = if (showDrawableEnd) View.VISIBLE else View.GONE
    }

    fun setTitle(title: Any?) {
        // An Int is looked up as a string resource; null or any other type leaves the text
        // unchanged.
        if (title is String) (findCachedView(R.id.tvTitle) as AppCompatTextView).text = title
        if (title is CharSequence) (findCachedView(R.id.tvTitle) as AppCompatTextView).text = title
        if (title is Int) (findCachedView(R.id.tvTitle) as AppCompatTextView).text = resources.getString(title)
    }

    fun setIconDrawable(drawable: Drawable?) {
        (findCachedView(R.id.ivIcon) as AppCompatImageView).setImageDrawable(drawable)
    }

    fun setIconResource(@DrawableRes resId: Int) {
        (findCachedView(R.id.ivIcon) as AppCompatImageView).setImageResource(resId)
    }

    /**
     * Tints whichever drawable is set at call time, so it must follow setIconResource, as in init;
     * a missing color resource is swallowed.
     */
    fun setIconTint(@ColorRes resId: Int) {
        try {
            (findCachedView(R.id.ivIcon) as AppCompatImageView).run {
                DrawableCompat.wrap(drawable)
                    .mutate().setTint(ContextCompat.getColor(this@SettingsItemView.context, resId))
            }
        } catch (e: Resources.NotFoundException) { }
    }

    fun setDrawableEndDrawable(drawable: Drawable?) {
        (findCachedView(R.id.ivDrawableEnd) as AppCompatImageView).setImageDrawable(drawable)
    }

    fun setDrawableEndResource(@DrawableRes resId: Int) {
        (findCachedView(R.id.ivDrawableEnd) as AppCompatImageView).setImageResource(resId)
    }

    /**
     * Like setIconTint, this acts on the current end drawable, so it has to come after
     * setDrawableEndResource.
     */
    fun setDrawableEndTint(@ColorRes resId: Int) {
        try {
            (findCachedView(R.id.ivDrawableEnd) as AppCompatImageView).run {
                DrawableCompat.wrap(drawable)
                    .mutate().setTint(ContextCompat.getColor(this@SettingsItemView.context, resId))
            }
        } catch (e: Resources.NotFoundException) { }
    }

    /* CACHED VIEWS */
    fun findCachedView(resId: Int): View? {
        // The map is created on first lookup and is never cleared here.
        if (viewCache == null) viewCache = hashMapOf()
        val viewCache: HashMap<Int, View?> = viewCache!!
        var view: View? = viewCache[resId]
        // Only successful lookups are stored; a missing id is searched again on every call and
        // yields null.
        if (view == null) {
            findViewById<View>(resId)?.run {
                view = this
                viewCache[resId] = this
            }
        }
        return view
    }
}
