package app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.dao.DaoModule
import app.data.util.DatabaseModule
import app.di.ApiModule
import app.di.AppComponent
import app.di.InterceptorModule
import app.di.OkHttpModule
import app.di.RetrofitModule
import app.di.ContextModule
import app.util.Timestamps
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.crm.CrmServer
import java.io.File

/**
 * The host's part for runs and tests: the CRM server stand-in on a free loopback port, with the app's
 * base URL pointed at it, and Android's part of opening the activities the app starts.
 */
object AppHost {
    val server: CrmServer by lazy {
        CrmServer.start(0).also { System.setProperty("bbq.base.url", it.baseUrl()) }
    }

    /**
     * Android's part before the app runs: the manifest's content providers (Facebook's and Firebase's
     * init providers), which Robolectric creates only when something queries them, and the server.
     */
    fun boot() {
        server
        Timestamps.lastRefreshTime = 0L // a new process starts at 0; Robolectric keeps statics from test to test
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)) // the device has been up a while (the throttle reads uptime)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** An AppComponent built as BaseApplication.onCreate builds the app's, for tests of the layers under the screens. */
    fun component() = AppComponent(DatabaseModule(), DaoModule(), ApiModule(), RetrofitModule(), OkHttpModule(), InterceptorModule(),
        ContextModule(), ApplicationProvider.getApplicationContext(), null)

    /**
     * A finger pulls the list down from near its top and lets go. Robolectric never ends the spinner's
     * view animation (robolectric#5375), so its end is delivered as the view would deliver it.
     */
    fun pullDown(refresher: SwipeRefreshLayout) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            refresher.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, refresher.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 40f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 40f + step * 60f)
        touch(MotionEvent.ACTION_UP, 640f)
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
            .get(refresher) as Animation.AnimationListener).onAnimationEnd(null)
    }

    /**
     * Facebook's part at the SDK's boundary: the result FacebookActivity hands back, the SDK's
     * LoginClient.Result (made by its [factory], e.g. createTokenResult) for the request it was started with.
     */
    fun facebookResult(request: Intent, factory: String, vararg args: Any?): Intent {
        val loginRequest = request.getBundleExtra("com.facebook.LoginFragment:Request")!!.get("request")!!
        val result = Class.forName("com.facebook.login.LoginClient\$Result").declaredMethods
            .first { it.name == factory && it.parameterCount == args.size + 1 }
            .apply { isAccessible = true }.invoke(null, loginRequest, *args) as android.os.Parcelable
        return Intent().putExtra("com.facebook.LoginFragment:Result", result)
    }

    /** Runs the main looper while the app's background work answers, until [done] or the time is up. */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next activity the app asked to start, waiting for it up to [millis]. */
    fun nextStarted(millis: Long = 5000): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        settle(millis) { app.nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** Opens the activity an intent names, as Android would, and lets it settle. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle(500) }
    }

    /**
     * Logs a member in as a user would: MainActivity, its login page, "log in with card", the card number
     * and password typed in, log in; waits until the login screen closes and the middle page shows Home.
     * Returns the MainActivity left on screen.
     */
    fun logIn(cardNo: String, password: String): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = open(Intent(context, com.t2p.developer.BBQ.ui.main.MainActivity::class.java))
        main.findViewById<android.view.View>(com.t2p.developer.BBQ.R.id.btnLoginWithCard).performClick()
        val login = open(nextStarted()!!)
        login.findViewById<android.widget.EditText>(com.t2p.developer.BBQ.R.id.edtUser).setText(cardNo)
        login.findViewById<android.widget.EditText>(com.t2p.developer.BBQ.R.id.edtPassword).setText(password)
        login.findViewById<android.view.View>(com.t2p.developer.BBQ.R.id.btnLogin).performClick()
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(com.t2p.developer.BBQ.R.id.viewPager)
        check(settle(10000) {
            login.isFinishing && pager.currentItem == 1 &&
                (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(1).let {
                    it is app.home.HomeFragment && it.isResumed
                }
        }) { "login of $cardNo did not reach Home" }
        return main
    }

    /** Whether Glide has finished loading the image the app asked for into [view]. */
    fun imageLoaded(view: android.widget.ImageView): Boolean =
        (view.getTag(com.t2p.developer.BBQ.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.isComplete == true

    fun snapshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
