/*
 * Tests the home page of a logged-in member: the card pager, totals and card images, the QR flip,
 * refresh throttling and errors, and the buttons that open other screens. Before each test AppHost
 * boots and logs in with the gold card, so main is the logged-in MainActivity and home() is its
 * pager's page at index 1. Time advances only through the main looper: pass idles it, frames also
 * stamps and draws the window at each 50 ms step so drawing-time animations move, and await
 * repeats pass until a condition holds or settle(3000) gives up. Edits to the server data are made
 * under its lock and undone in finally blocks, because other tests expect the original numbers.
 */
package com.t2p.developer.BBQ.ui.main.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.home.HomeFragment
import app.start.AppHost
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity
import com.t2p.developer.BBQ.ui.main.privileges.PrivilegesActivity
import com.t2p.developer.BBQ.ui.main.profile.ProfileActivity
import com.t2p.developer.BBQ.ui.main.transactions.TransactionsActivity
import com.t2p.developer.BBQ.widget.home.HomeContentButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Home jobs J13-J20 for member M0001 (gold card 100000000001 and silver card 100000000002). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real drawing: card images, the QR code
class HomeJobsTest {
    private lateinit var main: Activity

    @Before
    fun logIn() {
        AppHost.boot()
        main = AppHost.logIn("100000000001", "Passw0rd")
    }

    /**
     * Index 1 is the middle page, where the logged-in Main holds its HomeFragment.
     */
    private fun home(activity: Activity = main) =
        (activity.findViewById<ViewPager>(R.id.viewPager).adapter as FragmentStatePagerAdapter).getItem(1) as HomeFragment
    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun <T : View> view(id: Int, activity: Activity = main): T = home(activity).requireView().findViewById(id)
    private fun text(id: Int, activity: Activity = main) = view<TextView>(id, activity).text.toString()
    /**
     * Pages carry the tag "card" plus their index; findViewWithTag finds only pages the pager has
     * created.
     */
    private fun page(i: Int): View = view<ViewPager>(R.id.cardPager).findViewWithTag("card$i")
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * Reads the first member's i-th card from the live server data, so edits through it change
     * later replies.
     */
    private fun card(i: Int): JsonObject =
        AppHost.server.data().getAsJsonArray("members")[0].asJsonObject.getAsJsonArray("cards")[i].asJsonObject

    /** The colour in the middle of what an image view shows. */
    private fun colour(image: ImageView): Int {
        // The view must already be laid out: createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        image.draw(Canvas(bitmap))
        return bitmap.getPixel(image.width / 2, image.height / 2)
    }

    /** Lets [millis] pass as the display would: each 50 ms frame stamps its drawing time and draws the window. */
    private fun frames(millis: Long) {
        val decor = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        // mAttachInfo is a private framework field set only while the decor view is attached to a
        // window.
        val attachInfo = ReflectionHelpers.getField<Any>(decor, "mAttachInfo")
        // One step per 50 ms, so frames(400) draws 8 times.
        repeat((millis / 50).toInt()) {
            // Views read this value as their drawing time; without it, animations driven during
            // drawing would not see the clock move.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
            decor.draw(canvas)
            pass(50)
        }
    }

    /** Lets time pass (image loads) until [done]. */
    private fun await(done: () -> Boolean) = AppHost.settle(3000) { pass(50); done() }

    /** The colour an image view shows once its cross-fade (started by drawing it) is over. */
    private fun shown(image: ImageView): Int {
        // The first draw starts the TransitionDrawable's fade; 300 ms later the second sample
        // reads the final image.
        colour(image)
        pass(300)
        return colour(image)
    }

    /**
     * Locked so the server never reads the card while it is half changed.
     */
    private fun setPoints(i: Int, points: Int) = synchronized(AppHost.server) { card(i).addProperty("pointsTotal", points) }

    /** A finger pulls the page down from near its top and lets go. */
    private fun pullDown() {
        AppHost.pullDown(view(R.id.srlCardRefresher))
        // The 400 ms of frames let the spinner and the release animation run.
        frames(400)
    }

    @Test
    fun j13CardsAndStatusFollowTheShownCard() {
        val pager = view<ViewPager>(R.id.cardPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals("8800 1000 0000 0001", page(0).findViewById<View>(R.id.vCardFront).findViewById<TextView>(R.id.tvCardNo).text)
        assertEquals("Hello, Somchai", text(R.id.tvFirstName))
        assertEquals("18,500.00", text(R.id.tvTotalSpending))
        assertEquals("1,250.00", text(R.id.tvTotalPoint))
        assertEquals("300 points expire on 30/06/2030", text(R.id.tvExpiringPoint))
        assertEquals("Next level: Platinum card", text(R.id.tvCardNextLevel))
        assertEquals("Spend 11,500 more to reach the next level", text(R.id.tvNextSpending))
        val progress = view<ProgressBar>(R.id.pbSpending)
        // The bar runs to the platinum threshold: 30000 − 18500 gives the 11,500 still to spend.
        assertEquals(30000 to 18500, progress.max to progress.progress)
        assertEquals("3", view<HomeContentButton>(R.id.btnPrivileges).findViewById<TextView>(R.id.tvNotificationCount).text)
        assertTrue(text(R.id.tvLatestFetchingDate).matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
        val goldImage = page(0).findViewById<ImageView>(R.id.ivCard)
        val nextImage = view<ImageView>(R.id.ivCardNextLevel)
        // Both images finish loading when they switch to a cross-fade TransitionDrawable.
        assertTrue(await { goldImage.drawable is TransitionDrawable && nextImage.drawable is TransitionDrawable })
        val gold = shown(goldImage)
        assertNotEquals(gold, shown(nextImage)) // the platinum card

        pager.currentItem = 1
        // The result is not checked here; it just waits until the next-level image changes to
        // gold, which the final assertion then checks.
        await { shown(nextImage) == gold }
        assertEquals("8800 1000 0000 0002", page(1).findViewById<View>(R.id.vCardFront).findViewById<TextView>(R.id.tvCardNo).text)
        assertNotEquals(gold, shown(page(1).findViewById(R.id.ivCard)))
        assertEquals("2,000.00", text(R.id.tvTotalSpending))
        assertEquals("80.00", text(R.id.tvTotalPoint))
        // The silver card has no expiring points, so the line is hidden.
        assertFalse(view<View>(R.id.tvExpiringPoint).isShown)
        assertEquals("Next level: Gold card", text(R.id.tvCardNextLevel))
        // Silver's bar runs to the gold threshold of 10000, with 2000 spent.
        assertEquals(10000 to 2000, progress.max to progress.progress)
        assertFalse(view<HomeContentButton>(R.id.btnPrivileges).findViewById<View>(R.id.tvNotificationCount).isShown)
        assertEquals(gold, colour(nextImage)) // next level of silver is gold
    }

    @Test
    fun j14TappingTheCardOrGetPointFlipsItToTheQrCode() {
        val card = page(0)
        val button = view<HomeContentButton>(R.id.btnGetPoint)
        // sameAs compares bitmaps pixel by pixel, so the icon must match the drawable's own
        // bitmap.
        fun icon() = (button.findViewById<ImageView>(R.id.ivIcon).drawable as BitmapDrawable).bitmap
        fun drawable(id: Int) = (main.getDrawable(id) as BitmapDrawable).bitmap

        card.performClick()
        // 500 ms lets the flip animation finish before visibility is read.
        pass(500)
        val qrImage = card.findViewById<ImageView>(R.id.ivQRCode)
        assertTrue(await { qrImage.drawable is BitmapDrawable })
        assertTrue(card.findViewById<View>(R.id.vCardBack).isShown)
        assertFalse(card.findViewById<View>(R.id.vCardFront).isShown)
        val qr = (qrImage.drawable as BitmapDrawable).bitmap
        // getPixels fills the ARGB array that RGBLuminanceSource expects, row by row.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        // The QR code encodes the card number.
        assertEquals("100000000001", read.text)
        assertEquals("Card info", button.label)
        assertTrue(icon().sameAs(drawable(R.drawable.ic_info)))

        button.performClick()
        pass(500)
        assertTrue(card.findViewById<View>(R.id.vCardFront).isShown)
        assertFalse(card.findViewById<View>(R.id.vCardBack).isShown)
        assertEquals("Collect points", button.label)
        assertTrue(icon().sameAs(drawable(R.drawable.ic_accumulate)))
    }

    @Test
    fun j15PullOrStartRefreshesTheCardsAtMostOncePerFiveSeconds() {
        // Frames only as time passes: else Robolectric runs the spinner's frames back to back, each moving the
        // clock on (seconds within one refresh, which the five-second throttle reads).
        ShadowChoreographer.setPaused(true)
        try {
            setPoints(0, 1300)
            // This pull must reach the server, so the new total appears within five seconds.
            pullDown()
            assertTrue(AppHost.settle(5000) { text(R.id.tvTotalPoint) == "1,300.00" })

            setPoints(0, 1400)
            pullDown() // within five seconds: the app answers the pull without a call
            // The throttled pull must still end its spinner.
            assertTrue(AppHost.settle(2000) { !view<SwipeRefreshLayout>(R.id.srlCardRefresher).isRefreshing })
            assertEquals("1,300.00", text(R.id.tvTotalPoint))

            ShadowChoreographer.setPaused(false)
            // Unpaused, 5000 ms pass to clear the five-second window before the next load.
            pass(5000)
            val again = AppHost.open(Intent(main, MainActivity::class.java)) // the app starts again, logged in
            assertTrue(AppHost.settle(5000) { text(R.id.tvTotalPoint, again) == "1,400.00" })
        } finally {
            // Restores 1250, the total j13 expects.
            setPoints(0, 1250)
        }
    }

    @Test
    fun j15RefreshErrorsShowAWarningOrADialog() {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The thread takes the server's lock and holds it until release; held.await() makes sure
        // the lock is taken before the pull.
        thread { synchronized(AppHost.server) { held.countDown(); release.await() } } // the server answers nothing
        held.await()
        try {
            pullDown()
            val snackbar = { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
            // The 8 s wait gives the blocked call time to fail and show the connection snackbar.
            assertTrue(AppHost.settle(8000) { snackbar() == main.getString(R.string.error_connection_failed) })
        } finally {
            // Released in finally, so the thread ends and the server answers again even if the
            // assertion fails.
            release.countDown()
        }

        // remove returns the removed element, which is kept to put back later.
        val privileges = synchronized(AppHost.server) { AppHost.server.data().remove("privileges") } // the server fails
        try {
            // 5000 ms clear the five-second throttle started by the previous pull, so this pull
            // calls the server.
            pass(5000)
            pullDown()
            assertTrue(AppHost.settle(5000) {
                ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSupportText)?.text?.toString() ==
                    main.getString(R.string.error_server_error)
            })
        } finally {
            synchronized(AppHost.server) { AppHost.server.data().add("privileges", privileges) }
        }
    }

    @Test
    fun j16TransactionsOpenForTheShownCard() {
        // Shows the silver card; the 200 ms settle lets the page change take effect before the
        // tap.
        view<ViewPager>(R.id.cardPager).currentItem = 1
        AppHost.settle(200)
        view<View>(R.id.ivTransactions).performClick()
        val intent = AppHost.nextStarted()!!
        assertEquals(TransactionsActivity::class.java.name, intent.component!!.className)
        // The token must be the shown silver card's, not the first card's.
        assertEquals("card-token-silver", intent.getStringExtra("cardToken"))
    }

    @Test
    fun j17PrivilegesOpenWithTheCardNumberAndToken() {
        view<View>(R.id.btnPrivileges).performClick()
        val intent = AppHost.nextStarted()!!
        assertEquals(PrivilegesActivity::class.java.name, intent.component!!.className)
        assertEquals("100000000001", intent.getStringExtra("cardNo"))
        assertEquals("card-token-gold", intent.getStringExtra("cardToken"))
    }

    @Test
    fun j18ProfileOpensForTheShownCardAndItsOkRefreshesTheCards() {
        view<ViewPager>(R.id.cardPager).currentItem = 1
        AppHost.settle(200)
        view<View>(R.id.ivProfile).performClick()
        val intent = AppHost.nextStarted()!!
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        // The profile receives the shown card's position; -1 would mean the extra was missing.
        assertEquals(1, intent.getIntExtra("cardIndex", -1))
        try {
            setPoints(1, 90)
            // Delivers RESULT_OK as if the profile screen had returned, and the card reload must
            // then show the edited 90 points.
            shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
            assertTrue(AppHost.settle(5000) { text(R.id.tvTotalPoint) == "90.00" })
        } finally {
            // Restores 80, the silver total j13 expects.
            setPoints(1, 80)
        }
    }

    @Test
    fun j19BenefitsOpen() {
        view<View>(R.id.btnBenefits).performClick()
        assertEquals(BenefitsActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun j20BackScrollsToTheTopThenLeaves() {
        val scroll = view<View>(R.id.scrollView)
        // Scrolls 200 px down, so the first back press has something to undo.
        scroll.scrollTo(0, 200)
        assertNotEquals(0, scroll.scrollY)
        main.onBackPressed()
        // Frames let the scroll back to the top run; the activity must survive this press and
        // finish only on the next.
        frames(400)
        assertEquals(0, scroll.scrollY)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
