/*
 * Robolectric tests of the change-password navigation flow. It starts on SelectCardFragment when
 * the member has several cards, moves to ConfirmPasswordFragment for the current password, then to
 * CreateNewPasswordFragment. Each test logs in, taps the change-password row on the settings page
 * and opens the intent it started, or builds that intent into an activity with Robolectric to test
 * recreation. The current step is the NavHostFragment's primary navigation fragment. Waiting goes
 * through settle, which advances the main looper clock 50 ms per poll for up to 5000 ms. A
 * successful change alters the card in members[1] on the server, so restore() sets its password
 * back after each test.
 */
package com.t2p.developer.BBQ.ui.main.settings.password

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.ui.alert.AlertDialog
import app.start.AppHost
import com.t2p.developer.BBQ.BuildConfig
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.ui.main.login.card.LoginWithCardActivity
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment
import com.t2p.developer.BBQ.ui.main.settings.password.change.selectcard.SelectCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J42-J44: the change-password flow (nav_change_password), opened from the settings row. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobsTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The first card of members[1], whose password the tests change and restore reads back.
     */
    private val maleeCard get() = AppHost.server.data().getAsJsonArray("members")[1].asJsonObject
            .getAsJsonArray("cards")[0].asJsonObject

    @Before
    fun boot() = AppHost.boot()

    /** The server's data outlives the test: put back the password a test changed. */
    @After
    fun restore() = maleeCard.addProperty("password", "Malee1234")

    @Test
    fun severalCardsStartOnTheCardList() {
        // This member has two cards, so the flow opens on the card list.
        val flow = openChangePassword("100000000001", "Passw0rd")
        assertEquals(context.getString(R.string.txt_change_password_title), flow.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = flow.current() as SelectCardFragment
        val cards = list.requireView().findViewById<RecyclerView>(R.id.rvCards)
        assertEquals(listOf("8800 1000 0000 0001", "8800 1000 0000 0002"),
                (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.tvCardNo).text.toString() })
        // Card images load asynchronously, so this waits until every laid-out row has a drawable.
        assertTrue(settle { (0 until cards.childCount).all { cards.getChildAt(it).findViewById<ImageView>(R.id.ivCard).drawable != null } })

        // Tapping the second row moves to the confirm step with that card's number filled in.
        cards.getChildAt(1).performClick()
        check(settle { flow.current() is ConfirmPasswordFragment })
        assertEquals("8800 1000 0000 0002", flow.current()!!.text(R.id.edtCardNo))
    }

    @Test
    fun recreatedFlowKeepsItsTitleCardListAndBackArrow() {
        // Recreated right after setup, before any interaction.
        val controller = Robolectric.buildActivity(ChangePasswordActivity::class.java, changePasswordRequest("100000000001", "Passw0rd"))
                .setup().recreate()
        var flow = controller.get()
        assertEquals(context.getString(R.string.txt_change_password_title), flow.findViewById<TextView>(R.id.tvTitle).text.toString())
        (flow.current() as SelectCardFragment).requireView().findViewById<RecyclerView>(R.id.rvCards).getChildAt(1).performClick()
        check(settle { flow.current() is ConfirmPasswordFragment })
        // Recreated a second time on the confirm step, and the chosen card number must survive.
        flow = controller.recreate().get() // once more, on the confirmation step
        assertEquals("8800 1000 0000 0002", flow.current()!!.text(R.id.edtCardNo))
        val toolbar = flow.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(settle { flow.current() is SelectCardFragment })
    }

    @Test
    fun confirmChecksThePasswordAndLocksAfterThreeFailures() {
        // A member with a single card skips the list and starts on the confirm step.
        val flow = openChangePassword("100000000003", "Malee1234")
        val confirm = flow.current() as ConfirmPasswordFragment
        assertEquals("8800 1000 0000 0003", confirm.text(R.id.edtCardNo))
        val password = confirm.requireView().findViewById<EditText>(R.id.edtPassword)

        confirm.click(R.id.btnConfirm)
        // An empty password is rejected on the field itself, with no dialog.
        assertEquals(context.getString(R.string.error_empty_password_confirm), password.error?.toString())

        password.setText("Wrong1234")
        // The first two wrong attempts each show "Incorrect password"; the third locks.
        for (attempt in 1..2) {
            confirm.click(R.id.btnConfirm)
            awaitDialog("Incorrect password").findViewById<View>(R.id.btnPositive).performClick()
        }
        confirm.click(R.id.btnConfirm)
        // Locked for PASSWORD_LOCKED_TIME_SEC: the dialog tells the seconds left (-91000).
        val (before, after) = context.getString(R.string.error_confirm_password_too_many_attempt, "#").split("#")
        // Accepts a number at most 30 below PASSWORD_LOCKED_TIME_SEC. With 300 that is 270..300.
        // Text that does not fit gives null, which is never in the range.
        val locked = { text: String -> text.removeSurrounding(before, after).toLongOrNull() in
                BuildConfig.PASSWORD_LOCKED_TIME_SEC - 30..BuildConfig.PASSWORD_LOCKED_TIME_SEC }
        awaitDialogWhere(locked).findViewById<View>(R.id.btnPositive).performClick()

        // During the lock even the right password only brings the lock dialog back, and the flow
        // stays on confirm.
        password.setText("Malee1234")
        confirm.click(R.id.btnConfirm)
        awaitDialogWhere(locked)
        assertTrue(flow.current() is ConfirmPasswordFragment)
    }

    @Test
    fun rightPasswordLeadsToTheNewPasswordWhichThenLogsIn() {
        val flow = openChangePassword("100000000003", "Malee1234")
        val create = toNewPassword(flow)
        // The confirm step leaves a non-empty reference for the new-password step to use.
        assertTrue(create.viewModel.reference!!.isNotEmpty())

        // Back on the new-password step asks to discard. The negative button keeps the flow open.
        flow.onBackPressed()
        awaitDialog(context.getString(R.string.alert_change_password_discard_supporting)).findViewById<View>(R.id.btnNegative).performClick()
        assertFalse(flow.isFinishing)

        create.type(R.id.edtNewPassword, "Malee5678")
        create.type(R.id.edtConfirmNewPassword, "Malee5678")
        create.click(R.id.btnConfirm)
        awaitDialog(context.getString(R.string.alert_change_password_updated_supporting)).findViewById<View>(R.id.btnPositive).performClick()
        // The success dialog's button finishes the flow.
        assertTrue(flow.isFinishing)

        // Logs in again: the old password is now refused and the new one succeeds, which proves
        // the server changed it.
        val login = AppHost.open(Intent(context, LoginWithCardActivity::class.java))
        login.findViewById<EditText>(R.id.edtUser).setText("100000000003")
        login.findViewById<EditText>(R.id.edtPassword).setText("Malee1234")
        login.findViewById<View>(R.id.btnLogin).performClick()
        awaitDialog("Incorrect password").findViewById<View>(R.id.btnPositive).performClick()
        login.findViewById<EditText>(R.id.edtPassword).setText("Malee5678")
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue(settle { login.isFinishing })
    }

    @Test
    fun newPasswordRulesShowTheirErrorsOnTheFields() {
        val flow = openChangePassword("100000000003", "Malee1234")
        val create = toNewPassword(flow)
        val empty = R.string.error_empty_password_new
        val invalid = R.string.error_invalid_password_new
        val emptyAgain = R.string.error_empty_password_confirm_new
        val different = R.string.error_invalid_password_confirm_new
        // Each case pairs the typed new and repeated passwords with the error expected on each
        // field, where null means no error. The trailing comments give the length or the rule that
        // fails.
        for ((typed, errors) in listOf(
                ("" to "") to (empty to emptyAgain),
                ("Male1" to "Male1") to (invalid to null),               // 5 characters
                ("Malee12345678901234567" to "Malee12345678901234567") to (invalid to null), // 22
                ("malee1234" to "malee1234") to (invalid to null),       // no upper case
                ("MALEE1234" to "MALEE1234") to (invalid to null),       // no lower case
                ("MaleeMalee" to "MaleeMalee") to (invalid to null),     // no digit
                ("Malee_1234" to "Malee_1234") to (invalid to null),     // not a letter or digit
                ("Malee5678" to "") to (null to emptyAgain),
                ("Malee5678" to "Malee5679") to (null to different))) {
            // Errors are cleared before each case so a stale one cannot make a null check fail or
            // pass.
            val newField = create.requireView().findViewById<EditText>(R.id.edtNewPassword).apply { error = null }
            val againField = create.requireView().findViewById<EditText>(R.id.edtConfirmNewPassword).apply { error = null }
            create.type(R.id.edtNewPassword, typed.first)
            create.type(R.id.edtConfirmNewPassword, typed.second)
            create.click(R.id.btnConfirm)
            // The message "$typed" names the pair that failed.
            assertEquals("$typed", errors.first?.let(context::getString), newField.error?.toString())
            assertEquals("$typed", errors.second?.let(context::getString), againField.error?.toString())
        }
        // No case got past the field checks: no dialog appeared and the server password is
        // unchanged.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals("Malee1234", maleeCard.get("password").asString)
    }

    /** The member logged in, then the settings page's "change password" row tapped. */
    private fun openChangePassword(cardNo: String, password: String): FragmentActivity =
        AppHost.open(changePasswordRequest(cardNo, password)) as FragmentActivity

    /** The screen the row asks for, not yet opened. */
    private fun changePasswordRequest(cardNo: String, password: String): Intent {
        // Logs in, moves the pager to page 2 and taps the row there. The started intent is
        // returned unopened, so tests can open it or build it with Robolectric.
        val main = AppHost.logIn(cardNo, password)
        val pager = main.findViewById<ViewPager>(R.id.viewPager).apply { currentItem = 2 }
        (pager.adapter as FragmentStatePagerAdapter).getItem(2).requireView().findViewById<View>(R.id.sivChangePassword).performClick()
        return AppHost.nextStarted()!!
    }

    /** Confirms M0002's current password and waits for the new-password step. */
    private fun toNewPassword(flow: FragmentActivity): CreateNewPasswordFragment {
        val confirm = flow.current() as ConfirmPasswordFragment
        // Types the password that restore() puts back, so it is right at the start of each test.
        confirm.type(R.id.edtPassword, "Malee1234")
        confirm.click(R.id.btnConfirm)
        check(settle { flow.current() is CreateNewPasswordFragment })
        return flow.current() as CreateNewPasswordFragment
    }

    private fun FragmentActivity.current(): Fragment? =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Runs the main looper, with its clock moving on (animations and delayed posts), until [done]. */
    private fun settle(done: () -> Boolean) = AppHost.settle(5000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    private fun awaitDialog(supporting: String) = awaitDialogWhere { it == supporting }

    /** The dialog on screen whose supporting text [matches], waiting for it. */
    private fun awaitDialogWhere(matches: (String) -> Boolean): AlertDialog {
        var dialog: AlertDialog? = null
        check(settle {
            // Only the latest dialog is checked; it must be showing and its supporting text must
            // match.
            dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
                it.isShowing && matches(it.findViewById<TextView>(R.id.tvSupportText).text.toString())
            }
            dialog != null
        }) { "no such dialog: " + (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSupportText)?.text) }
        return dialog!!
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    /**
     * Settles 200 ms after the click so field checks or the request it started have run.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick().also { AppHost.settle(200) }
}
