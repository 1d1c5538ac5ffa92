/*
 * Robolectric tests of a logged-in member's profile screen. Each test logs in through AppHost,
 * taps Home's profile icon and works on the activity that tap starts. The tests read and change
 * the in-process server's JSON directly (the first member and that member's first card), so
 * restore() writes back the email and point total, and the card token swapped in the save test is
 * put back in a finally. Dialogs are found by polling the latest Robolectric dialog with
 * AppHost.settle. What the app cached is read back from the "preference_cards" shared preferences.
 * openProfile sets main, and tapProfile and the result hand-over reuse it, so openProfile must run
 * first.
 */
package com.t2p.developer.BBQ.ui.main.profile

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.ui.alert.AlertDialog
import app.start.AppHost
import com.google.gson.JsonParser
import com.t2p.developer.BBQ.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J39-J41: the profile screen of a logged-in member, opened from Home's profile icon. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Re-read on every access from the live server JSON, so addProperty on it changes what the
     * server answers from then on.
     */
    private val somchai get() = AppHost.server.data().getAsJsonArray("members")[0].asJsonObject
    private val goldCard get() = somchai.getAsJsonArray("cards")[0].asJsonObject
    /**
     * Set by openProfile. tapProfile and the result delivery in the save test read it, and reading
     * it before it is set throws.
     */
    private lateinit var main: Activity

    @Before
    fun boot() = AppHost.boot()

    /** The server's data outlives the test: put back what a test changed. */
    @After
    fun restore() {
        // These must equal what showsTheCardsMember and the save test expect at their start: 1250
        // is the total before the save test raises it to 1300.
        somchai.addProperty("email", "somchai@example.com")
        goldCard.addProperty("pointsTotal", 1250)
    }

    @Test
    fun showsTheCardsMember() {
        val profile = openProfile()
        assertEquals(context.getString(R.string.txt_profile_title), profile.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Somchai Jaidee", profile.text(R.id.edtName))
        assertEquals("12 เมษายน 1990", profile.text(R.id.edtDateOfBirth)) // the app's language is Thai unless set
        assertEquals("081 234 5678", profile.text(R.id.edtMobileNo))
        assertEquals("somchai@example.com", profile.text(R.id.edtEmail))
    }

    @Test
    fun savesAChangedEmailAndHomeRefreshes() {
        val profile = openProfile()
        // A check of "not VISIBLE" accepts both GONE and INVISIBLE. The button appears only once a
        // field differs from what was loaded.
        assertTrue(profile.findViewById<View>(R.id.btnUpdate).visibility != View.VISIBLE)
        profile.findViewById<EditText>(R.id.edtEmail).setText("somchai.j@example.com")
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.btnUpdate).visibility)

        // The server refuses once (the card unknown to it): the error shows in a dialog.
        goldCard.addProperty("token", "card-token-gold-gone")
        // The finally restores the real token even if an assertion fails, so the second save
        // attempt below, and later tests, are not refused as an unknown card.
        try {
            profile.findViewById<View>(R.id.btnUpdate).performClick()
            dialogTitled(R.string.alert_profile_confirm_update_title).click(R.id.btnPositive)
            // The server's refusal text is matched exactly, and the error dialog is dismissed
            // before retrying.
            awaitDialog { it.text(R.id.tvSupportText) == "Card not found" }.click(R.id.btnPositive)
        } finally {
            goldCard.addProperty("token", "card-token-gold")
        }

        // The typed email is still in the field, so this second attempt with the real token goes
        // through.
        profile.findViewById<View>(R.id.btnUpdate).performClick()
        dialogTitled(R.string.alert_profile_confirm_update_title).click(R.id.btnPositive)
        dialogTitled(R.string.alert_profile_updated_title).apply {
            assertEquals(context.getString(R.string.alert_profile_updated_supporting), text(R.id.tvSupportText))
            // These checks run while the success dialog is still showing, so server and cache were
            // already updated before its button is pressed.
            assertEquals("somchai.j@example.com", somchai.get("email").asString)
            assertEquals("somchai.j@example.com", cachedCards()[0].get("email").asString)
            click(R.id.btnPositive)
        }
        assertTrue(profile.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)

        // Home gets the result as Android would hand it over (its refreshes are 5 s apart at least),
        // and reloads the cards from the server.
        goldCard.addProperty("pointsTotal", 1300)
        // Moves the looper clock 5 s on, past Home's minimum gap between refreshes; without this
        // the delivered result could be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Hands the profile's result code and intent to main, as onActivityResult would receive
        // them.
        shadowOf(main).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        // The cache only shows 1300 if Home fetched the cards again from the server, because only
        // the server's copy was raised.
        assertTrue(AppHost.settle(5000) { cachedCards()[0].get("pointsTotal").asInt == 1300 })
    }

    @Test
    fun emailRulesShowTheirErrorOnTheField() {
        val profile = openProfile()
        val email = profile.findViewById<EditText>(R.id.edtEmail)
        // Each pair is the typed text and the error resource expected on the field. The assertion
        // message is the typed text, so a failure names the case.
        for ((typed, error) in listOf("" to R.string.error_empty_profile_email,
                "somchai@" to R.string.error_invalid_profile_email, "somchai example.com" to R.string.error_invalid_profile_email)) {
            email.setText(typed)
            profile.findViewById<View>(R.id.btnUpdate).performClick()
            AppHost.settle(100)
            assertEquals(typed, context.getString(error), email.error?.toString())
            // An invalid email never reaches the confirm dialog.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        }
        assertFalse(profile.isFinishing)
    }

    @Test
    fun backAsksToSaveOnlyWhenChanged() {
        // With nothing changed, back finishes the screen at once with no dialog.
        val unchanged = openProfile()
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        // Reuses main from the first login instead of logging in again.
        val changed = tapProfile()
        changed.findViewById<EditText>(R.id.edtEmail).setText("somchai.j@example.com")
        changed.onBackPressed()
        assertFalse(changed.isFinishing)
        dialogTitled(R.string.alert_profile_confirm_update_title).apply {
            assertEquals(context.getString(R.string.action_dont_save), text(R.id.btnNegative))
            // "Don't save" finishes the screen, and both the server and the cache keep the
            // original email.
            click(R.id.btnNegative)
        }
        assertTrue(changed.isFinishing)
        assertEquals("somchai@example.com", somchai.get("email").asString)
        assertEquals("somchai@example.com", cachedCards()[0].get("email").asString)
    }

    /** M0001 logged in with the gold card, then Home's profile icon tapped. */
    private fun openProfile(): Activity {
        // logIn returns the main activity, which later taps and results go through.
        main = AppHost.logIn("100000000001", "Passw0rd")
        return tapProfile()
    }

    private fun tapProfile(): Activity {
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // Page 1 of the pager is taken to be Home. requireView throws if that fragment has no view
        // yet.
        val home = (pager.adapter as FragmentStatePagerAdapter).getItem(1).requireView()
        val icon = home.findViewById<View>(R.id.ivProfile)
        // The icon's listener is set asynchronously, so this polls for up to 3000 ms, advancing
        // the looper 100 ms each time; check fails if the listener never appears.
        check(AppHost.settle(3000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); icon.hasOnClickListeners() })
        icon.performClick()
        // The intent the tap started is opened as an activity through AppHost.
        return AppHost.open(AppHost.nextStarted()!!)
    }

    /**
     * Parses the JSON array cached under "cache_cards". With nothing cached it yields an empty
     * list, so indexing [0] would throw.
     */
    private fun cachedCards() = JsonParser.parseString(context.getSharedPreferences("preference_cards", Context.MODE_PRIVATE)
            .getString("cache_cards", "[]")).asJsonArray.map(com.google.gson.JsonElement::getAsJsonObject)

    private fun awaitDialog(match: (AlertDialog) -> Boolean): AlertDialog {
        var dialog: AlertDialog? = null
        // Polls for up to 5000 ms. Only the latest dialog counts, and it must be showing and
        // match; check fails with "no such dialog" otherwise.
        check(AppHost.settle(5000) {
            dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && match(it) }
            dialog != null
        }) { "no such dialog" }
        return dialog!!
    }

    private fun dialogTitled(title: Int) = awaitDialog { it.text(R.id.tvTitle) == context.getString(title) }

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Settles 100 ms after the click so its effects, such as a new dialog or a finish, have run.
     */
    private fun AlertDialog.click(id: Int) = findViewById<View>(id).performClick().also { AppHost.settle(100) }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
