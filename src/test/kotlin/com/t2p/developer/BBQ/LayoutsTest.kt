package com.t2p.developer.BBQ

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates every layout of src/main/res/layout under the app's theme, so a missing view class,
 * attribute or resource fails here. A plain Application keeps the app's start-up out of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflates() {
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val fields = R.layout::class.java.fields.filter { it.name in names }
        assertEquals(names.size, fields.size)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()

        for (field in fields) {
            try {
                activity.layoutInflater.inflate(field.getInt(null), FrameLayout(activity), false)
            } catch (e: Exception) {
                throw AssertionError("layout ${field.name} does not inflate", e)
            }
        }
    }
}
