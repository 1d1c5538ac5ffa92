/*
 * Exercises the app's start under Robolectric through AppHost: each test boots it, opens the
 * splash with a launcher intent, and then reads the next activity the app asked to start. The test
 * server's JSON data is shared across tests; withVersion edits its version reply for one test and
 * restores a deep copy afterwards. Blocks synchronized on AppHost.server hold the server's replies
 * back. j1 reads dagger's injector maps by reflection and checks that fields get set; the other
 * tests follow the splash to Main, an update dialog or onboarding, and then check the main
 * screen's tabs and back handling.
 */
package com.t2p.developer.BBQ

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.data.preference.settings.AppSettingsPreference
import app.main.MainFragment
import app.news.NewsFragment
import app.settings.SettingsFragment
import app.login.LoginFragment
import app.ui.alert.AlertFactory
import app.home.HomeFragment
import app.start.AppHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.onboarding.OnboardingActivity
import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J1-J6: the app's start, from the launcher activity, against the CRM server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Getters run on each access, so each read gets the current application and the current
     * version object.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Reads through the live data, so inside withVersion it is the changed object and afterwards
     * it is the restored copy.
     */
    private val version get() = AppHost.server.data().getAsJsonObject("version")

    @Before
    fun boot() = AppHost.boot()

    /**
     * Opens a fresh splash each call; the tests then ask AppHost.nextStarted() where it went.
     */
    private fun splash(): Activity = AppHost.open(Intent(Intent.ACTION_MAIN).setClass(app, SplashScreenActivity::class.java))

    /** Runs [test] with the server's version reply changed, then puts it back. */
    private fun withVersion(change: JsonObject.() -> Unit, test: () -> Unit) {
        // change() edits the object inside the server data itself, so a deep copy is the only
        // untouched original.
        val saved = version.deepCopy()
        version.change()
        // The copy is put back in finally, so a failing assertion still leaves the next test with
        // the original reply; add() replaces the edited member.
        try { test() } finally { AppHost.server.data().add("version", saved) }
    }

    /**
     * Reads dagger's private injectorFactories map; its keys are class names, which the callers
     * pass to Class.forName.
     */
    @Suppress("UNCHECKED_CAST")
    private fun screensOf(injector: Any): Set<String> =
        DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(injector).let { (it as Map<String, Any>).keys }

    /** Every @Inject field, and every view-model factory or dialog/snackbar helper field, of the app's and dagger's classes is set. */
    private fun assertInjected(screen: Any) {
        var type: Class<*>? = screen.javaClass
        // The walk stops at the first class whose name starts with "android", which also matches
        // androidx, so base classes from those libraries are skipped.
        while (type != null && !type.name.startsWith("android")) {
            type.declaredFields.filter {
                it.isAnnotationPresent(Inject::class.java) || it.type == ViewModelProvider.Factory::class.java ||
                    it.type == AlertFactory::class.java || it.type.simpleName == "SnackbarHelper"
            }.forEach { assertNotNull("${screen.javaClass.simpleName}.${it.name}", it.apply { isAccessible = true }.get(screen)) }
            type = type.superclass
        }
    }

    @Test
    fun j1_everyScreenOfTheInjectorMapsGetsItsParts() {
        // The cast requires the manifest's application to be BaseApplication, which holds the
        // top-level injector.
        val base = app as BaseApplication
        val screens = screensOf(base.androidInjector)
        val fragments = mutableSetOf<String>()
        for (name in screens) {
            // Each screen is built only through a no-argument constructor and is never started;
            // only injection is checked.
            val screen = Class.forName(name).getDeclaredConstructor().newInstance()
            base.androidInjector().inject(screen)
            assertInjected(screen)
            // Screens that are not HasAndroidInjector have no inner map, so the loop moves on.
            val inner = (screen as? HasAndroidInjector)?.androidInjector() ?: continue
            // Names already in the top map are checked there; the set keeps a fragment bound under
            // several screens from being counted twice.
            for (fragmentName in screensOf(inner) - screens) {
                val fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance()
                inner.inject(fragment)
                assertInjected(fragment)
                fragments += fragmentName
            }
        }
        // These counts are fixed, so adding or removing a binding means updating them.
        assertEquals(13, screens.size)
        assertEquals(15, fragments.size)
    }

    @Test
    fun j2_savedLanguageIsAppliedAndSent() {
        val first = splash()
        // With no language saved, the splash must run in Thai and store "th" as the setting.
        assertEquals("th", first.resources.configuration.locales[0].language)
        assertEquals("th", AppSettingsPreference(app).get().language)
        // Waiting for the next start means the splash finished its server call, so lastHeader
        // reads that request.
        assertNotNull(AppHost.nextStarted())
        assertEquals("th", AppHost.server.lastHeader("Content-Language"))

        // Saves "en"; a fresh splash must then both display it and send it.
        AppSettingsPreference(app).run { put(get().apply { language = "en" }) }
        val next = splash()
        assertEquals("en", next.resources.configuration.locales[0].language)
        assertNotNull(AppHost.nextStarted())
        assertEquals("en", AppHost.server.lastHeader("Content-Language"))
    }

    @Test
    fun j3_upToDateSplashGoesOnToMain() {
        val splash = splash()
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // The splash finishes itself once it hands over to Main.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun j3_splashRecreatedDuringTheCheckStillGoesOnToMain() {
        // the server answers the version check only once the splash has been recreated, as on rotation
        val splash = synchronized(AppHost.server) {
            // setup() creates, starts and resumes the activity; recreate() then destroys and
            // rebuilds it while the lock still holds the server's reply back.
            Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashScreenActivity::class.java))
                .setup().recreate().get()
        }
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun j4_newerForcedVersionAsksToUpdate() = withVersion({
        // A forced update with a current version of 3.1.0 must make the splash ask for an update
        // instead of moving on.
        addProperty("isForceUpdate", true)
        addProperty("currentVersion", "3.1.0")
    }) {
        val update = splash()
        // settle with a condition returns whether the condition came true within the time given.
        assertTrue(AppHost.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.alert_update_version_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        val store = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The link comes from the changed version reply, read through the same live getter.
        assertEquals(Uri.parse(version.get("link").asString), store.data)
        // A flag test: the store intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(store.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(update.isFinishing)

        val close = splash()
        // Waits for a new dialog, not the one from the first splash, which could still report
        // showing.
        assertTrue(AppHost.settle(3000) { ShadowDialog.getLatestDialog().let { it != dialog && it.isShowing } })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        assertTrue(close.isFinishing)
        // Closing the dialog finishes the splash and starts nothing, here within 500 ms.
        assertNull(AppHost.nextStarted(500))
    }

    @Test
    fun j5_onboardingWhenTheServerHasTutorials() = withVersion({ addProperty("hasTutorials", true) }) {
        splash()
        val onboarding = AppHost.open(AppHost.nextStarted()!!)
        assertTrue(onboarding is OnboardingActivity)
        val pager = onboarding.findViewById<ViewPager2>(R.id.vpOnboarding)
        val pages = AppHost.server.data().getAsJsonArray("onboarding")
        // The pages come from the server, so the adapter fills only after the reply arrives.
        assertTrue(AppHost.settle(3000) { pager.adapter!!.itemCount == pages.size() })
        val skip = onboarding.findViewById<View>(R.id.btnSkip)
        val start = onboarding.findViewById<View>(R.id.btnStart)
        assertEquals(View.VISIBLE, skip.visibility)
        // ViewPager2's first child is its RecyclerView, whose first child is the first page's
        // view.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(pages[0].asJsonObject.get("title").asString, page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(pages[0].asJsonObject.get("details").asString, page.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertTrue(AppHost.settle(3000) { AppHost.imageLoaded(page.findViewById<AppCompatImageView>(R.id.ivImage)) })

        // Jumps straight to the last page without smooth scrolling; the 300 ms settle lets the
        // buttons update.
        pager.setCurrentItem(pages.size() - 1, false)
        AppHost.settle(300)
        assertEquals(View.VISIBLE, start.visibility)
        // Skip becomes INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, skip.visibility)
        start.performClick()
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertTrue(onboarding.isFinishing)

        // the next start: the flag Start recorded sends the splash straight to Main
        splash()
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun j6_mainScreenTabsPagesAndBack() {
        // Opens Main directly, logged out, without going through the splash.
        val main = AppHost.open(Intent(app, MainActivity::class.java)) as MainActivity
        val pages = (main.supportFragmentManager.findFragmentById(R.id.container) as MainFragment).pagesAdapter
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Logged out, the middle page is the login form between news and settings.
        assertEquals(listOf(NewsFragment::class, LoginFragment::class, SettingsFragment::class), pages.fragments.map { it::class })
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.item_home, nav.selectedItemId)

        // Bottom navigation and pager follow each other in both directions.
        nav.selectedItemId = R.id.item_news
        assertEquals(0, pager.currentItem)
        pager.currentItem = 2
        assertEquals(R.id.item_settings, nav.selectedItemId)
        // The first back press from a side page returns to the middle page; the second one
        // finishes.
        main.onBackPressed()
        assertEquals(1, pager.currentItem)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // After login, the middle page becomes the home page, both in this activity and in a Main
        // opened later, so the login outlives the activity.
        val loggedIn = AppHost.logIn("100000000001", "Passw0rd") as MainActivity
        assertTrue((loggedIn.supportFragmentManager.findFragmentById(R.id.container) as MainFragment).pagesAdapter.fragments[1] is HomeFragment)
        val again = AppHost.open(Intent(app, MainActivity::class.java)) as MainActivity
        assertTrue((again.supportFragmentManager.findFragmentById(R.id.container) as MainFragment).pagesAdapter.fragments[1] is HomeFragment)
    }
}
