/*
 * Runs four Robolectric checks under a plain Application: that every layout file inflates, and
 * that three of the app's widgets behave as expected once inflated. Each check builds an
 * AppCompatActivity and sets R.style.AppTheme before create(), so inflated views read the app's
 * theme attributes. Views are inflated with a detached FrameLayout as parent and are not added to
 * it. The widget checks then drive the views directly through layout calls, main-looper time and
 * synthetic touch events.
 */
package com.t2p.developer.BBQ

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.t2p.developer.BBQ.model.brand.Brand
import com.t2p.developer.BBQ.widget.CropImageView
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionBrandsTabLayout
import com.t2p.developer.BBQ.widget.scrollview.CustomNestedScrollView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Inflates every layout of src/main/res/layout under the app's theme, so a missing view class,
 * attribute or resource fails here; then the app's own widgets, as the layouts hold them. A plain
 * Application keeps the app's start-up out of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflates() {
        // The path is relative, so the test must run with the module directory as its working
        // directory; list() gives null when the folder is missing, and !! turns that into a
        // failure.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val fields = R.layout::class.java.fields.filter { it.name in names }
        // Field names are unique, so equal sizes mean every layout file has a matching R.layout
        // field.
        assertEquals(names.size, fields.size)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity, because views read their theme
        // attributes when they are inflated.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()

        for (field in fields) {
            try {
                // The parent lets the root's layout_* attributes be read; attachToRoot false keeps
                // the view out of it.
                activity.layoutInflater.inflate(field.getInt(null), FrameLayout(activity), false)
            } catch (e: Exception) {
                // Wraps the failure so the report names the layout that broke, with the original
                // exception as its cause.
                throw AssertionError("layout ${field.name} does not inflate", e)
            }
        }
    }

    /**
     * Builds the same themed activity as everyLayoutInflates, for the widget tests.
     */
    private fun themed() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create().get()

    @Test
    fun newsImageCropsAnImageThatArrivesAfterLayout() {
        val activity = themed()
        val image = activity.layoutInflater.inflate(R.layout.item_news, FrameLayout(activity), false)
            .findViewById<CropImageView>(R.id.ivNewsImage)
        image.layout(0, 0, 300, 200) // laid out with its placeholder, then the loaded image comes
        // The 600x200 drawable has the view's height, so the scale stays 1 and 300 px of width
        // overflow, 150 px on each side.
        image.setImageDrawable(GradientDrawable().apply { setSize(600, 200) })
        val corner = floatArrayOf(150f, 0f).also { image.imageMatrix.mapPoints(it) } // top_center: the middle 300 px
        // With top_center cropping, the drawable's x 150 must map to the view's left edge, that
        // is, a shift of (600 − 300) / 2 = 150 px.
        assertArrayEquals(floatArrayOf(0f, 0f), corner, 0.01f)
    }

    @Test
    fun brandTabsMoveTheGradientIndicatorToTheSelectedTab() {
        val tabs = FoodPassionBrandsTabLayout(themed())
        tabs.useGradientTabIndicator = true
        tabs.tabs = arrayOf(Brand.BBQ_PLAZA, Brand.CHARNA)
        tabs.getTabAt(1)!!.select()
        // Lets 300 ms of main-looper time run, so the indicator's move to the selected tab can
        // finish before its scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val indicator = tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.ivIndicator)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(1f, indicator.scaleX)
    }

    @Test
    fun homeScrollViewPulledPastItsBottomStaysThere() {
        val activity = themed()
        val scroll = activity.layoutInflater.inflate(R.layout.fragment_home, FrameLayout(activity), false)
            .findViewById<CustomNestedScrollView>(R.id.scrollView).apply { allowScrollOnOverScroll = true }
        // Exact 300x200 specs make the viewport smaller than the home content, which leaves room
        // to scroll.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 300, 200)
        // Scrolling past the end is clamped to the last offset, so this lands at the bottom; a
        // non-zero value shows the content is taller than 200 px.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        val bottom = scroll.scrollY
        assertNotEquals(0, bottom)
        repeat(2) { // the finger pulls up twice in quick succession
            // All events of one gesture share this down time, as a real touch stream would.
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int, y: Float) =
                scroll.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 150f, y, 0))
            touch(MotionEvent.ACTION_DOWN, 150f)
            // Four moves, 20 px up each and 16 ms apart, drag the finger from y 150 to 70, pulling
            // the content beyond its end.
            for (step in 1..4) { SystemClock.sleep(16); touch(MotionEvent.ACTION_MOVE, 150f - step * 20f) }
            touch(MotionEvent.ACTION_UP, 70f)
        }
        // After both pulls are released, the view must still sit at the bottom offset and not
        // spring back.
        assertEquals(bottom, scroll.scrollY)
    }
}
