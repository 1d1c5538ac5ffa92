/*
 * Robolectric tests of the privileges screen, which is opened before each test by logging in as
 * card 100000000001 and tapping Home's privileges button. Helpers read pages as ViewPager
 * children, rows as each page's laid-out RecyclerView children, and images by comparing bitmaps
 * with drawable resources. frames advances the main looper in 16 ms steps and draws the window
 * each step, so view animations actually run. Native graphics mode gives bitmaps real pixels,
 * which is what lets the QR image be decoded. The refresh test edits the server's privileges while
 * holding the server's monitor and restores them in finally.
 */
package com.t2p.developer.BBQ.ui.main.privileges

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.privileges.PrivilegesFragment
import app.qrcode.QrCodeDialog
import app.start.AppHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.t2p.developer.BBQ.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Privileges jobs J35-J37 for member M0001's gold card 100000000001 (2 in Bar B Q Plaza, 1 in Charna, none in the others). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code is drawn scaled into its view
class PrivilegesJobsTest {
    /**
     * Set in openFromHome before each test; every helper reads from it.
     */
    private lateinit var screen: Activity

    /** Logs in and taps Home's privileges button, as the member would. */
    @Before
    fun openFromHome() {
        AppHost.boot()
        val main = AppHost.logIn("100000000001", "Passw0rd")
        main.findViewById<View>(R.id.btnPrivileges).performClick()
        screen = AppHost.open(AppHost.nextStarted()!!)
        // Waits up to 5000 ms for the row counts the class comment gives: 2 rows on the first page
        // and 1 on the second.
        AppHost.settle(5000) { rows(0).size == 2 && rows(1).size == 1 }
    }

    /**
     * Relies on the ViewPager's child index matching the page index.
     */
    private fun page(i: Int): View = screen.findViewById<ViewPager>(R.id.viewPager).getChildAt(i)
    private fun list(i: Int) = page(i).findViewById<RecyclerView>(R.id.rvPrivileges)
    /**
     * Counts views on screen, not adapter items, so only laid-out rows are seen.
     */
    private fun rows(i: Int) = list(i).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Compares pixels with sameAs, so the image must hold the exact resource bitmap, not just any
     * bitmap.
     */
    private fun shows(image: ImageView, id: Int) =
        (image.drawable as BitmapDrawable).bitmap.sameAs((screen.getDrawable(id) as BitmapDrawable).bitmap)
    private fun notFound(i: Int) = page(i).findViewById<View>(R.id.vNotFound).visibility == View.VISIBLE

    /** Lets time pass frame by frame, the window drawn each frame as the display would (view animations). */
    private fun frames(millis: Long) {
        val decor = screen.window.decorView
        // Drawing needs a target, so a throwaway bitmap the size of the window is used.
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // The whole count of 16 ms frames is run: frames(100) runs 6 steps (96 ms), and
        // frames(500) runs 31 steps.
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); decor.draw(canvas) }
    }

    @Test
    fun j35OneTabPerBrandListsItsPrivilegesNewestFirst() {
        val tabs = screen.findViewById<TabLayout>(R.id.tabBar)
        assertEquals(listOf("Bar B Q Plaza", "Charna", "Joom Zap Hut", "Pocha"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvLabel).text.toString() })
        // Destructuring needs at least two rows; in list order the unlimited privilege comes
        // before the drink.
        val (unlimited, drink) = rows(0)
        assertEquals(listOf("Unlimited", "10% off", "Bar B Q Plaza"), listOf(R.id.tvValue, R.id.tvTitle, R.id.tvPlaceName).map { text(unlimited, it) })
        assertEquals(View.GONE, unlimited.findViewById<View>(R.id.tvDateRange).visibility)
        assertEquals(listOf("5 left", "Free drink", "Valid 1/01/2024 to 31/12/2030"),
            listOf(R.id.tvValue, R.id.tvTitle, R.id.tvDateRange).map { text(drink, it) })
        assertTrue(shows(drink.findViewById(R.id.ivContentBackground), R.drawable.bg_privilege_barbques))
        val cake = rows(1).single()
        assertEquals(listOf("2 left", "Free cake", "Charna"), listOf(R.id.tvValue, R.id.tvTitle, R.id.tvPlaceName).map { text(cake, it) })
        assertTrue(shows(cake.findViewById(R.id.ivContentBackground), R.drawable.bg_privilege_bluebarbqs))
        assertTrue(AppHost.settle(3000) {
            listOf(drink, cake).all { AppHost.imageLoaded(it.findViewById(R.id.ivBrandIcon)) && AppHost.imageLoaded(it.findViewById(R.id.ivBackground)) }
        })
        // Only the two brands with privileges have no "not found" view; pages 2 and 3 show it.
        assertEquals(listOf(false, false, true, true), (0..3).map { notFound(it) })
    }

    @Test
    fun j36PullToRefreshReplacesTheStoredPrivileges() {
        val privileges = AppHost.server.data().getAsJsonArray("privileges")
        val cake = privileges.first { it.asJsonObject["privilegeId"].asInt == 3 }
        val added = JsonParser.parseString("""{"privilegeId":90,"brandId":1,"cardNo":"100000000001","title":"Free noodles",
            "value":1,"image":"/images/privilege-1.png","startDate":"2024-05-01","endDate":null}""")
        // The Charna cake (id 3) is swapped for a Bar B Q Plaza item 90 with no end date.
        synchronized(AppHost.server) { privileges.remove(cake); privileges.add(added) }
        try {
            screen.findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.select()
            val refresher = page(1).findViewById<SwipeRefreshLayout>(R.id.srlPrivilegesRefresher)
            AppHost.pullDown(refresher)
            assertTrue(refresher.isRefreshing)
            // Charna now has nothing, so its list must empty and its spinner stop.
            assertTrue(AppHost.settle(5000) { list(1).adapter!!.itemCount == 0 && !refresher.isRefreshing })
            assertTrue(notFound(1))
            // The refresh replaced every brand's stored privileges, not only the selected tab's,
            // so page 0 grows from 2 to 3 items.
            assertEquals(3, list(0).adapter!!.itemCount)
            // Lets the list's item animations finish before the row views are read.
            frames(100)
            // Item 90 starts on 2024-05-01, later than the drink's 1/01/2024, so newest-first puts
            // it on top.
            assertEquals("Free noodles", text(rows(0)[0], R.id.tvTitle))
        } finally {
            synchronized(AppHost.server) { privileges.remove(added); privileges.add(cake) }
        }
    }

    @Test
    fun j37TappingAPrivilegeShowsTheCardQrCode() {
        // Taps the second row, the free drink.
        rows(0)[1].performClick()
        AppHost.settle(1000)
        // The QR dialog is looked up by its tag in the privileges fragment's child fragment
        // manager.
        val fragment = (screen as PrivilegesActivity).supportFragmentManager.fragments.filterIsInstance<PrivilegesFragment>()
            .single().childFragmentManager.findFragmentByTag("privilegeQRCode") as QrCodeDialog
        val dialog = fragment.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals("Show this code to the staff", dialog.findViewById<TextView>(R.id.tvTitle).text)
        val sheet = BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        val qrImage = dialog.findViewById<ImageView>(R.id.ivQRCode)
        assertTrue(AppHost.settle(3000) { qrImage.drawable is BitmapDrawable })
        val qr = (qrImage.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The QR code holds the card number, not the privilege, so both rows would show the same
        // code.
        assertEquals("100000000001", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.TRY_HARDER to true)).text)

        // Every event shares one down time. Each touch idles the looper 16 ms so the sheet handles
        // the event before the next one arrives.
        val window = dialog.window!!.decorView // a finger slides the sheet down off the screen
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, window.width / 2f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 100f)
        // Twenty moves, each a tenth of the window height lower, drag the finger two window
        // heights below where it started.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 100f + step * window.height / 10f)
        touch(MotionEvent.ACTION_UP, 100f + 2f * window.height)
        // Gives the sheet's slide-away and the dialog's dismissal 500 ms to finish.
        frames(500)
        assertFalse(dialog.isShowing)
    }
}
