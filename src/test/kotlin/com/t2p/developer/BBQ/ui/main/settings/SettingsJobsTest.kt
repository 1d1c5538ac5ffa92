/*
 * Robolectric tests of the main screen's settings tab, the screens its rows start, and the forced
 * logout on an unknown session. Tests reach the tab by selecting it in the bottom navigation, then
 * read rows from the SettingsFragment at index 2 of MainFragment's pages adapter. A started screen
 * is mostly checked through the intent AppHost.nextStarted returns; the test opens the screen
 * itself only when it needs to drive it. Facebook sign-in is simulated: the test takes the intent
 * the SDK started and delivers a result built by AppHost.facebookResult. Server state is read and
 * changed through AppHost.server, and the Facebook link added in j29 is removed in a finally
 * because that data outlives a test.
 */
package com.t2p.developer.BBQ.ui.main.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.main.MainFragment
import app.settings.SettingsFragment
import app.login.LoginFragment
import app.ui.alert.AlertDialog
import app.start.AppHost
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.service.firebase.CloudMessagingService
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity
import com.t2p.developer.BBQ.ui.main.transactions.TransactionsActivity
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings tab (J25-J32), the screens it opens (J33, J34) and the forced logout (J47). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() = AppHost.boot()

    /**
     * Opened without logging in, so there is no session.
     */
    private fun mainScreen() = AppHost.open(Intent(app, MainActivity::class.java))

    /** The settings tab of the main screen, chosen in the bottom navigation. */
    private fun settingsOf(main: Activity): SettingsFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.item_settings
        // Gives the page switch and the settings fragment's view 300 ms to happen before rows are
        // read.
        AppHost.settle(300)
        // Assumes the settings page sits at index 2; the cast throws otherwise.
        return mainFragment(main).pagesAdapter.fragments[2] as SettingsFragment
    }

    private fun mainFragment(main: Activity) =
        (main as MainActivity).supportFragmentManager.findFragmentById(R.id.container) as MainFragment

    /**
     * Returns page 1's fragment only while the pager shows page 1, otherwise null, so a poll for
     * LoginFragment passes only once the pager is really on it.
     */
    private fun middlePage(main: Activity) = mainFragment(main).pagesAdapter.fragments[1]
        .takeIf { (mainFragment(main).findCachedView(R.id.viewPager) as SwipeableViewPager).currentItem == 1 }

    /** The texts of the snackbars on the main screen. */
    private fun snackbars(main: Activity): List<String> {
        val found = ArrayList<String>()
        // Recurses through every child from the window's decor view and collects the text of each
        // snackbar text view found. Only snackbars still attached are seen.
        fun walk(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) found += (view as TextView).text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(main.window.decorView)
        return found
    }

    /** The app's dialog on screen, waiting for it a little. */
    private fun dialog(): AlertDialog {
        // The settle result is not checked. After the wait, the latest dialog is returned whether
        // or not it is showing, and the cast throws if there is none or it is of another type.
        AppHost.settle(5000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Facebook's login screen, started by the SDK, answers as Facebook does when the user signs in: the
     * SDK's LoginClient.Result for its request, holding an access token for [token].
     */
    private fun facebookAnswers(main: Activity, token: String) {
        val request = AppHost.nextStarted()!!
        // The first intent started after the row tap must be the SDK's login screen.
        assertEquals(FacebookActivity::class.java.name, request.component!!.className)
        // A token with the SDK's app id, user "fb-user" and public_profile permission. The token
        // string decides which account the app sends on.
        val accessToken = AccessToken(token, FacebookSdk.getApplicationId(), "fb-user", listOf("public_profile"),
            null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        // Delivers the answer to the main activity as onActivityResult would, then settles so the
        // SDK callback and the app's request can start.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, AppHost.facebookResult(request, "createTokenResult", accessToken))
        AppHost.settle(300)
    }

    private fun SettingsFragment.row(id: Int): View = requireView().findViewById(id)

    private fun SettingsFragment.title(id: Int) = row(id).findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * Looks the member up by id, not by position in the list.
     */
    private fun malee() = AppHost.server.data().getAsJsonArray("members")
        .map { it.asJsonObject }.first { it.get("id").asString == "M0002" }

    /** The toolbar's navigation (back) button. */
    private fun back(activity: Activity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
    }

    @Test
    fun j25SettingsFollowTheSession() {
        val settings = settingsOf(mainScreen())
        assertEquals("Version 3.0.4", (settings.row(R.id.tvAppVersion) as TextView).text.toString())
        // Logged out: the login row shows and the security and logout rows are hidden.
        assertEquals(View.VISIBLE, settings.row(R.id.sclLogin).visibility)
        assertEquals(View.GONE, settings.row(R.id.sclSecurity).visibility)
        assertEquals(View.GONE, settings.row(R.id.sivLogout).visibility)
        // Logged in with the first member, whose account is already linked, so the Facebook row
        // reads connected and cannot be clicked.
        val member = settingsOf(AppHost.logIn("100000000001", "Passw0rd"))
        assertEquals(View.GONE, member.row(R.id.sclLogin).visibility)
        assertEquals(View.VISIBLE, member.row(R.id.sclSecurity).visibility)
        assertEquals(View.VISIBLE, member.row(R.id.sivLogout).visibility)
        assertEquals("Connected to Facebook", member.title(R.id.sivConnectFacebook))
        assertFalse(member.row(R.id.sivConnectFacebook).isClickable)
    }

    @Test
    fun j26LoginRowShowsTheLoginPage() {
        val settings = settingsOf(mainScreen())
        settings.row(R.id.sivLogin).performClick()
        AppHost.settle(300)
        val main = settings.requireParentFragment() as MainFragment
        // The login row switches the pager to page 1 and puts LoginFragment there.
        assertEquals(1, (main.findCachedView(R.id.viewPager) as SwipeableViewPager).currentItem)
        assertTrue(main.pagesAdapter.fragments[1] is LoginFragment)
    }

    @Test
    fun j27ChangePasswordRowOpensChangePassword() {
        settingsOf(AppHost.logIn("100000000001", "Passw0rd")).row(R.id.sivChangePassword).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun j28BenefitsRowOpensBenefits() {
        settingsOf(mainScreen()).row(R.id.sivBenefits).performClick()
        assertEquals(BenefitsActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    // J29: an account the server refuses (linked to another member) logs the SDK out and shows the
    // server's message; the member's own account is mapped, the row turns to mapped and the message shows.
    @Test
    fun j29ConnectFacebookMapsTheAccount() {
        // This member is not linked yet, so the row offers to connect.
        val main = AppHost.logIn("100000000003", "Malee1234")
        val settings = settingsOf(main)
        assertEquals("Connect to Facebook", settings.title(R.id.sivConnectFacebook))
        settings.row(R.id.sivConnectFacebook).performClick()
        // This token belongs to another member: the server refuses, the SDK's token is cleared and
        // the row stays unconnected.
        facebookAnswers(main, "fb-token-somchai")
        assertTrue(AppHost.settle(5000) { "This Facebook account is linked to another member" in snackbars(main) })
        assertNull(AccessToken.getCurrentAccessToken())
        assertEquals("Connect to Facebook", settings.title(R.id.sivConnectFacebook))
        try {
            settings.row(R.id.sivConnectFacebook).performClick()
            facebookAnswers(main, "fb-token-malee")
            assertTrue(AppHost.settle(5000) { settings.title(R.id.sivConnectFacebook) == "Connected to Facebook" })
            assertFalse(settings.row(R.id.sivConnectFacebook).isClickable)
            assertTrue("Connected to Facebook" in snackbars(main))
        } finally {
            // Unlinks the account again whether or not the assertions passed, so other tests find
            // this member unconnected.
            malee().getAsJsonArray("facebook").remove(JsonPrimitive("fb-token-malee"))
        }
    }

    @Test
    fun j30ContactUsRowOpensContactUs() {
        settingsOf(mainScreen()).row(R.id.sivContactUs).performClick()
        assertEquals(ContactUsActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    // J31: "no" keeps everything; "yes" clears the cached transactions, cards and session, ends the
    // device token on the server, and the middle page becomes Login.
    @Test
    fun j31LogoutAsksThenClearsEverything() {
        val main = AppHost.logIn("100000000001", "Passw0rd")
        // Builds the messaging service directly and hands it a new push token. The app then sends
        // it to the server for M0001, which is polled for.
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onNewToken("push-token-settings")
        assertTrue(AppHost.settle(5000) { AppHost.server.deviceToken("M0001") == "push-token-settings" })
        val settings = settingsOf(main)
        val transactions = settings.viewModel.transactionRepository.transactionDao
        val cards = app.getSharedPreferences("preference_cards", 0)
        // Opening the gold card's transactions fills the local transaction store, so the logout's
        // clearing can be observed.
        AppHost.open(Intent(app, TransactionsActivity::class.java).putExtra("cardToken", "card-token-gold"))
        assertTrue(AppHost.settle(5000) { transactions.hasTransactions() })
        settings.row(R.id.sivLogout).performClick()
        // The negative button keeps the session, the stored transactions and the card cache, whose
        // JSON still holds the card number.
        dialog().findViewById<View>(R.id.btnNegative).performClick()
        AppHost.settle(300)
        assertTrue(settings.viewModel.sessionRepository.hasSession() && transactions.hasTransactions())
        assertTrue(cards.getString("cache_cards", null)!!.contains("100000000001"))
        settings.row(R.id.sivLogout).performClick()
        // The positive button logs out, and the test waits until the middle page has become Login.
        dialog().findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(AppHost.settle(5000) { middlePage(main) is LoginFragment })
        assertFalse(settings.viewModel.sessionRepository.hasSession() || transactions.hasTransactions())
        assertNull(cards.getString("cache_cards", null))
        // The server's device token is cleared asynchronously, so it is polled instead of asserted
        // at once.
        assertTrue(AppHost.settle(5000) { AppHost.server.deviceToken("M0001") == null })
    }

    @Test
    fun j32VersionRowCountsTapsDown() {
        val version = settingsOf(mainScreen()).row(R.id.tvAppVersion)
        version.performClick()
        // The first toast is kept to check that it is cancelled once later taps show new ones.
        val first = ShadowToast.getLatestToast()
        repeat(2) { version.performClick() }
        // After the third tap the toast reads "12", so each tap shows the count left rather than
        // queuing more toasts.
        assertEquals("12", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(first).isCancelled)
    }

    @Test
    fun j33ContactUsCallsAndMailsTheServiceCentre() {
        // Opened directly rather than through the settings row.
        val activity = AppHost.open(Intent(app, ContactUsActivity::class.java))
        assertEquals("02 123 4567", activity.findViewById<TextView>(R.id.tvContactNo).text.toString())
        activity.findViewById<View>(R.id.btnCall).performClick()
        val dial = AppHost.nextStarted()!!
        // The dial intent carries the shown number with its spaces removed.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:021234567"), dial.action to dial.data)
        activity.findViewById<View>(R.id.tvContactEmail).performClick()
        val mail = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO to Uri.parse("mailto:support@example.com"), mail.action to mail.data)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j33RecreatedContactUsKeepsItsTextsAndButtons() {
        // setup then recreate simulates a configuration change, so texts and click handlers must
        // be set up again on the new instance.
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, Intent(app, ContactUsActivity::class.java)).setup().recreate().get()
        assertEquals(app.getString(R.string.txt_contact_us_title), activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("02 123 4567", activity.findViewById<TextView>(R.id.tvContactNo).text.toString())
        activity.findViewById<View>(R.id.btnCall).performClick()
        assertEquals(Intent.ACTION_DIAL, AppHost.nextStarted()!!.action)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j34BenefitsShowsTheBenefitsPage() {
        val activity = AppHost.open(Intent(app, BenefitsActivity::class.java))
        val web = activity.findViewById<WebView>(R.id.wvTerms)
        // The WebView shadow records the last loaded URL, which must be the url_benefits string.
        assertEquals(activity.getString(R.string.url_benefits), shadowOf(web).lastLoadedUrl)
        val bar = activity.findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, bar.visibility)
        // The progress bar shows until the chrome client reports progress 100, after which it is
        // gone.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    // J47: a reply saying the session is unknown (-18003) clears the session as logout does; the
    // dialog's button restarts the main screen.
    @Test
    fun j47UnknownSessionLogsOut() {
        val main = AppHost.logIn("100000000003", "Malee1234")
        val settings = settingsOf(main)
        // The server forgets the token held by the session DAO, so the next authenticated request
        // is answered with the unknown-session code.
        AppHost.server.expireSession(settings.viewModel.sessionRepository.sessionDao.token)
        // Connecting Facebook is used only as a request that carries the now unknown session.
        settings.row(R.id.sivConnectFacebook).performClick()
        facebookAnswers(main, "fb-token-malee")
        val dialog = dialog()
        assertEquals("Your session is not valid, please log in again", dialog.findViewById<TextView>(R.id.tvSupportText).text.toString())
        // Session and card cache are already cleared while the dialog still shows; its button only
        // starts the restart.
        assertTrue(AppHost.settle(5000) { middlePage(main) is LoginFragment })
        assertFalse(settings.viewModel.sessionRepository.hasSession())
        assertNull(app.getSharedPreferences("preference_cards", 0).getString("cache_cards", null))
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        val restart = AppHost.nextStarted()!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Masks the flags so only CLEAR_TOP is compared; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
