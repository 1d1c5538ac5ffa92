package com.t2p.developer.BBQ.ui.main.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.login.LoginFragment
import app.login.card.LoginWithCardFragment
import app.ui.alert.AlertDialog
import app.home.HomeFragment
import app.start.AppHost
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.firebase.messaging.RemoteMessage
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.service.firebase.CloudMessagingService
import com.t2p.developer.BBQ.ui.main.MainActivity
import com.t2p.developer.BBQ.ui.main.login.card.LoginWithCardActivity
import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity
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

/** Login jobs J7-J12, the push token J45/J46 and the error dialog J48, against the CRM server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun boot() {
        AppHost.boot()
        System.clearProperty("line.token")
    }

    private fun mainScreen() = AppHost.open(Intent(app, MainActivity::class.java))

    private fun cardLogin(): Activity {
        mainScreen().findViewById<TextView>(R.id.btnLoginWithCard).performClick()
        val intent = AppHost.nextStarted()!!
        assertEquals(LoginWithCardActivity::class.java.name, intent.component!!.className)
        return AppHost.open(intent)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<TextView>(id).performClick()

    /** The text of the app's dialog on screen, waiting for it a little. */
    private fun dialogText(): String? {
        AppHost.settle(5000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(R.id.tvSupportText)?.text?.toString()
    }

    private fun closeDialog() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()

    private fun middlePage(main: Activity) = main.findViewById<ViewPager>(R.id.viewPager).let {
        (it.adapter as FragmentStatePagerAdapter).getItem(1).takeIf { _ -> it.currentItem == 1 }
    }

    private fun homeShown(main: Activity) = AppHost.settle(8000) { (middlePage(main) as? HomeFragment)?.isResumed == true }

    /** Hands an activity's result back to the screen that started it, as Android does. */
    private fun answer(main: Activity, request: Intent, resultCode: Int, data: Intent?) {
        shadowOf(main).receiveResult(request, resultCode, data)
        AppHost.settle(300)
    }

    /**
     * Google Play services' part for Firebase: the device holds Play services, and each registration
     * request Firebase's SDK sends it (com.google.iid.TOKEN_REQUEST) is answered with [token] through the
     * Messenger the request carries.
     */
    private fun playServicesGiving(token: String): () -> Unit {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            versionCode = 11_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms" }
        })
        val answered = HashSet<String>()
        return {
            shadowOf(app).broadcastIntents.filter { it.action == "com.google.iid.TOKEN_REQUEST" }.forEach {
                val kid = it.getStringExtra("kid")!!
                if (answered.add(kid)) it.getParcelableExtra<Messenger>("google.messenger")!!.send(Message.obtain().apply {
                    obj = Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", kid + token)
                })
            }
        }
    }

    // J7, J10, J45: the card number with the 8800 prefix is sent without it; cards and session saved,
    // the screen closes, Home on the middle page, and the device's push token reaches the server.
    @Test
    fun logInWithCardNumberSavesCardsSessionAndPushToken() {
        val playServices = playServicesGiving("push-token-device")
        val main = AppHost.logIn("8800100000000001", "Passw0rd")
        assertTrue(homeShown(main))
        assertTrue(app.getSharedPreferences("preference_cards", 0).getString("cache_cards", "")!!.contains("100000000002"))
        assertTrue(AppHost.settle(10000) { playServices(); AppHost.server.deviceToken("M0001") == "push-token-device" })
    }

    // J10: an empty user or password shows its error on its own field, and nothing is sent.
    @Test
    fun emptyFieldsShowTheirErrors() {
        val login = cardLogin()
        login.tap(R.id.btnLogin)
        AppHost.settle(500)
        assertEquals(login.getString(R.string.error_empty_login_user), login.findViewById<EditText>(R.id.edtUser).error?.toString())
        assertEquals(login.getString(R.string.error_empty_login_password), login.findViewById<EditText>(R.id.edtPassword).error?.toString())
        assertFalse(login.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    // J10, J48: a wrong password shows the server's message; the third failure in a row locks login
    // (code -90000) with the too-many-attempts dialog, and while locked even the right password is refused.
    @Test
    fun threeWrongPasswordsLockLogin() {
        val login = cardLogin()
        login.type(R.id.edtUser, "100000000001")
        login.type(R.id.edtPassword, "wrong")
        login.tap(R.id.btnLogin)
        assertEquals("Incorrect password", dialogText())
        closeDialog()
        login.tap(R.id.btnLogin)
        assertEquals("Incorrect password", dialogText())
        closeDialog()
        login.tap(R.id.btnLogin)
        val locked = (270..300).map { login.getString(R.string.error_login_too_many_attempt, it.toString()) } // seconds left
        assertTrue(dialogText() in locked)
        closeDialog()
        login.type(R.id.edtPassword, "Passw0rd")
        login.tap(R.id.btnLogin)
        assertTrue(dialogText() in locked)
        assertFalse(login.isFinishing)
    }

    // J8: the button starts the Facebook SDK's login; Facebook's login screen answers with a token the
    // CRM server knows, and the app logs in with it and shows Home.
    @Test
    fun logInWithFacebook() {
        val main = mainScreen()
        main.tap(R.id.btnLoginWithFacebook)
        val request = AppHost.nextStarted()!!
        assertEquals(FacebookActivity::class.java.name, request.component!!.className)
        val token = AccessToken("fb-token-somchai", FacebookSdk.getApplicationId(), "fb-user-1", listOf("public_profile"),
            null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        answer(main, request, Activity.RESULT_OK, AppHost.facebookResult(request, "createTokenResult", token))
        assertTrue(homeShown(main))
    }

    // J8: cancel closes quietly on the login page; an SDK error shows its text in the app's dialog.
    @Test
    fun facebookCancelAndErrorAsTheCodeSays() {
        val main = mainScreen()
        main.tap(R.id.btnLoginWithFacebook)
        answer(main, AppHost.nextStarted()!!, Activity.RESULT_CANCELED, null)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(middlePage(main) is LoginFragment)
        main.tap(R.id.btnLoginWithFacebook)
        val request = AppHost.nextStarted()!!
        answer(main, request, Activity.RESULT_OK, AppHost.facebookResult(request, "createErrorResult", "Facebook is unavailable", null))
        assertEquals("Facebook is unavailable", dialogText())
        assertTrue(middlePage(main) is LoginFragment)
    }

    // J9: LINE's login screen (the stand-in) answers with a LINE token the server knows; Home follows.
    @Test
    fun logInWithLine() {
        System.setProperty("line.token", "line-token-somchai")
        val main = mainScreen()
        main.tap(R.id.btnLoginWithLine)
        lineAnswers(main)
        assertTrue(homeShown(main))
    }

    // J9: a cancelled LINE login is silent.
    @Test
    fun lineCancelIsSilent() {
        val main = mainScreen()
        main.tap(R.id.btnLoginWithLine)
        lineAnswers(main)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(middlePage(main) is LoginFragment)
    }

    private fun lineAnswers(main: Activity) {
        val request = AppHost.nextStarted()!!
        assertEquals(LineAuthenticationActivity::class.java.name, request.component!!.className)
        val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, request).setup().get()
        answer(main, request, shadowOf(line).resultCode, shadowOf(line).resultIntent)
    }

    // J11, J12: forgot password opens the contact screen; call and e-mail start the dial and mail
    // intents with the service centre's number and address; the back arrow goes back.
    @Test
    fun forgotPasswordOffersCallMailAndBack() {
        cardLogin().tap(R.id.btnForgetPassword)
        val intent = AppHost.nextStarted()!!
        assertEquals(ForgetPasswordActivity::class.java.name, intent.component!!.className)
        val forget = AppHost.open(intent)
        forget.tap(R.id.btnCall)
        AppHost.nextStarted()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals(Uri.fromParts("tel", forget.getString(R.string.service_food_passion_phone), null), it.data)
        }
        forget.tap(R.id.tvContactEmail)
        AppHost.nextStarted()!!.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:" + forget.getString(R.string.service_food_passion_email), it.dataString)
        }
        val toolbar = forget.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(forget.isFinishing)
    }

    // J11, J12: recreated, as on rotation, the contact screen still shows its number and calls and goes back.
    @Test
    fun recreatedForgotPasswordStillCallsAndGoesBack() {
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java, Intent(app, ForgetPasswordActivity::class.java)).setup().recreate().get()
        assertEquals(forget.getString(R.string.txt_forget_password_title), forget.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("02 123 4567", forget.findViewById<TextView>(R.id.tvContactNo).text.toString())
        forget.tap(R.id.btnCall)
        assertEquals(Intent.ACTION_DIAL, AppHost.nextStarted()!!.action)
        val toolbar = forget.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(forget.isFinishing)
    }

    // J45, J46: the messaging service, started as Android starts it, sends each new token Firebase
    // hands it only while a session exists, and drops received messages.
    @Test
    fun messagingServiceSendsNewTokensWhileLoggedIn() {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onNewToken("push-token-early")
        AppHost.settle(300)
        assertNull(AppHost.server.deviceToken("M0002"))
        AppHost.logIn("100000000003", "Malee1234")
        service.onNewToken("push-token-new")
        assertTrue(AppHost.settle(5000) { AppHost.server.deviceToken("M0002") == "push-token-new" })
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", "m1") }))
        AppHost.settle(200)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.isEmpty())
    }

    // J48: the app's dialog shows each code as the code says.
    @Test
    fun errorDialogShowsEachCode() {
        val login = cardLogin()
        val factory = ((login as FragmentActivity).supportFragmentManager.fragments.first() as LoginWithCardFragment).dialogHelper
        fun shown(code: Int, message: Any?) = factory.createAlert(login, Alert(code, message))!!.apply { show() }
            .findViewById<TextView>(R.id.tvSupportText).text.toString()
        assertEquals(login.getString(R.string.error_login_too_many_attempt, "42"), shown(-90000, "42"))
        assertEquals(login.getString(R.string.error_confirm_password_too_many_attempt, "42"), shown(-91000, "42"))
        assertEquals(login.getString(R.string.error_server_error), shown(-503, R.string.error_server_error))
        assertEquals("Incorrect password", shown(-10001, "Incorrect password"))
        assertEquals("Session ended", shown(-19005, "Session ended"))
        closeDialog()
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }
}
